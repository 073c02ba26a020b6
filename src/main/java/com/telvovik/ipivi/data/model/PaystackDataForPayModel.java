/*
 * Values needed for a Paystack payment: a code, email, currency code, amount and reference. They
 * can be passed through a Parcel. writeToParcel writes them in a fixed order, and
 * Creator.createFromParcel reads them back in that same order into the five-argument constructor.
 */
package com.telvovik.ipivi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaystackDataForPayModel implements Parcelable {
    private String code;
    private String email;
    private String codeCurrency;
    private long amount;
    private String reference;
    public static final Parcelable.Creator CREATOR = new Creator();

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getCodeCurrency() {
        return this.codeCurrency;
    }

    public final void setCodeCurrency(String codeCurrency) {
        this.codeCurrency = codeCurrency;
    }

    public final long getAmount() {
        return this.amount;
    }

    public final void setAmount(long amount) {
        this.amount = amount;
    }

    public final String getReference() {
        return this.reference;
    }

    public final void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * The class declares no other constructor, so all five values must be supplied. The strings
     * may be null, and readString can hand a null back from a Parcel.
     */
    public PaystackDataForPayModel(String code, String email, String codeCurrency, long amount, String reference) {
        super();
        this.code = code;
        this.email = email;
        this.codeCurrency = codeCurrency;
        this.amount = amount;
        this.reference = reference;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.code);
        parcel.writeString(this.email);
        parcel.writeString(this.codeCurrency);
        // amount is the only non-string field, written as a long between the currency code and the
        // reference. Moving it here requires the same move in Creator.
        parcel.writeLong(this.amount);
        parcel.writeString(this.reference);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right: three strings, a long, then a string.
            // This matches the write order exactly.
            return new PaystackDataForPayModel(in.readString(), in.readString(), in.readString(), in.readLong(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new PaystackDataForPayModel[size];
        }
    }
}
