// Stand-in for the Paystack Android SDK (see co.paystack.android.PaystackSdk): a charge's amount below 0.
package co.paystack.android.exceptions;

public class InvalidAmountException extends Exception {
    public InvalidAmountException(int amount) {
        super(amount + " is not a valid amount");
    }
}
