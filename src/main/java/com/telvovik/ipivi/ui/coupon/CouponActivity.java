/*
 * Concrete coupon screen that supplies CouponBaseActivity with its layout, toolbar, views and list
 * adapter. Each view getter looks up its ID in activity_coupon when called, and the adapter is
 * built once on first access and reused after that. onCreate passes the presenter the screen the
 * user came from, and the toolbar's home button acts as Back.
 */
package com.telvovik.ipivi.ui.coupon;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ui.coupon.common.CouponBaseActivity;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CouponActivity extends CouponBaseActivity {

    /**
     * A default CouponAdapter with no null row and no selection callback, created on the first
     * getCouponAdapter call and returned unchanged afterwards.
     */
    private final Lazy couponAdapter = LazyKt.lazy(() -> new CouponAdapter());

    static {
        new Companion();
    }

    @Override
    public RelativeLayout getErrorDisplayer2() {
        return (RelativeLayout) findViewById(R.id.applyCouponCode);
    }

    @Override
    public CouponAdapter getCouponAdapter() {
        return (CouponAdapter) couponAdapter.getValue();
    }

    @Override
    public EditText getRateAppDialog2() {
        return (EditText) findViewById(R.id.couponCodeField);
    }

    @Override
    public TextView applyActivityLabel() {
        return (TextView) findViewById(R.id.couponErrorText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseCouponPresenter couponPresenter = getCouponPresenter();
        // A missing "extra_from" extra becomes an empty string, so setSourceScreen never receives
        // null.
        String from = getIntent().getStringExtra("extra_from");
        couponPresenter.setSourceScreen(from == null ? "" : from);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the home event as handled, so the superclass does not process it as
        // well.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public RecyclerView getCouponList() {
        return (RecyclerView) findViewById(R.id.couponList);
    }

    @Override
    public View getCouponListProgress() {
        return findViewById(R.id.couponListProgress);
    }

    @Override
    public View getSelectCouponBlock() {
        return findViewById(R.id.couponsContainer);
    }

    @Override
    public ImageView getEnterCodeIcon() {
        return (ImageView) findViewById(R.id.enterCodeIcon);
    }

    @Override
    public ErrorView getErrorListView() {
        return (ErrorView) findViewById(R.id.errorCouponListView);
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every ID the getters look up.
        return R.layout.activity_coupon;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    public static final class Companion {
        private Companion() {}
    }
}
