// Stand-in for the Paystack Android SDK (co.paystack.android:paystack), whose charge sends the
// card to Paystack's servers, which can't be reached here: its entry point. This one takes no
// money and decides nothing: a charge for the transaction the app's server initialized (its access
// code and reference) is handed back as submitted, on the main thread, and whether it is paid stays
// the server's answer (billing/paystack/sell), which the backend stand-in gives as unpaid unless a
// test marks the payment paid. A charge without a public key, an access code or a valid card fails.
package co.paystack.android;

import android.app.Activity;
import android.content.Context;

import co.paystack.android.model.Charge;

public final class PaystackSdk {
    private static Context applicationContext;
    private static String publicKey;

    private PaystackSdk() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void setPublicKey(String key) {
        publicKey = key;
    }

    public static void chargeCard(Activity activity, Charge charge, Paystack.TransactionCallback callback) {
        Transaction transaction = new Transaction(charge.getReference());
        activity.runOnUiThread(() -> {
            if (applicationContext == null || publicKey == null || !publicKey.startsWith("pk_")) {
                callback.onError(new IllegalStateException("Paystack is not set up with a public key"), transaction);
            } else if (charge.getAccessCode() == null || charge.getCard() == null || !charge.getCard().isValid()) {
                callback.onError(new IllegalArgumentException("The charge has no access code or no valid card"), transaction);
            } else {
                // Never calls beforeValidate, which the real SDK calls before it asks the customer
                // for a PIN, an OTP or another authentication step.
                callback.onSuccess(transaction);
            }
        });
    }
}
