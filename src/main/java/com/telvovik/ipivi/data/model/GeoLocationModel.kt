/*
 * Holds a coordinate pair with an optional address and country code that can go through a Parcel
 * and also act as a MenuItem2. writeToParcel and CREATOR.createFromParcel handle the four fields
 * in one shared order, and equals and hashCode cover the same four fields, so equal values hash
 * alike.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable

import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2

data class GeoLocationModel(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String? = null,
    var countryCode: String? = null
) : Parcelable, MenuItem2 {

    /**
     * This field order is what createFromParcel reads back, so reordering only one side would swap
     * values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(address)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeoLocationModel> {
        override fun createFromParcel(parcel: Parcel): GeoLocationModel {
            return GeoLocationModel(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GeoLocationModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GeoLocationModel) return false

        // compareTo is used instead of == so that two NaN coordinates count as equal and 0.0 and
        // -0.0 do not, which matches how Double.hashCode treats them.
        if (latitude.compareTo(other.latitude) != 0
            || longitude.compareTo(other.longitude) != 0
            || address != other.address
            || countryCode != other.countryCode
        ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        return result
    }
}
