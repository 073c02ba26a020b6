/*
 * Describes a category that can travel between Android components as a Parcelable and be shown as
 * a MenuItem2 entry. The parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and the CREATOR companion passes each parcel to that constructor. Equality and
 * hashing use only id, parentId and position.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable
import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2

class CategoryModel() : Parcelable, MenuItem2 {
    var id: Long? = null
    var parentId: Long? = null
    var name: String? = null
    var photo: String? = null
    var image: String? = null
    var position: Int? = null
    var adCount: Int? = null
    var fbEvent: String = ""
    var freePrice: Boolean = false

    /**
     * The nullable Long and Int fields go through writeValue and readValue, so a null value
     * survives the round trip; fbEvent falls back to an empty string when the parcel yields null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        parentId = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        photo = parcel.readString()
        image = parcel.readString()
        position = parcel.readValue(Int::class.java.classLoader) as? Int
        adCount = parcel.readValue(Int::class.java.classLoader) as? Int
        fbEvent = parcel.readString() ?: ""
        // writeToParcel always writes freePrice as a non-null Boolean, so this hard cast holds for
        // parcels that this class produced.
        freePrice = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoryModel

        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (parentId?.hashCode() ?: 0)
        // An Int's hash is its own value, so a null position and a position of 0 both add 0 here.
        result = 31 * result + (position ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryModel(id=$id, parentId=$parentId, name=$name, photo=$photo, image=$image, position=$position, freePrice=$freePrice, adCount=$adCount)\n"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(parentId)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(image)
        parcel.writeValue(position)
        parcel.writeValue(adCount)
        parcel.writeString(fbEvent)
        parcel.writeValue(freePrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android's Parcelable machinery
     * looks up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
