/*
 * Second share dialog: it logs its show event, shows the promo code on the copy button and keeps
 * that code for copying. More info opens an external page when some app can handle it, copy puts
 * the stored code on the clipboard and confirms with a toast, and ok reports to the presenter and
 * closes. Views are found through a cache emptied on view destruction. Unlike step one, no
 * onCancel override reports a cancel to the presenter.
 */
package com.telvovik.ipivi.shareapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.swapix.pl.R;

import java.util.HashMap;

public final class ShareDialogStep2Fragment extends ShareDialog implements ShareAppView {

    private HashMap viewCache;
    /**
     * Empty until showPromoData runs, so a copy tap before promo data arrives copies this initial
     * empty value.
     */
    private String promoCode = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops references into the destroyed view hierarchy.
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.setCanceledOnTouchOutside(true);
        }
        // Called through the default-argument form, whereas step one passes true explicitly.
        ShareAppBasePresenter.sendAnalyticsEvent$default(getMPresenter(), "share_app_show_2", false, 2, null);
        return inflater.inflate(R.layout.dialog_share_step_2, container, false);
    }

    @Override
    public void showPromoData(RemoteConfigPromoModel promoModel) {
        Button copy = (Button) findCachedViewById(ViewIds.copy);
        copy.setText(promoModel.getPromoCode());
        // Read by the copy button's listener when tapped.
        promoCode = promoModel.getPromoCode();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // No root view yet or any longer means null, and nothing is cached.
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public TextView getMessageView() {
        return (TextView) findCachedViewById(ViewIds.textError);
    }

    @Override
    public void initViews() {
        ((TextView) findCachedViewById(ViewIds.moreInfo)).setOnClickListener(v -> {
            Activity activity = getActivity();
            PackageManager packageManager = activity != null ? activity.getPackageManager() : null;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://promo.example/faq/"));

            // The more-info event is sent only when the intent resolves, so a failed tap leaves no
            // event and keeps the dialog open.
            if (packageManager == null || i.resolveActivity(packageManager) == null) {
                CommonUtilsKt.logInfo(this, "moreInfo clicked. bad data");
                return;
            } else {
                ShareAppBasePresenter.sendAnalyticsEvent$default(getMPresenter(), "share_app_more", false, 2, null);
            }
            startActivity(i);
            dismiss();
        });
        ((Button) findCachedViewById(ViewIds.copy)).setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) {
                // Without a context nothing is copied, yet the event below is still sent.
                CommonUtilsKt.copyToClipboard(context, promoCode);
            }
            ShareAppBasePresenter.sendAnalyticsEvent$default(getMPresenter(), "share_app_copied", false, 2, null);
            Toast.makeText(getContext(), R.string.coupon_copied, Toast.LENGTH_SHORT).show();
        });
        ((Button) findCachedViewById(ViewIds.ok)).setOnClickListener(v -> {
            // The presenter is told first, then the dialog closes.
            getMPresenter().onOkClicked();
            dismiss();
        });
    }

}
