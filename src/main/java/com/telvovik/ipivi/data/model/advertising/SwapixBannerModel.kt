/*
 * Banner entry that adds a numeric id, an image string and a link url to the banner type from
 * BaseBannerModel, and parcels all four values.
 */
package com.telvovik.ipivi.data.model.advertising

import android.os.Parcel
import android.os.Parcelable

class SwapixBannerModel(

    bannerType: BannerType,

    var id: Long,

    var image: String,

    var url: String

) : BaseBannerModel(bannerType), Parcelable {

    /**
     * The order must mirror writeToParcel: bannerType, id as a long, image, then url. Reading in
     * any other order would shift every later value. Null strings become empty ones.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BannerType,
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(id)
        parcel.writeString(image)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SwapixBannerModel(id='$id', image='$image', url='$url')"
    }

    companion object CREATOR : Parcelable.Creator<SwapixBannerModel> {
        override fun createFromParcel(parcel: Parcel): SwapixBannerModel {
            return SwapixBannerModel(parcel)
        }

        override fun newArray(size: Int): Array<SwapixBannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
