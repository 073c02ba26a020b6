/*
 * Holds search filter criteria and carries them between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel share one layout: every nullable field is preceded by a
 * presence byte, 1 when a value follows and 0 when not, and publishAt is written bare, so both
 * must handle fields in the same order. isFilterEmpty checks for default criteria, and
 * updateSpecification adds or replaces one chosen specification.
 */
package com.telvovik.ipivi.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.LocationModel
import com.telvovik.ipivi.data.model.SpecificationForSelectModel
import com.telvovik.ipivi.data.model.SpecificationModel

class FilterModel() : Parcelable {

    var category: CategoryModel? = null
    var location: LocationModel? = null
    var arrayIdLocations: IntArray? = null
    var minPrice: Int? = null
    var maxPrice: Int? = null
    /**
     * Defaults to sorting by publication date, which isFilterEmpty treats the same as null.
     */
    var sortBy: SortBy? = SortBy.SORT_BY_DATE_OF_PUBLICATION
    var publishAt : PublishAt = PublishAt.ALL_TIME
    var selectedSpecs: MutableList<SpecificationForSelectModel>? = null
    var yearFrom: SpecificationModel? = null
    var yearTo: SpecificationModel? = null

    var query: String? = null
    var emptySort = false

    /**
     * Mirrors writeToParcel field by field; a 0 flag leaves a field at its default, except sortBy,
     * which becomes null. Empty arrays and lists were written as absent, so they come back as
     * null.
     */
    constructor(parcel: Parcel) : this() {
        if (parcel.readByte() == 1.toByte())
            category = parcel.readParcelable(CategoryModel::class.java.classLoader)
        if (parcel.readByte() == 1.toByte())
            location = parcel.readParcelable(LocationModel::class.java.classLoader)
        if (parcel.readByte() == 1.toByte())
            arrayIdLocations = parcel.createIntArray()
        if (parcel.readByte() == 1.toByte())
            minPrice = parcel.readInt()
        if (parcel.readByte() == 1.toByte())
            maxPrice = parcel.readInt()
        sortBy = if (parcel.readByte() == 1.toByte()) {
            parcel.readSerializable() as SortBy
        } else {
            null
        }
        // No presence byte here, because publishAt is never null.
        publishAt = parcel.readSerializable() as PublishAt
        if (parcel.readByte() == 1.toByte())
            selectedSpecs = parcel.createTypedArrayList(SpecificationForSelectModel.CREATOR)
        if (parcel.readByte() == 1.toByte())
            yearFrom = parcel.readParcelable(SpecificationModel::class.java.classLoader)
        if (parcel.readByte() == 1.toByte())
            yearTo = parcel.readParcelable(SpecificationModel::class.java.classLoader)
        if (parcel.readByte() == 1.toByte())
            query = parcel.readString()
        emptySort = parcel.readByte() == 1.toByte()
    }

    /**
     * True when no criterion narrows the search: optional fields null, sort null or by publication
     * date, publish period all time, and no selected specs; query and emptySort are not checked,
     * so a text-only search still counts as empty.
     */
    fun isFilterEmpty(): Boolean {
        return (category == null && location == null && arrayIdLocations == null
                && minPrice == null && maxPrice == null && (sortBy == null || sortBy == SortBy.SORT_BY_DATE_OF_PUBLICATION) &&
                publishAt == PublishAt.ALL_TIME && (selectedSpecs == null || selectedSpecs!!.isEmpty())
                && yearFrom == null && yearTo == null)
    }

    override fun toString(): String {
        return "FilterModel(category=$category, location=$location, arrayIdLocations=$arrayIdLocations, minPrice=$minPrice, maxPrice=$maxPrice, sortBy=$sortBy, publishAt=$publishAt, query=$query, emptySort=$emptySort)"
    }

    /**
     * @param newSpec
     * @return true if update
     * return false if not update
     */
    fun updateSpecification(newSpec: SpecificationForSelectModel): Boolean {

        // The list is created on demand; the indexOf lookups below match entries through
        // SpecificationForSelectModel.equals.
        if (selectedSpecs == null)
            selectedSpecs = mutableListOf()

        selectedSpecs?.let { selectedSpecificationsSpecList ->
            if (selectedSpecificationsSpecList.isEmpty() || selectedSpecificationsSpecList.indexOf(
                    newSpec
                ) < 0
            ) {
                selectedSpecificationsSpecList.add(newSpec)
                return true
            }

            // Example: list [A(value=1)] and newSpec A(value=2) match at index 0 with different
            // values, so the entry is replaced and true returned; with value 1 the method returns
            // false.
            val index = selectedSpecificationsSpecList.indexOf(newSpec)

            // A null stored value skips this check, so the entry is replaced and true returned
            // even when both values are null.
            selectedSpecificationsSpecList[index].value?.let {
                if (it == newSpec.value) return false
            }

            // Removing and inserting at one index keeps the spec's position in the list.
            selectedSpecificationsSpecList.removeAt(index)
            selectedSpecificationsSpecList.add(index, newSpec)
        }

        return true
    }

    /**
     * Writes a presence byte before each nullable field, in the order the Parcel constructor reads
     * them; reordering either side misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.let {
            if (it != null) {
                parcel.writeByte(1)
                parcel.writeParcelable(it, flags)
            } else {
                parcel.writeByte(0)
            }
        }

        location.let {
            if (it != null) {
                parcel.writeByte(1)
                parcel.writeParcelable(it, flags)
            } else {
                parcel.writeByte(0)
            }
        }

        arrayIdLocations.let {
            if (it != null && it.isNotEmpty()) {
                parcel.writeByte(1)
                parcel.writeIntArray(it)
            } else {
                parcel.writeByte(0)
            }
        }

        minPrice.let {
            if (it != null) {
                parcel.writeByte(1)
                parcel.writeInt(it)
            } else {
                parcel.writeByte(0)
            }
        }

        maxPrice.let {
            if (it != null) {
                parcel.writeByte(1)
                parcel.writeInt(it)
            } else {
                parcel.writeByte(0)
            }
        }

        sortBy.let {
            if (it != null) {
                parcel.writeByte(1)
                parcel.writeSerializable(it)
            } else {
                parcel.writeByte(0)
            }
        }

        parcel.writeSerializable(publishAt)

        // writeTypedList pairs with createTypedArrayList and SpecificationForSelectModel.CREATOR
        // on the reading side.
        selectedSpecs.let {
            if (it != null && it.isNotEmpty()) {
                parcel.writeByte(1)
                parcel.writeTypedList(it)
            } else {
                parcel.writeByte(0)
            }
        }

        yearFrom.let {
            if (it != null) {
                parcel.writeByte(1)
                parcel.writeParcelable(it, flags)
            } else {
                parcel.writeByte(0)
            }
        }

        yearTo.let {
            if (it != null) {
                parcel.writeByte(1)
                parcel.writeParcelable(it, flags)
            } else {
                parcel.writeByte(0)
            }
        }

        query.let {
            if (it != null) {
                parcel.writeByte(1)
                parcel.writeString(it)
            } else {
                parcel.writeByte(0)
            }
        }

        parcel.writeByte(if (emptySort) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild a FilterModel from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            return FilterModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
