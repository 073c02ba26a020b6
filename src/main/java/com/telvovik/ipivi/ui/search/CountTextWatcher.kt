/*
 * Text watcher that rewrites a counter label with the edit field's current length, out of a fixed
 * 50, whenever the text changes.
 */
package com.telvovik.ipivi.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.swapix.pl.R

class CountTextWatcher(private val view: TextView, private val editText: EditText, private val activity: SearchActivity) : android.text.TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Past 50 characters the label keeps the last value written; for example, typing from 50
        // to 51 characters leaves it showing 50.
        if (s.length <= 50) {
            view.text = activity.getString(R.string.new_ad_count_symbol, editText.text?.length ?: 0, 50)
        }
    }

}
