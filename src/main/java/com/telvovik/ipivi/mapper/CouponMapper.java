/*
 * Turns coupon and coupon-discount DTOs from the server into app models. The coupon mapper fills
 * missing fields with defaults and folds two server flags into one active flag. The discount
 * mapper also accepts a null DTO.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.coupon.CouponDiscountModel;
import com.telvovik.ipivi.data.model.coupon.CouponDiscountType;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.data.remote.dto.CouponDiscountDto;
import com.telvovik.ipivi.data.remote.dto.CouponDto;

public final class CouponMapper {
    public static final CouponModel toCouponModel(CouponDto $this$toModel) {
        CouponModel couponModel = new CouponModel();
        Long couponId = $this$toModel.getCouponId();
        couponModel.setId(couponId != null ? couponId.longValue() : 0L);
        // One empty string is the fallback for both code and description. str is reassigned only
        // after code has been set, so a missing code still becomes empty even when couponName is
        // present.
        String str = "";
        String code = $this$toModel.getCode();
        couponModel.setCode(code == null ? str : code);
        String couponName = $this$toModel.getCouponName();
        if (couponName != null) {
            str = couponName;
        }
        couponModel.setDescription(str);
        // usable only while the coupon is active (default true) and not yet activated (default false)
        Boolean active = $this$toModel.isActive();
        // Example: active null and activated null gives true, while active true and activated true
        // gives false.
        couponModel.setActive((active != null ? active.booleanValue() : true) && !Boolean.TRUE.equals($this$toModel.isActivated()));
        return couponModel;
    }

    public static final CouponDiscountModel toCouponDiscountModel(CouponDiscountDto $this$toModel) {
        CouponDiscountModel couponDiscountModel = new CouponDiscountModel(null, 0, 3, null);
        // A null DTO hands fromServerValue a null server value, so the coupon type is whatever
        // that method returns for null. The amount on the next line then becomes 0.
        couponDiscountModel.setCouponType(CouponDiscountType.Companion.fromServerValue($this$toModel != null ? Integer.valueOf($this$toModel.getCouponDiscountType()) : null));
        couponDiscountModel.setDiscountAmount($this$toModel != null ? $this$toModel.getCouponDiscountAmount() : 0);
        return couponDiscountModel;
    }
}
