/*
 * Parcelable, mutable model of one purchasable service. It is created empty through the
 * no-argument constructor and filled by setters, or rebuilt field by field by Creator from a
 * Parcel that writeToParcel wrote. Identity rests on id alone: equals and hashCode ignore every
 * other field, so a search in a set or list finds a service even after its price or selectedCount
 * has changed.
 */
package com.telvovik.ipivi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovik.ipivi.data.model.coupon.CouponDiscountModel;

/**
 * A paid service for an ad (promotion, highlight, subscription plan) with the price the user sees
 * and how many periods of it are in the cart (selectedCount).
 */
public final class ServiceModel implements Parcelable {
    /**
     * Android finds this static field by name to recreate instances from a Parcel; the nested
     * Creator class does the reading.
     */
    public static final Parcelable.Creator<ServiceModel> CREATOR = new Creator();

    private long id;
    private String name;
    private String description;
    private long cost;
    private int discount;
    private int duration;
    private int maxCount;
    private boolean required;
    private String photo;
    private String backgroundPhoto;
    private String skuId;
    private CouponDiscountModel couponDiscountModel;
    /**
     * Not checked against maxCount here; any int is stored as given.
     */
    private int selectedCount;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final long getCost() {
        return this.cost;
    }

    public final void setCost(long cost) {
        this.cost = cost;
    }

    /**
     * Discount in percent, 0 for none.
     */
    public final int getDiscount() {
        return this.discount;
    }

    public final void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Days one period of the service lasts.
     */
    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * A required service (such as the publication fee of a paid category) is always bought.
     */
    public final boolean getRequired() {
        return this.required;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final String getBackgroundPhoto() {
        return this.backgroundPhoto;
    }

    public final void setBackgroundPhoto(String backgroundPhoto) {
        this.backgroundPhoto = backgroundPhoto;
    }

    public final String getSkuId() {
        return this.skuId;
    }

    public final void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * The coupon applied to this service's price, or null.
     */
    public final CouponDiscountModel getCouponDiscountModel() {
        return this.couponDiscountModel;
    }

    public final void setCouponDiscountModel(CouponDiscountModel couponDiscountModel) {
        this.couponDiscountModel = couponDiscountModel;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * Services are equal when their ids are, whatever the selected count.
     */
    @Override
    public boolean equals(Object other) {
        // Two models with id 5 but selectedCount 1 and 3 are equal and share one hash code.
        // instanceof is false for null, so equals(null) returns false.
        return this == other || (other instanceof ServiceModel && ((ServiceModel) other).id == this.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, to match equals, so equal services always share a hash code.
        return Long.valueOf(this.id).hashCode();
    }

    @Override
    public String toString() {
        // Shows only four fields; description, the photos, skuId and the coupon are left out.
        return "ServiceModel(id=" + this.id + ", name=" + this.name + ", cost=" + this.cost + ", selectedCount=" + this.selectedCount + ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Write order must match Creator.createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeLong(this.cost);
        parcel.writeInt(this.discount);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.maxCount);
        // required is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(this.required ? 1 : 0);
        parcel.writeString(this.photo);
        parcel.writeString(this.backgroundPhoto);
        parcel.writeString(this.skuId);
        // writeParcelable records the coupon's class name ahead of its data. A null coupon is
        // written as a null marker and reads back as null.
        parcel.writeParcelable(this.couponDiscountModel, flags);
        parcel.writeInt(this.selectedCount);
    }

    /**
     * Reads the same thirteen values in the exact order that writeToParcel wrote them. Any
     * mismatch shifts every later read.
     */
    public static final class Creator implements Parcelable.Creator<ServiceModel> {
        @Override
        public ServiceModel createFromParcel(Parcel in) {
            // Fields are assigned directly because Creator is nested in ServiceModel and can reach
            // its private fields.
            ServiceModel model = new ServiceModel();
            model.id = in.readLong();
            model.name = in.readString();
            model.description = in.readString();
            model.cost = in.readLong();
            model.discount = in.readInt();
            model.duration = in.readInt();
            model.maxCount = in.readInt();
            model.required = in.readInt() != 0;
            model.photo = in.readString();
            model.backgroundPhoto = in.readString();
            model.skuId = in.readString();
            // The class loader of CouponDiscountModel lets the Parcel create that class from the
            // name written beside its data.
            model.couponDiscountModel = in.readParcelable(CouponDiscountModel.class.getClassLoader());
            model.selectedCount = in.readInt();
            return model;
        }

        @Override
        public ServiceModel[] newArray(int size) {
            // Returns an array of nulls, as the Parcelable.Creator contract expects.
            return new ServiceModel[size];
        }
    }
}
