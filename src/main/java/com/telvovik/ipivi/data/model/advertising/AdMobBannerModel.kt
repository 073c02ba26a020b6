/*
 * Banner entry that adds an AdMob id string to the banner type held by BaseBannerModel, and
 * flattens both into a Parcel with the base field first.
 */
package com.telvovik.ipivi.data.model.advertising

import android.os.Parcel
import android.os.Parcelable

class AdMobBannerModel(

    bannerType: BannerType,

    var adMobId: String

) : BaseBannerModel(bannerType), Parcelable {

    /**
     * Reads in the same order writeToParcel writes: bannerType from the base, then adMobId. A null
     * string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BannerType,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(adMobId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AdMobBannerModel(adMobId='$adMobId')"
    }

    companion object CREATOR : Parcelable.Creator<AdMobBannerModel> {
        override fun createFromParcel(parcel: Parcel): AdMobBannerModel {
            return AdMobBannerModel(parcel)
        }

        override fun newArray(size: Int): Array<AdMobBannerModel?> {
            return arrayOfNulls(size)
        }
    }


}
