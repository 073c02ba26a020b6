/*
 * Declares the calls the rate-app dialog's presenter can make on its view, on top of those
 * inherited from BaseView. The nested helper replaces an omitted message with an empty string and
 * then forwards the call to the given view.
 */
package com.telvovik.ipivi.rateapp;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.rate.RateCommentPresenter;
import com.telvovik.ipivi.rate.RateState;

public interface RateAppView extends BaseView {
    void goToGooglePlay();

    void closeDialog();

    void setStateDialogRateApp(RateState state, String message);

    void showValidationError(RateCommentPresenter error);

    void showLoading(boolean show);

    final class RateAppViewDefaults {

        // Default-argument bridge: bit 2 of the mask means the message was omitted.
        public static void setStateDialogRateApp(RateAppView view, RateState state, String message, int mask, Object toBeIgnored) {
            // Any non-null last argument throws UnsupportedOperationException before the view is
            // touched or message is changed.
            if (toBeIgnored != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setStateDialogRateApp");
            }
            // Example: mask 2 or 3 replaces message with the empty string, while mask 0 or 1
            // passes the caller's message through unchanged.
            if ((mask & 2) != 0) {
                message = "";
            }
            view.setStateDialogRateApp(state, message);
        }
    }
}
