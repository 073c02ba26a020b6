/*
 * Holds the coupon form's one validated field, the coupon code, with a not-empty rule whose error
 * text is R.string.coupon_item_menu.
 */
package com.telvovik.ipivi.ui.coupon;

import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.swapix.pl.R;

import kotlin.collections.CollectionsKt;

public final class CouponMenuViewModel extends ValidationCheck {

    private ValidatedField<CouponMenuKey, String, String> couponCodeField =
            new ValidatedField<>(CouponMenuKey.COUPON_CODE);

    public CouponMenuViewModel() {
        // Rules are installed at construction, so validate checks them from the first call.
        initRules();
    }

    private void initRules() {
        ValidatedField<CouponMenuKey, String, String> field = couponCodeField;
        field.setRules(CollectionsKt.listOf(new NotEmptyRule(field, R.string.coupon_item_menu)));
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public final ValidatedField<CouponMenuKey, String, String> getCouponCodeField() {
        return couponCodeField;
    }

    /** The same field, under the name the coupon service reads it by. */
    public final ValidatedField<CouponMenuKey, String, String> getCodeField() {
        return couponCodeField;
    }

    public final boolean validate() {
        // Result comes from the code field's own rules, here the single not-empty check.
        return couponCodeField.validate();
    }
}
