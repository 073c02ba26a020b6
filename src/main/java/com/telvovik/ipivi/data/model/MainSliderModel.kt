/*
 * Carries one slider entry with text, an image and two URL strings, and moves it between
 * components through a Parcel. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable

class MainSliderModel() : Parcelable {
    var id: Long = 0
    var text: String = ""
    var webUrl: String = ""
    var appUrl: String = ""
    var image: String = ""

    constructor(parcel: Parcel) : this() {
        // writeValue stores the id together with a type tag, so readValue returns a boxed Long
        // that is cast back here. Null strings read below become "".
        id = parcel.readValue(Long::class.java.classLoader) as Long
        text = parcel.readString() ?: ""
        webUrl = parcel.readString() ?: ""
        appUrl = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
    }

    override fun toString(): String {
        return "MainSliderModel(id=$id, text=$text, webUrl=$webUrl, appUrl=$appUrl, image=$image)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(text)
        dest.writeString(webUrl)
        dest.writeString(appUrl)
        dest.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<MainSliderModel> {
        override fun createFromParcel(parcel: Parcel): MainSliderModel {
            return MainSliderModel(parcel)
        }

        override fun newArray(size: Int): Array<MainSliderModel?> {
            return arrayOfNulls(size)
        }
    }
}
