/*
 * Holds a category entry (image, numeric id and display name), parcels it for Android components,
 * and also implements MainListHeader. The Parcel constructor first applies the field defaults
 * through this(), then overwrites them in the same order writeToParcel writes them. Reading
 * normalizes values so that a missing name becomes an empty string and anything other than a Long
 * id becomes null.
 */
package com.telvovik.ipivi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovik.ipivi.ui.main.items.MainListHeader;

public final class TopCategoryModel implements Parcelable, MainListHeader {
    /**
     * The private constructor means this shared instance is the only one, which Android reaches
     * through the static CREATOR field.
     */
    public static final CREATOR CREATOR = new CREATOR();

    private String image;

    /**
     * Starts at 0 and the name starts empty, so a new instance has non-null values until a setter
     * or parcel changes them.
     */
    private Long categoryId = 0L;

    private String categoryName = "";

    public TopCategoryModel() {
    }

    public TopCategoryModel(Parcel parcel) {
        this();
        image = parcel.readString();
        // writeValue stores a type tag with the value, so readValue returns a Long or null. The
        // instanceof check turns any other result into null instead of throwing
        // ClassCastException.
        Object readValue = parcel.readValue(Long.TYPE.getClassLoader());
        categoryId = (Long) (
            !(readValue instanceof Long) ? null : readValue);
        String readString = parcel.readString();
        // A null name read from the parcel becomes "", so parceled instances always have a
        // non-null name.
        if (readString == null) {
            readString = "";
        }
        this.categoryName = readString;
    }

    public static final class CREATOR implements Parcelable.Creator<TopCategoryModel> {
        private CREATOR() {
        }

        @Override
        public TopCategoryModel createFromParcel(Parcel parcel) {
            return new TopCategoryModel(parcel);
        }

        @Override
        public TopCategoryModel[] newArray(int size) {
            return new TopCategoryModel[size];
        }
    }

    public final Long getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.image);
        // Pairs with readValue in the Parcel constructor, so a null id is written without failing
        // and round-trips as null.
        parcel.writeValue(this.categoryId);
        parcel.writeString(this.categoryName);
    }
}
