/*
 * Pairs a saved search's id and name with its filter, and can be passed as a Parcelable.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcelable
import com.telvovik.ipivi.data.model.filter.FilterModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FavoriteSearchModel(
        var searchId: Long = 0,
        var searchName: String = "",
        var jsonData : FilterModel = FilterModel()
): Parcelable
