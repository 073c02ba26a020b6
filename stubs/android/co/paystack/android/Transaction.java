// Stand-in for the Paystack Android SDK (see PaystackSdk): a charged transaction, by its reference.
package co.paystack.android;

public class Transaction {
    private final String reference;

    Transaction(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }
}
