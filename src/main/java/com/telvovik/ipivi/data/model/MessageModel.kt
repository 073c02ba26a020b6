/*
 * Holds one message with its time, sender id, type, text, read flag and content type, and moves it
 * through a Parcel. Each nullable number is written as an int flag, 0 for absent and 1 for
 * present, followed by the value only when it is present. createFromParcel reads the flags and
 * values in that same order. equals and hashCode replace the data-class versions and look only at
 * messageId.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable

data class MessageModel(
    var createdAt: Long = 0L,
    var messageId: Int? = null,
    var type: String? = null,
    var message: String? = null,
    var userId: Long? = null,
    var read: Boolean = false,
    var contentType: Int? = null
) : Parcelable {

    /**
     * For example, a messageId of 7 writes 1 and then 7, while a null messageId writes only 0. The
     * reader must therefore check the flag before it reads a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createdAt)
        if (messageId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(messageId!!)
        }
        parcel.writeString(type)
        parcel.writeString(message)
        if (userId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(userId!!)
        }
        // read is stored as a full int, 1 or 0, rather than as a byte.
        parcel.writeInt(if (read) 1 else 0)
        if (contentType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(contentType!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageModel

        if (messageId != other.messageId) return false

        return true
    }

    fun isBlock(): Boolean {
        // Returns true only for the exact, case-sensitive type string "block".
        return type == "block"
    }

    override fun hashCode(): Int {
        return messageId ?: 0
    }

    override fun toString(): String {
        return "MessageModel(createdAt=$createdAt, messageId=$messageId, type=$type, message=$message, userId=$userId, read=$read, contentType=$contentType)"
    }

    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            // nullable values are preceded by a presence flag
            return MessageModel(
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
