/*
 * Parcelable tree node whose Parcel code @Parcelize generates from the constructor properties.
 * equals and hashCode are written by hand and use only id.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One node of a category's specification tree (a filter group such as "Make", or one of its
 * values such as "Audi"). id is the server id; equality uses only it, so a value read from an ad
 * equals the same value read from the cache.
 */
@Parcelize
class SpecificationModel(
    var id: Long? = null,
    var name: String? = null,
    var parentId: Long = 0,
    var categoryId: Long = 0,
    var type: Int = 0,
    var required: Boolean = false,
    var hasChildren: Boolean = false,
    var level: Int = 0
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecificationModel) return false
        return id == other.id
    }

    /**
     * A null id hashes to 0, and two models with null ids are equal whatever their names.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun toString(): String = "SpecificationModel(id=$id, name=$name)"
}
