/*
 * Turns a server input mask into a display pattern and an anchored regex. The constructor runs
 * setServerMask, which lets parseRange cut off a trailing {min,max} repeat spec and then lets
 * buildRegex feed each remaining character to appendMaskChar. That method sends each '9' to
 * openDigitClass and every other character to appendChar. A run of 9s becomes one bracketed group
 * of '0's in pattern and one \d per 9 in regex. buildRegex then appends the repeat spec and wraps
 * the result in ^( )$, and a null or empty mask makes both outputs null.
 */
package com.telvovik.ipivi.util

import com.telvovik.ipivi.util2.removeSpaces

class MaskPatternBuilder(serverMask: String?) {

    private lateinit var serverMask: String
    private lateinit var modifiedServerMask: String
    /**
     * Both values stay -1 when the mask has no repeat spec or a number overflows Int, so
     * closeCharClass then adds no padding.
     */
    private var minRepeat = -1
    private var maxRepeat = -1
    private var repeatSpec = ""

    private var inCharClass = false
    private var skipNextChar = false

    var pattern: String? = ""
        private set

    var regex: String? = ""
        private set

    init {
        setServerMask(serverMask)
    }

    private fun appendMaskChar(pos: Int) {
        if (skipNextChar) {
            skipNextChar = false
            return
        }

        var c = modifiedServerMask[pos]
        val isDigitClass: Boolean
        when (c) {
            '9' -> {
                isDigitClass = true
            }
            '\\' -> {
                // For a trailing backslash, next equals pos, so the backslash itself is checked
                // and, being neither '9' nor special, is copied.
                val next = if (pos < modifiedServerMask.length - 1) pos + 1 else pos
                // An escaped "\9" stands for a literal 9
                if (modifiedServerMask[next] == '9') {
                    isDigitClass = false
                    // The next call sees this flag and returns, so the escaped '9' is emitted
                    // once, as a literal.
                    skipNextChar = true
                    c = '9'
                } else {
                    // A backslash before a special character is dropped, as appendChar escapes
                    // that character. Before anything else it is copied as is, so it escapes the
                    // following character in the regex.
                    if (modifiedServerMask[next] in SPECIAL_CHARS) return
                    isDigitClass = false
                }
            }
            else -> {
                isDigitClass = false
            }
        }

        if (isDigitClass) openDigitClass() else appendChar(c)
    }

    private fun setServerMask(serverMask: String?) {
        if (serverMask.isNullOrEmpty()) {
            pattern = null
            regex = null
        } else {
            this.serverMask = serverMask
            parseRange()
            buildRegex()
        }
    }

    /**
     * Special characters are escaped only in regex; pattern gets the raw character. Example: mask
     * "99-9" yields pattern "[00]-[0]" and, before removeSpaces, regex "\d\d-\d"; here the '-'
     * closes the first group.
     */
    private fun appendChar(c: Char) {
        if (c in SPECIAL_CHARS) regex += '\\'
        regex += c

        if (inCharClass) {
            pattern += ']'
            inCharClass = false
        }
        pattern += c
    }

    private fun openDigitClass() {
        if (!inCharClass) {
            pattern += '['
            inCharClass = true
        }
        pattern += '0'
        regex += "\\d"
    }

    private fun buildRegex() {
        for (i in modifiedServerMask.indices) appendMaskChar(i)
        closeCharClass()

        regex = regex?.removeSpaces() + repeatSpec
        regex = String.format("^(%s)$", regex)
    }

    private fun closeCharClass() {
        if (inCharClass) {
            if (maxRepeat > 0) {
                // Appends maxRepeat-1 characters to the last group, '0' while i < minRepeat and
                // '9' after: {1,3} adds "99", {2,4} adds "099".
                for (i in 1 until maxRepeat) {
                    pattern += if (i < minRepeat) '0' else '9'
                }
            }
            pattern += ']'
        }
    }

    private fun parseRange() {
        val regex = Regex("\\{[0-9]+,[0-9]+\\}")
        val matches = regex.findAll(serverMask)

        var result = -1

        // With several specs the last match wins: its numbers are kept and the mask is cut at its
        // start, while earlier specs stay in the mask as literal, escaped text.
        for (match in matches) {
            result = match.range.first

            val repeatMatchStartIndex = match.range.first
            val repeatMatchEndIndex = match.range.last + 1
            repeatSpec = serverMask.substring(repeatMatchStartIndex, repeatMatchEndIndex)

            val repeatSpecNumbers = repeatSpec.substring(1, repeatSpec.length - 1).split(',')
            if (repeatSpecNumbers.size == 2) {
                minRepeat = repeatSpecNumbers[0].toIntOrNull() ?: -1
                maxRepeat = repeatSpecNumbers[1].toIntOrNull() ?: -1
            }
        }

        modifiedServerMask = serverMask
        if (result >= 0) modifiedServerMask = serverMask.substring(0, result)
    }

    companion object {
        private val SPECIAL_CHARS = charArrayOf('+', '.', '/', '{', '}', '[', ']', '(', ')')
    }
}
