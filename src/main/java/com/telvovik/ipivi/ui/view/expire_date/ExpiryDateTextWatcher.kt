/*
 * Formats card expiry input as MM/YY through an input mask and reports the parsed month and year
 * after each edit. afterTextChanged formats the raw text with the mask and splits it at "/". It
 * pads or caps the month, formats the text again and writes it back. It removes itself as a
 * listener while writing, so setText does not re-enter it. The caret moves forward when padding
 * lengthens the month.
 */
package com.telvovik.ipivi.ui.view.expire_date

import android.text.Editable
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.model.CaretString

class ExpiryDateTextWatcher(
    private val editText: ExpiryDateEditText,
    private val onDateChangeListener: (month: Int, year: Int) -> Unit,
    listener: MaskedTextChangedListener.ValueListener?,
) :
    MaskedTextChangedListener("[00] {/} [00]", false, editText, null, listener)  {

    private fun formatInput(input: String): String {
        val defaultFormatter =
            primaryMask.apply(CaretString(input, input.length), autocomplete).formattedText
        return defaultFormatter.string
    }

    /**
     * "3" becomes "03" because no month starts with 3 to 9. "1" and "0" stay as typed so a second
     * digit can follow. "15" becomes "12".
     */
    private fun clampMonth(month: String): String {
        val intMonth = month.toIntOrNull() ?: return month
        return when {
            intMonth in singleDigitRange -> String.format("%02d", intMonth)
            intMonth > 12 -> "12"
            else -> month
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        var month = -1
        var newYear = ""
        if (editable != null) {
            var text = editable.toString()

                text = formatInput(text)

                val subString = text.split("/")
                val rawMonth = subString.getOrNull(0)?.trim() ?: ""
                val mm = clampMonth(rawMonth)
                month = mm.toIntOrNull() ?: -1
                newYear = subString.getOrNull(1)?.trim() ?: ""
                text = String.format("%s%s", "$mm", "$newYear")
                text = formatInput(text)
                editText.removeTextChangedListener(this)
                editText.setText(text)
                // Padding added a character, for example "3" to "03", so the caret moves past it.
                if (rawMonth.length < mm.length) {
                    val newPosition: Int = caretPosition + 1
                    caretPosition = newPosition
                    caretPosition
                }
                // The caret is kept within the new text length so setSelection gets a valid index.
                caretPosition = if (caretPosition > text.length ) text.length else caretPosition
                editText.setSelection(caretPosition)
                editText.addTextChangedListener(this)


        }
        // A missing or unparsable month or year is reported as -1. For example, "15/2" reports
        // (12, 2).
        onDateChangeListener.invoke(month, newYear.toIntOrNull() ?: -1)
    }

    companion object {
        private val singleDigitRange = 2..9
    }
}
