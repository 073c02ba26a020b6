/*
 * Holds a token record for a user, with its id and timestamps, and hand-writes its Parcelable
 * support, so the fields go through the parcel in the same order both ways.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable

data class FirebaseModel(
        var id: Int? = null,
        var token: String? = "",
        var createdAt: Int? = null,
        var updatedAt: Int? = null,
        var userId: Int? = null
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; readValue keeps null Ints,
     * which readInt could not represent.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents() = 0

    /**
     * Field order here must match the Parcel constructor, or values shift into the wrong
     * properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(id)
        writeString(token)
        writeValue(createdAt)
        writeValue(updatedAt)
        writeValue(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseModel> = object : Parcelable.Creator<FirebaseModel> {
            override fun createFromParcel(source: Parcel): FirebaseModel = FirebaseModel(source)
            override fun newArray(size: Int): Array<FirebaseModel?> = arrayOfNulls(size)
        }
    }
}
