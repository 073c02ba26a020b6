/*
 * Parcelable pair of a coupon discount type and an amount, so it can be passed between Android
 * components. writeToParcel writes the type's enum name and then the amount. Creator reads them
 * back in that same order, so the two must change together.
 */
package com.telvovik.ipivi.data.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CouponDiscountModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Creator();
    private int discountAmount;
    private CouponDiscountType couponType;

    public CouponDiscountModel() {
        this(null, 0, 3, null);
    }

    public CouponDiscountModel(CouponDiscountType couponType, int discountAmount) {
        this.discountAmount = discountAmount;
        this.couponType = couponType;
    }

    /**
     * Defaults constructor: bit 1 of the mask replaces couponType with NONE, and bit 2 replaces
     * the amount with 0. The no-argument constructor passes 3, which gives NONE and 0.
     */
    public CouponDiscountModel(CouponDiscountType couponType, int discountAmount, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this((defaultsMask & 1) != 0 ? CouponDiscountType.NONE : couponType,
                (defaultsMask & 2) != 0 ? 0 : discountAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final CouponDiscountType getCouponType() {
        return this.couponType;
    }

    public final int getDiscountAmount() {
        return this.discountAmount;
    }

    public final void setCouponType(CouponDiscountType couponType) {
        this.couponType = couponType;
    }

    public final void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Calls name() on couponType, so the type must be non-null before parceling. Creator
        // rebuilds it with Enum.valueOf, which throws if the name is unknown.
        parcel.writeString(this.couponType.name());
        parcel.writeInt(this.discountAmount);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CouponDiscountModel(Enum.valueOf(CouponDiscountType.class, parcel.readString()), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CouponDiscountModel[size];
        }
    }
}
