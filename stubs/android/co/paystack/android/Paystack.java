// Stand-in for the Paystack Android SDK (see PaystackSdk): the callback a charge reports to.
package co.paystack.android;

public final class Paystack {
    private Paystack() {
    }

    public interface TransactionCallback {
        void onSuccess(Transaction transaction);

        void beforeValidate(Transaction transaction);

        void onError(Throwable error, Transaction transaction);
    }
}
