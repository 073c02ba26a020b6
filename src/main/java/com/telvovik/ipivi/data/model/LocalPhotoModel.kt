/*
 * Describes one photo on the device side: a photo string, upload progress, error text, hash,
 * duplicate flag and a nullable candidateToAdPhotoId. The Parcel constructor and writeToParcel
 * share one field order. fillParentFromParcel is protected so that a subclass can read these
 * fields first and then its own. Two instances are equal only when their runtime classes match and
 * their photo values match.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable

open class LocalPhotoModel() : Parcelable {
    var candidateToAdPhotoId: Long? = null
    var hash: String? = null
    var photo: String? = null
    var errorText: String? = null
    var progressLoadToServer: Double = 0.0
    var isDuplicate: Boolean = false

    constructor(parcel: Parcel) : this() {
        fillParentFromParcel(parcel)
    }

    protected fun fillParentFromParcel(parcel: Parcel) {
        // A Parcel has no field names, so these reads must follow writeToParcel's order exactly.
        candidateToAdPhotoId = parcel.readLong()
        // -1 is written in place of a missing id
        if (candidateToAdPhotoId == -1L) {
            candidateToAdPhotoId = null
        }
        photo = parcel.readString()
        errorText = parcel.readString()
        progressLoadToServer = parcel.readDouble()
        hash = parcel.readString()
        // The flag travels as one byte: 1 means true and any other byte means false.
        isDuplicate = parcel.readByte() == 1.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(candidateToAdPhotoId ?: -1L)
        parcel.writeString(photo)
        parcel.writeString(errorText)
        parcel.writeDouble(progressLoadToServer)
        parcel.writeString(hash)
        parcel.writeByte(if (isDuplicate) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * hash and isDuplicate are left out of this text.
     */
    override fun toString(): String {
        return "LocalPhotoModel(candidateToAdPhotoId=$candidateToAdPhotoId, photo=$photo, errorText=$errorText, progressLoadToServer=$progressLoadToServer)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a PhotoModel never equals a plain LocalPhotoModel, even when
        // both have the same photo.
        if (javaClass != other?.javaClass) return false

        other as LocalPhotoModel

        if (photo != other.photo) return false
        return true
    }

    override fun hashCode(): Int {
        return (photo?.hashCode() ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<LocalPhotoModel> {
        override fun createFromParcel(parcel: Parcel): LocalPhotoModel {
            return LocalPhotoModel(parcel)
        }

        override fun newArray(size: Int): Array<LocalPhotoModel?> {
            return arrayOfNulls(size)
        }
    }
}
