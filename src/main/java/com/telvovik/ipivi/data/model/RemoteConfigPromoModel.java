/*
 * Holds a promo code and its discount size. "PREZENT" and 25 are the defaults used by the
 * no-argument constructor and by the mask constructor.
 */
package com.telvovik.ipivi.data.model;

public final class RemoteConfigPromoModel {

    private String promoCode;

    private int promoDiscountSize;

    public RemoteConfigPromoModel(String promoCode, int promoDiscountSize) {
        this.promoCode = promoCode;
        this.promoDiscountSize = promoDiscountSize;
    }

    public RemoteConfigPromoModel() {
        this("PREZENT", 25);
    }

    // Applies the defaults above for the arguments whose bit is set in mask
    public RemoteConfigPromoModel(String promoCode, int promoDiscountSize, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 replaces the code and bit 2 replaces the discount. Example: mask 2 keeps the given
        // code but sets the discount to 25, and mask 3 matches the no-argument constructor. The
        // marker argument is never read.
        this((mask & 1) != 0 ? "PREZENT" : promoCode, (mask & 2) != 0 ? 25 : promoDiscountSize);
    }

    public final String getPromoCode() {
        return promoCode;
    }

    public final int getPromoDiscountSize() {
        return promoDiscountSize;
    }

    public final void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public final void setPromoDiscountSize(int promoDiscountSize) {
        this.promoDiscountSize = promoDiscountSize;
    }
}
