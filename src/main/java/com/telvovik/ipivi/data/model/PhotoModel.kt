/*
 * Extends LocalPhotoModel with an id and a default value. It keeps the parent's Parcel layout
 * first and appends its own two fields after it. equals requires both the parent's photo match and
 * an equal id.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable

class PhotoModel() : LocalPhotoModel(), Parcelable {
    var id: Long? = null
    var default: Int? = null

    constructor(parcel: Parcel) : this() {
        fillParentFromParcel(parcel)
        // writeValue stores null for a missing id or default and readValue gives that null back,
        // so the safe casts produce null.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        default = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PhotoModel

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // For a null photo and an id of 5, this gives 31 * 0 + 5 = 5.
        return 31 * super.hashCode() + (id?.hashCode() ?: 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(id)
        parcel.writeValue(default)
    }

    companion object CREATOR : Parcelable.Creator<PhotoModel> {
        override fun createFromParcel(parcel: Parcel): PhotoModel {
            return PhotoModel(parcel)
        }

        override fun newArray(size: Int): Array<PhotoModel?> {
            return arrayOfNulls(size)
        }
    }
}
