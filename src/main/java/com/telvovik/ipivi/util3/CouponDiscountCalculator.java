/*
 * Computes the price charged for a service. The service's own percentage discount is applied
 * first, and then a coupon takes off either a further percentage or a fixed amount; no state is
 * kept between calls.
 */
package com.telvovik.ipivi.util3;

import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.coupon.CouponDiscountModel;

/**
 * calculates final service price after applying coupon
 */

public final class CouponDiscountCalculator {

    public static final CouponDiscountCalculator INSTANCE = new CouponDiscountCalculator();

    private CouponDiscountCalculator() {
    }

    private long subtractFixedDiscount(long originalPrice, int discountAmount) {
        long result = originalPrice - discountAmount;
        // Floors the result at zero, so a coupon worth more than the price makes the item free.
        // Example: 500 minus 700 yields 0.
        return (result < 0L) ? 0L : result;
    }

    private long applyPercentage(long originalPrice, int discount) {
        // The long-times-float product is rounded by Kotlin's roundToInt and widened back to long.
        // Example: 1999 with 15 gives 1999 * 0.85 = 1699.15, which rounds to 1699.
        return kotlin.math.MathKt.roundToInt(originalPrice * (1 - (discount / 100f)));
    }

    private long applyCouponDiscount(long price, CouponDiscountModel couponDiscountModel) {
        long discountedCost = price;

        switch (couponDiscountModel.getCouponType()) {
            case PERCENTAGE:
                discountedCost = applyPercentage(discountedCost, couponDiscountModel.getDiscountAmount());
                break;

            case NUMERICAL:
                discountedCost = subtractFixedDiscount(discountedCost, couponDiscountModel.getDiscountAmount());
                break;

            // Coupon types other than PERCENTAGE and NUMERICAL leave the price unchanged.
            default:
                // do nothing
                break;
        }

        return discountedCost;
    }

    public long getPercentageDiscountedCost(long price, int percentageDiscount) {
        return applyPercentage(price, percentageDiscount);
    }

    /**
     * Get service cost with regular discounts and applied coupon discount
     *
     * @param price                  the price
     * @param percentageDiscount     the percentage discount
     * @param couponDiscountModel the coupon discount model
     * @return the discounted cost
     */
    public long getDiscountedCost(long price, int percentageDiscount, CouponDiscountModel couponDiscountModel) {
        // Order matters here: the coupon works on the already discounted price, so percentages
        // compound. Example: 1000 with 10% and then a 10% coupon gives 900, then 810, not 800.
        long percentageDiscountedCost = getPercentageDiscountedCost(price, percentageDiscount);
        return applyCouponDiscount(percentageDiscountedCost, couponDiscountModel);
    }

    public long getServiceCost(ServiceModel itemServiceModel) {
        return getDiscountedCost(itemServiceModel.getCost(), itemServiceModel.getDiscount(), itemServiceModel.getCouponDiscountModel());
    }
}
