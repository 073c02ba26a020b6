/*
 * Calls purchaseService with the activity's ad id and its screen type read at click time, then
 * calls onSellerFlowRequested; the purchaseService call comes first.
 */
package com.telvovik.ipivi.ui.billing;

import android.view.View;

import com.telvovik.ipivi.data.model.ServiceModel;

final class TrialWithPriceClickListener implements View.OnClickListener {
    final GooglePlayBillingActivity activity;

    TrialWithPriceClickListener(ServiceModel model, GooglePlayBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.getErrorDisplayer2().purchaseService(GooglePlayBillingActivity.getAdId(this.activity), GooglePlayBillingActivity.getScreenType(this.activity));

        GooglePlayBillingActivity.onSellerFlowRequested(activity);
    }
}
