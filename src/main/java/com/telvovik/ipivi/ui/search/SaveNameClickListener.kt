/*
 * Positive-button handler for the favourite-search name dialog: a non-empty name goes to the
 * presenter to be saved, while an empty one turns the like state back off.
 */
package com.telvovik.ipivi.ui.search

import android.content.DialogInterface
import android.widget.EditText

class SaveNameClickListener(val editName : EditText, val activity : SearchActivity): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val name = editName.text.toString()
        if (name.isNotEmpty()) {
            activity.mPresenter.saveFavoriteSearch(name)
        } else {
            activity.clearLikeSearch()
        }
    }
}
