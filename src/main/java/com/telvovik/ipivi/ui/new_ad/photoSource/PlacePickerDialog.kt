/*
 * Builds a dialog, without showing it, whose only content is a list of photo sources from
 * PlaceAdapter; choosing a row passes its PlaceSource to selectPlace. The caller shows the dialog
 * and dismisses it.
 */
package com.telvovik.ipivi.ui.new_ad.photoSource

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.telvovik.ipivi.util.view.SpacingItemDecoration
import com.telvovik.ipivi.util.view.DimensionUtils.dpToPx
import com.swapix.pl.R

/**
 * Creates dialog to pick source for new image
 */
fun createPlacePickerDialog(context: Context, selectPlace: (PlaceSource) -> Unit): AlertDialog {
    // Inflated without a parent, because the dialog attaches the view itself through setView.
    val viewForDialog = LayoutInflater.from(context).inflate(R.layout.dialog_select_picture_layout, null, false)
    val recyclerView = viewForDialog.findViewById<View>(R.id.placePictureList) as RecyclerView
    recyclerView.adapter = PlaceAdapter(selectPlace)
    recyclerView.addItemDecoration(SpacingItemDecoration(true, dpToPx(8)))

    val builder = AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
    builder.setView(viewForDialog)
    return builder.create()
}
