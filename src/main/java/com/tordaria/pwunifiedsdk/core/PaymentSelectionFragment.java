/*
 * Fragment that relays navigation, reset and payment-method actions to its host
 * PaymentSelectionActivity and shows or hides the soft keyboard. Each relay method looks up the
 * host through getPaymentActivity and does nothing when the fragment is detached, that is, when
 * getActivity returns null. The keyboard helpers instead use the activity captured in onCreate, so
 * they must only run after onCreate.
 */
package com.tordaria.pwunifiedsdk.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class PaymentSelectionFragment extends Fragment {

    // Host activity, captured when the fragment is created
    public Activity activity;

    /**
     * Focuses the given view before asking the input method to show the keyboard for it; a null
     * view leaves the keyboard unchanged.
     */
    public void showKeyboard(View editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (editText != null) {
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard helpers read this field, so it stays null until this runs.
        activity = getActivity();
    }

    public void goToNextStep() {
        PaymentSelectionActivity paymentSelectionActivity = getPaymentActivity();
        if (paymentSelectionActivity != null) {
            paymentSelectionActivity.goToNextStep();
        }
    }

    /**
     * The cast throws ClassCastException when the host is another activity type; a detached
     * fragment yields null, which each caller in this class checks.
     */
    public PaymentSelectionActivity getPaymentActivity() {
        return (PaymentSelectionActivity) getActivity();
    }

    public void goToPreviousStep() {
        PaymentSelectionActivity paymentSelectionActivity = getPaymentActivity();
        if (paymentSelectionActivity != null) {
            paymentSelectionActivity.goToPreviousStep();
        }
    }

    public void finishSelection() {
        PaymentSelectionActivity paymentSelectionActivity = getPaymentActivity();
        if (paymentSelectionActivity != null) {
            paymentSelectionActivity.finishSelection();
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the focused view, so with nothing focused the keyboard
        // is left alone.
        View view = activity.getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showNextScreen() {
        PaymentSelectionActivity paymentSelectionActivity = getPaymentActivity();
        if (paymentSelectionActivity != null) {
            paymentSelectionActivity.showNextScreen();
        }
    }

    /**
     * Reads the host's flagSet field directly, reporting false while detached.
     */
    public boolean isFlagSet() {
        PaymentSelectionActivity paymentSelectionActivity = getPaymentActivity();
        if (paymentSelectionActivity != null) {
            return paymentSelectionActivity.flagSet;
        } else {
            return false;
        }
    }

    public void resetSelection() {
        PaymentSelectionActivity paymentSelectionActivity = getPaymentActivity();
        if (paymentSelectionActivity != null) {
            paymentSelectionActivity.resetSelection();
        }
    }

    /**
     * Passes the payment method code unchanged to the host's onFragmentAction.
     */
    public void forwardToActivity(String paymentMethodCode) {
        PaymentSelectionActivity paymentSelectionActivity = getPaymentActivity();
        if (paymentSelectionActivity != null) {
            paymentSelectionActivity.onFragmentAction(paymentMethodCode);
        }
    }
}
