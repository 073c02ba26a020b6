/*
 * Represents a named location that points to a parent through parentId. It is filled from JSON by
 * Gson through the SerializedName keys, passed through a Parcel and shown as a MenuItem2. Identity
 * rests on id alone: equals and hashCode ignore name, position, sort and both parent fields.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable

import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2

import com.google.gson.annotations.SerializedName

class LocationModel() : MenuItem2, Parcelable {
    @SerializedName("id")
    var id = 0L

    @SerializedName("parentId")
    var parentId = 0L

    @SerializedName("parentName")
    var parentName = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("position")
    var position = 0

    @SerializedName("sort")
    var sort = 0

    /**
     * Reads the fields in the exact order writeToParcel writes them, which is not the order they
     * are declared in. A null string read back becomes "" so that the non-null properties keep
     * their type.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        parentId = parcel.readLong()
        name = parcel.readString() ?: ""
        position = parcel.readInt()
        parentName = parcel.readString() ?: ""
        sort = parcel.readInt()
    }

    override fun toString(): String {
        return "LocationModel(id=$id, parentId=$parentId, parentName=$parentName, name='$name', position=$position, sort=$sort)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(parentId)
        parcel.writeString(name)
        parcel.writeInt(position)
        parcel.writeString(parentName)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two locations with the same id are equal even when their names differ, so sets and map keys
     * treat them as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationModel

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            return LocationModel(parcel)
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
