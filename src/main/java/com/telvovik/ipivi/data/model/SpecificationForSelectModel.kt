/*
 * Pairs a specification with its chosen value, can be used wherever MenuItem2 or ListItem is
 * expected, and is passed between screens as a Parcelable. The secondary constructor and CREATOR
 * rebuild it from a Parcel in the order writeToParcel writes it: name first, then value.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable
import com.telvovik.ipivi.ui.filter.adapter.ListItem
import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2

/**
 * A specification of an ad or a filter with the value chosen for it (null while none is chosen).
 * Equality uses only the specification, so a list holds one entry per specification and a new
 * choice finds the entry it replaces.
 */
class SpecificationForSelectModel(
    var name: SpecificationModel,
    var value: SpecificationModel? = null
) : MenuItem2, ListItem, Parcelable {

    /**
     * name is cast to non-null, so a Parcel that holds null in that slot throws here; value may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<SpecificationModel>(SpecificationModel::class.java.classLoader) as SpecificationModel,
        parcel.readParcelable<SpecificationModel>(SpecificationModel::class.java.classLoader)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecificationForSelectModel) return false
        // SpecificationModel compares by id, so two entries whose specifications share an id are
        // equal even when their values differ.
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    /**
     * Includes value, unlike equals.
     */
    override fun toString(): String = "SpecificationForSelectModel(name=$name, value=$value)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(name, flags)
        parcel.writeParcelable(value, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SpecificationForSelectModel> {
        override fun createFromParcel(parcel: Parcel): SpecificationForSelectModel {
            return SpecificationForSelectModel(parcel)
        }

        override fun newArray(size: Int): Array<SpecificationForSelectModel?> {
            return arrayOfNulls(size)
        }
    }
}
