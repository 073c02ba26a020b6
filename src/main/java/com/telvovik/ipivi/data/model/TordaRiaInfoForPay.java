/*
 * Mutable holder of payment details: an amount, an invoice id, a payment name, an email and a
 * currency code. No constructor is declared, so a new instance starts with both numbers at 0 and
 * all three strings at "". A string becomes null only if a setter passes null.
 */
package com.telvovik.ipivi.data.model;

public final class TordaRiaInfoForPay {
    private long amount;
    private long invoiceId;
    private String paymentName = "";
    private String email = "";
    private String currencyCode = "";

    public final long getAmount() {
        return this.amount;
    }

    public final void setAmount(long amount) {
        this.amount = amount;
    }

    public final long getInvoiceId() {
        return this.invoiceId;
    }

    public final void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public final String getPaymentName() {
        return this.paymentName;
    }

    public final void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
