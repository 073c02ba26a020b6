/*
 * Represents a location group whose child LocationModel entries an expandable list can show, and
 * carries that group between Android components as a Parcelable. The setters and the isInitially*
 * overrides share the isExpandablePar and isInitiallyExpandedPar flags, so changing a flag before
 * the list reads it decides how the group first appears. writeToParcel and
 * Creator.createFromParcel must keep the same field order: the two ids, the name, the child count
 * followed by the children, sort, and three flags stored as ints. The companion exposes a Creator
 * instance as the static CREATOR field.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcel
import android.os.Parcelable
import com.telvovik.ipivi.util.view.expandable.ExpandableGroup

data class CompleteLocationModel(
    var id: Int = 0,
    var parentId: Int = 0,
    var name: String? = null,
    var childLocations: List<LocationModel> = ArrayList(),
    var sort: Int = 0,
    var isExpandablePar: Boolean = true,
    var isInitiallyExpandedPar: Boolean = false,
    var isEnabledHeader: Boolean = false,
) : ExpandableGroup<LocationModel>, Parcelable {

    fun setExpandable(expandable: Boolean) {
        isExpandablePar = expandable
    }

    fun setInitiallyExpanded(initiallyExpanded: Boolean) {
        isInitiallyExpandedPar = initiallyExpanded
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every constructor property is compared, including the mutable flags, so calling
        // setExpandable or setInitiallyExpanded also changes equality and hashCode.
        return other is CompleteLocationModel &&
                id == other.id &&
                parentId == other.parentId &&
                name == other.name &&
                childLocations == other.childLocations &&
                sort == other.sort &&
                isExpandablePar == other.isExpandablePar &&
                isInitiallyExpandedPar == other.isInitiallyExpandedPar &&
                isEnabledHeader == other.isEnabledHeader
    }

    /**
     * Each access returns a fresh mutable copy, so callers that modify the returned list never
     * change childLocations.
     */
    override val children: List<LocationModel>
        get() = childLocations.toMutableList()

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + parentId
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + childLocations.hashCode()
        result = 31 * result + sort
        result = 31 * result + (if (isExpandablePar) 1 else 0)
        result = 31 * result + (if (isInitiallyExpandedPar) 1 else 0)
        result = 31 * result + (if (isEnabledHeader) 1 else 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun isInitiallyExpandable(): Boolean {
        return isExpandablePar
    }

    override fun isInitiallyExpanded(): Boolean {
        return isInitiallyExpandedPar
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(parentId)
        parcel.writeString(name)
        // The count written first tells createFromParcel how many children to read back; for
        // example, three children are written as 3 followed by three parcelables.
        parcel.writeInt(childLocations.size)
        childLocations.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(sort)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isExpandablePar) 1 else 0)
        parcel.writeInt(if (isInitiallyExpandedPar) 1 else 0)
        parcel.writeInt(if (isEnabledHeader) 1 else 0)
    }

    class Creator : Parcelable.Creator<CompleteLocationModel> {
        override fun createFromParcel(parcel: Parcel): CompleteLocationModel {
            val id = parcel.readInt()
            val parentId = parcel.readInt()
            val name = parcel.readString()
            val size = parcel.readInt()
            val childLocations = ArrayList<LocationModel>(size)
            repeat(size) {
                childLocations.add(
                    parcel.readParcelable<LocationModel>(CompleteLocationModel::class.java.classLoader) as LocationModel
                )
            }
            val sort = parcel.readInt()
            val isExpandablePar = parcel.readInt() != 0
            val isInitiallyExpandedPar = parcel.readInt() != 0
            val isEnabledHeader = parcel.readInt() != 0
            return CompleteLocationModel(
                id,
                parentId,
                name,
                childLocations,
                sort,
                isExpandablePar,
                isInitiallyExpandedPar,
                isEnabledHeader,
            )
        }

        override fun newArray(size: Int): Array<CompleteLocationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteLocationModel> = Creator()
    }
}
