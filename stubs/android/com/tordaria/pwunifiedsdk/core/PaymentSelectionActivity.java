// Stand-in for the TordaRia payment SDK (pwunifiedsdk / pwlocal), which no registry serves and the tree holds only in part.
// The SDK's payment screen: shows what is charged and lets the user pay or cancel. Paying is
// declined (result 3) unless a test sets another result; cancelling gives 2. Results: 1 paid,
// 2 cancelled, 3 error, 5 unknown; the result intent carries the request back.
package com.tordaria.pwunifiedsdk.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class PaymentSelectionActivity extends FragmentActivity {
    public static final int RESULT_SUCCESSFUL = 1;
    public static final int RESULT_CANCELED_BY_USER = 2;
    public static final int RESULT_ERROR = 3;
    public static final int RESULT_UNKNOWN = 5;
    private static int nextResult = RESULT_ERROR;

    /** Set once a payment method has been chosen on a step. */
    public boolean flagSet;
    private int step;
    private String paymentMethod;
    private UnifiedRequest request;
    private TextView stepText;

    /** For tests only: the result that the next payment gets. */
    public static void setNextResult(int resultCode) {
        nextResult = resultCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = (UnifiedRequest) getIntent().getSerializableExtra("request_message");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView summary = new TextView(this);
        summary.setText(request == null ? "" : request.getItemName() + ": " + request.getAmount() + " " + request.getCurrency());
        stepText = new TextView(this);
        Button pay = new Button(this);
        pay.setText("Pay");
        pay.setOnClickListener(v -> onFragmentAction("card"));
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> onBackPressed());
        root.addView(summary);
        root.addView(stepText);
        root.addView(pay);
        root.addView(cancel);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showStep();
    }

    private void showStep() {
        stepText.setText(paymentMethod == null ? "Choose a payment method" : "Paying with " + paymentMethod);
    }

    public void goToNextStep() {
        step++;
        showStep();
    }

    public void goToPreviousStep() {
        if (step == 0) {
            onBackPressed();
        } else {
            step--;
            showStep();
        }
    }

    public void showNextScreen() {
        goToNextStep();
    }

    public void resetSelection() {
        step = 0;
        flagSet = false;
        paymentMethod = null;
        showStep();
    }

    /** A payment method was chosen: pay with it. */
    public void onFragmentAction(String paymentMethodCode) {
        paymentMethod = paymentMethodCode;
        flagSet = true;
        showStep();
        finishSelection();
    }

    public void finishSelection() {
        int result = flagSet ? nextResult : RESULT_CANCELED_BY_USER;
        nextResult = RESULT_ERROR;
        finishWith(result);
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED_BY_USER);
    }

    private void finishWith(int resultCode) {
        Intent data = new Intent();
        data.putExtra("request_message", request);
        setResult(resultCode, data);
        finish();
    }
}
