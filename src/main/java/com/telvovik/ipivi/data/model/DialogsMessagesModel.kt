/*
 * Holds one dialog's summary (ids, status, interlocutor details, ad name and image restriction
 * flags) as a Parcelable value.
 */
package com.telvovik.ipivi.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DialogsMessagesModel(
        var dialogId: Int? = null,
        var dialogSid: String? = null,
        var dialogStatus: Int? = null,
        var interlocutorId: Int? = null,
        var interlocutorName: String? = null,
        var interlocutorPhoto: String? = null,
        var online: Boolean? = null,
        var isBanned: Boolean? = null,
        var adName: String? = null,
        var imageRestrictedByCount: Boolean = false,
        var imageRestrictedByAnswer: Boolean = false
) : Parcelable
