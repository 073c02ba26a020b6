// Stand-in for the Paystack Android SDK (see co.paystack.android.PaystackSdk): what a charge pays
// for, and with which card.
package co.paystack.android.model;

import co.paystack.android.exceptions.InvalidAmountException;

public class Charge {
    private Card card;
    private String accessCode;
    private String email;
    private String currency;
    private String reference;
    private int amount;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setAmount(int amount) throws InvalidAmountException {
        if (amount < 0) {
            throw new InvalidAmountException(amount);
        }
        this.amount = amount;
    }
}
