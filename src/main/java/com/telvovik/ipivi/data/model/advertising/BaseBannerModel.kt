/*
 * Base banner entry for the main list that holds only the banner type and writes it to a Parcel as
 * a Serializable.
 */
package com.telvovik.ipivi.data.model.advertising

import android.os.Parcel
import android.os.Parcelable

import com.telvovik.ipivi.ui.main.items.MainListHeader

open class BaseBannerModel(

    val bannerType: BannerType

) : Parcelable, MainListHeader {

    constructor(parcel: Parcel) : this(parcel.readSerializable() as BannerType)

    /**
     * Subclasses call this first, so bannerType is always the first value in their parcels, and
     * their constructors must read it first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(bannerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseBannerModel> {
        override fun createFromParcel(parcel: Parcel): BaseBannerModel {
            return BaseBannerModel(parcel)
        }

        override fun newArray(size: Int): Array<BaseBannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
