/*
 * Coupon discount kinds keyed by the integer the server sends, with NONE as the fallback for
 * anything unrecognised.
 */
package com.telvovik.ipivi.data.model.coupon;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CouponDiscountType {
    NONE(-1),
    NUMERICAL(1),
    PERCENTAGE(2);

    public static final Companion Companion = new Companion(null);

    /**
     * Private, so the code is only read through fromServerValue.
     */
    private final int serverValue;

    CouponDiscountType(int serverValue) {
        this.serverValue = serverValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Searches the constants one by one for a matching serverValue. Null input and unknown
         * codes both return NONE instead of null, so callers always get a constant. For example, 2
         * gives PERCENTAGE, 5 gives NONE, and -1 also gives NONE.
         */
        public final CouponDiscountType fromServerValue(Integer value) {
            CouponDiscountType found;
            if (value != null) {
                int intValue = value.intValue();
                CouponDiscountType[] values = values();
                int length = values.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        found = null;
                        break;
                    }
                    CouponDiscountType candidate = values[index];
                    if (candidate.serverValue == intValue) {
                        found = candidate;
                        break;
                    }
                    index++;
                }
                if (found != null) {
                    return found;
                }
            }
            return CouponDiscountType.NONE;
        }
    }
}
