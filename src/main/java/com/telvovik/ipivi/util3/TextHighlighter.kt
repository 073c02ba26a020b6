package com.telvovik.ipivi.util3

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import java.util.Locale

object TextHighlighter {

    /**
     * Each case-insensitive occurrence of colorPart is found in turn. Only those that start a word
     * are bolded. Example: in "a bred red" with "red", the match at 3 follows 'b' and is skipped,
     * and the match at 7 is bolded.
     */
    fun highlightText(fullString: String, colorPart: String): Spannable {
        var spannable: Spannable = SpannableString(fullString)
        val replacement = placeholderFor(colorPart)
        var workingStr = fullString
        // n occurrences split into n + 1 pieces, so skipping index 0 makes one lookup per
        // occurrence.
        workingStr.split(colorPart, ignoreCase = true).forEachIndexed { i, s ->
            if (i > 0) {
                val match = locateMatch(workingStr, colorPart)
                if (match.end != 0) {
                    // Masks the found match so the next search finds the following occurrence
                    workingStr = workingStr.replaceRange(match.start, match.end, replacement)
                    if (match.isBold) {
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            match.start,
                            match.end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

            }
        }
        return spannable
    }

    /**
     * Finds the first case-insensitive occurrence of colorPart inside fullString.
     * The match is marked bold if it starts at the beginning of fullString or is
     * preceded by a space, i.e. it is not part of a longer word.
     */
    fun locateMatch(fullString: String, colorPart: String): HighlightRange {
        val range = HighlightRange()
        val lowercaseString = fullString.lowercase(Locale.getDefault())
        val lowercaseColorPart = colorPart.lowercase(Locale.getDefault())
        val position = lowercaseString.indexOf(lowercaseColorPart)
        val preceedingBySpace = position > 0 && fullString[position - 1] == ' '
        val isBold = preceedingBySpace || position == 0
        val endPosition = position + colorPart.length
        range.start = position
        range.end = endPosition
        // Bold is set only when the match lies inside the string and starts a word. A missing
        // match (position -1) never qualifies.
        if (endPosition > position && endPosition < fullString.length + 1 && position < fullString.length && isBold) {
            range.isBold = true
        }
        return range
    }

    /**
     * Same length as colorPart, so masking keeps later indexes in workingStr aligned with the
     * spannable.
     */
    private fun placeholderFor(colorPart: String): String = "#".repeat(colorPart.length)

    class HighlightRange {
        var start: Int = 0
        var end: Int = 0
        var isBold: Boolean = false
    }
}
