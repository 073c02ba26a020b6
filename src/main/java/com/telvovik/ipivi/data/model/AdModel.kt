/*
 * Holds one advertisement as mutable, mostly nullable fields and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because the parcel stores no field names and a mismatch shifts every later
 * read. CREATOR is the entry point Android uses to rebuild the object. Equality and hashing rest
 * on id alone. isVip and onlySwapix() combine a flag with statusAd and count only confirmed or
 * in-moderation ads.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable
import com.telvovik.ipivi.ui.new_ad.model.ContactType as ContactBy
import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2

open class AdModel() : MenuItem2 , Parcelable {
    /**
     * Not written to the parcel, so a copy rebuilt from one always starts false.
     */
    var hasPendingOperation: Boolean = false
    var id: Long? = null
    var userId: Long? = null
    var categoryId : Long? = null
    var locationId : Long? = null
    var name: String? = null
    var status: Int? = null
    var statusUser: Int? = null
    var cost: Long? = null
    var expiresAt: Long? = null
    var countViews: Long? = null
    var createdAt: Long? = null
    var customerName: String? = null
    var favorite: Boolean? = null
    var favoriteId: Long? = null
    var isParsed: Boolean? = null
    var photos: MutableList<PhotoModel>? = null
    var markPayedColor: String? = null
    var isPaid: Boolean = false
    var locationName: String = ""
    var statusAd: AdStatus = AdStatus.INACTIVE
    var isMy: Boolean = false
    var vin: String? = null
    var verified: Boolean = false

    var address: String? = null
    var longitude: Double? = null
    var latitude: Double? = null
    var contactBy: ContactBy = ContactBy.MESSAGE_PHONE_TYPE
    var onlySwapix: Boolean = false
    var remoteUrl: String? = null
    var priceType: Int = 0

    /**
     * Reads mirror writeToParcel step by step; adding a field means adding it at the same position
     * in both places.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        userId = parcel.readValue(Long::class.java.classLoader) as? Long
        categoryId = parcel.readValue(Long::class.java.classLoader) as? Long
        locationId = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        statusUser = parcel.readValue(Int::class.java.classLoader) as? Int
        cost = parcel.readValue(Long::class.java.classLoader) as? Long
        expiresAt = parcel.readValue(Long::class.java.classLoader) as? Long
        countViews = parcel.readValue(Long::class.java.classLoader) as? Long
        createdAt = parcel.readValue(Long::class.java.classLoader) as? Long
        customerName = parcel.readString()
        favorite = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        favoriteId = parcel.readValue(Long::class.java.classLoader) as? Long
        isParsed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Pairs with writeTypedList, which writes a null list as a marker that reads back as null.
        photos = parcel.createTypedArrayList(PhotoModel.CREATOR)
        // writeToParcel stores null as an empty string, so a null color comes back as "".
        markPayedColor = parcel.readString()

        isPaid = (parcel.readValue(Boolean::class.java.classLoader) as? Boolean) ?: false
        locationName = parcel.readString() ?: ""
        // Cast without a null check; writeToParcel always writes the non-null statusAd here.
        statusAd = parcel.readSerializable() as AdStatus
        // Written as one byte, 1 for true and 0 for false, so only 1 reads back as true.
        isMy = parcel.readByte() == 1.toByte()
        vin = parcel.readString()
        verified = parcel.readValue(Boolean::class.java.classLoader) as Boolean

        address = parcel.readString()
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        contactBy = parcel.readSerializable() as ContactBy
        onlySwapix = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        remoteUrl = parcel.readString()
        priceType = parcel.readValue(Int::class.java.classLoader) as Int
    }

    /**
     * Only the exact runtime class and id are compared. A subclass instance never equals a plain
     * AdModel, and two ads with null ids count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdModel

        if (id != other.id) return false

        return true
    }

    /**
     * Matches equals by hashing only id; a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Only priceType 1 counts; the default 0 and any other value give false.
     */
    fun isGoodPrice(): Boolean = priceType == 1

    /**
     * For example, a paid ad whose statusAd is INACTIVE is not VIP.
     */
    fun isVip(): Boolean {
        return isPaid && (statusAd == AdStatus.CONFIRMED || statusAd == AdStatus.ON_MODERATION)
    }

    /**
     * The raw onlySwapix property ignores status; this function also requires CONFIRMED or
     * ON_MODERATION.
     */
    fun onlySwapix(): Boolean {
        return onlySwapix && (statusAd == AdStatus.CONFIRMED || statusAd == AdStatus.ON_MODERATION)
    }


    /**
     * Prints only id and the favorite fields, so two different ads can print alike.
     */
    override fun toString(): String {
        return "AdModel(id=$id,   favorite=$favorite, favoriteId=$favoriteId)"
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here defines the parcel layout the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(userId)
        parcel.writeValue(categoryId)
        parcel.writeValue(locationId)
        parcel.writeString(name)
        parcel.writeValue(status)
        parcel.writeValue(statusUser)
        parcel.writeValue(cost)
        parcel.writeValue(expiresAt)
        parcel.writeValue(countViews)
        parcel.writeValue(createdAt)
        parcel.writeString(customerName)
        parcel.writeValue(favorite)
        parcel.writeValue(favoriteId)
        parcel.writeValue(isParsed)
        parcel.writeTypedList(photos)
        parcel.writeString(markPayedColor.orEmpty())
        parcel.writeValue(isPaid)
        parcel.writeString(locationName)
        parcel.writeSerializable(statusAd)
        parcel.writeByte(if (isMy) 1 else 0)
        parcel.writeString(vin)
        parcel.writeValue(verified)

        parcel.writeString(address)
        parcel.writeValue(longitude)
        parcel.writeValue(latitude)
        parcel.writeSerializable(contactBy)
        parcel.writeValue(onlySwapix)
        parcel.writeString(remoteUrl)
        parcel.writeValue(priceType)
    }

    /**
     * A companion object named CREATOR appears to Java as the static CREATOR field that Android
     * looks up when it rebuilds Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<AdModel> {
        override fun createFromParcel(parcel: Parcel): AdModel {
            return AdModel(parcel)
        }

        override fun newArray(size: Int): Array<AdModel?> {
            return arrayOfNulls(size)
        }
    }

}
