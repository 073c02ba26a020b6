/*
 * Like the fixed-value plan listener, but passes the activity's screen type, read at click time,
 * to applyPlanToService with its ad id, then starts the activity's seller flow.
 */
package com.telvovik.ipivi.ui.billing;

import android.view.View;

import com.telvovik.ipivi.data.model.ServiceModel;

final class PlanWithPriceClickListener implements View.OnClickListener {
    final GooglePlayBillingActivity activity;
    PlanWithPriceClickListener(ServiceModel model, GooglePlayBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.getErrorDisplayer2().applyPlanToService(GooglePlayBillingActivity.getAdId(this.activity), GooglePlayBillingActivity.getScreenType(this.activity));

        GooglePlayBillingActivity.onSellerFlowRequested(activity);
    }
}
