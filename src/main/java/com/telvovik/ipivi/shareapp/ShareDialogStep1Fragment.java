/*
 * First share dialog: on creation it logs a show event that includes the trigger type, inflates
 * its layout, and fills two texts with the promo discount once promo data arrives. Its three
 * buttons each report to the presenter and close the dialog; the share button first builds a
 * plain-text send intent and does nothing when no app can handle it. View lookups go through a
 * per-fragment cache emptied on view destruction, and a cancel is reported as its own presenter
 * action.
 */
package com.telvovik.ipivi.shareapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.swapix.pl.R;

import java.util.HashMap;
import java.util.Locale;

public final class ShareDialogStep1Fragment extends ShareDialog {

    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views from the destroyed hierarchy, so lookups after a new onCreateView
        // find the new views rather than stale ones.
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Window features must be requested before the dialog content is set, which is why
            // this happens here instead of later.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        getMPresenter().sendAnalyticsEvent("share_app_show_1", true);
        return inflater.inflate(R.layout.dialog_share_step_1, container, false);
    }

    @Override
    public void showPromoData(RemoteConfigPromoModel promoModel) {
        TextView discountView = (TextView) findCachedViewById(ViewIds.share_dialog_discount);
        // Both texts are filled from the same integer discount size.
        discountView.setText(String.format(Locale.getDefault(), getString(R.string.discount_formatter), promoModel.getPromoDiscountSize()));
        TextView doYouLikeView = (TextView) findCachedViewById(ViewIds.doYouLikeSwapix);
        doYouLikeView.setText(getString(R.string.do_you_like_swapix_formatter, Integer.valueOf(promoModel.getPromoDiscountSize())));
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null result is stored too but reads back as null, so an id not found is looked up
        // again on the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // Before onCreateView or after the view is gone there is no root, and null is
                // returned without caching.
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getMPresenter().onDialogCanceled();
    }

    @Override
    public TextView getMessageView() {
        return (TextView) findCachedViewById(ViewIds.textError);
    }

    @Override
    public void initViews() {
        ((ConstraintLayout) findCachedViewById(ViewIds.share_btn)).setOnClickListener(v -> {
            Activity activity = getActivity();
            PackageManager packageManager = activity != null ? activity.getPackageManager() : null;
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, String.format(Locale.getDefault(),
                    getString(R.string.share_advertisement_text), getString(R.string.links_for_the_share_button_by_geo)));
            i.setType("text/plain");
            // With no activity or no app to handle the share, the click only logs: no analytics,
            // and the dialog stays open.
            if (packageManager == null || i.resolveActivity(packageManager) == null) {
                CommonUtilsKt.logInfo(this, "Intent could not be resolved");
                return;
            }
            // The presenter hears about the share before the other app is started and the dialog
            // closes.
            getMPresenter().onShareClicked();
            startActivity(i);
            dismiss();
        });
        ((Button) findCachedViewById(ViewIds.neverAgain)).setOnClickListener(v -> {
            getMPresenter().onNeverAgainClicked();
            dismiss();
        });
        ((Button) findCachedViewById(ViewIds.skip)).setOnClickListener(v -> {
            // skip promotion
            getMPresenter().onSkipClicked();
            dismiss();
        });
    }

}
