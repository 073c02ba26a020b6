/*
 * On a tap, calls purchaseService with the activity's ad id and the fixed value 3.3, then calls
 * onSellerFlowRequested for the same activity.
 */
package com.telvovik.ipivi.ui.billing;

import android.view.View;

import com.telvovik.ipivi.data.model.ServiceModel;

final class TrialClickListener implements View.OnClickListener {
    final GooglePlayBillingActivity activity;
    TrialClickListener(ServiceModel model, GooglePlayBillingActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        this.activity.getErrorDisplayer2().purchaseService(GooglePlayBillingActivity.getAdId(this.activity), 3.3D);

        GooglePlayBillingActivity.onSellerFlowRequested(activity);
    }
}
