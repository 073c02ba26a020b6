/*
 * Wraps strings in a SpannableString that carries a bold StyleSpan or a ForegroundColorSpan,
 * either over the whole text or over the first match of a substring. It also builds a card label
 * from a string resource.
 */
package com.telvovik.ipivi.util3;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.swapix.pl.R;

import kotlin.text.StringsKt;

/**
 * Adds spannable formatting for text view (bold, colored)
 */

public final class SpannableTextHelper {

    public static final SpannableTextHelper INSTANCE = new SpannableTextHelper();

    private SpannableTextHelper() {
    }

    public Spannable boldText(String str) {
        SpannableString s = new SpannableString(str);
        s.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, s.length(), 0);

        return s;
    }

    public Spannable boldSubstring(String fullString, String colorPart) {
        SpannableString s = new SpannableString(fullString);

        //find substring
        String lowerCaseFullString = fullString.toLowerCase();
        // Both strings are lowercased before the search, so matching ignores case. The index found
        // in the lowercased copy is then used on the original text.
        String lowerCaseColorPart = colorPart.toLowerCase();

        int firstIndex = StringsKt.indexOf(lowerCaseFullString, lowerCaseColorPart, 0, false);

        //check that index cannot be -1 (substring not found in full string)
        int startIndex = Math.max(firstIndex, 0);

        // When colorPart is absent, firstIndex is -1 and startIndex falls back to 0, so the span
        // covers the first colorPart.length() characters. Example: "Total" with "xyz" bolds "Tot".
        int endIndex = startIndex + colorPart.length();

        // These checks drop an empty colorPart, where end equals start, and any span that would
        // run past the text.
        if ((endIndex > startIndex) && (endIndex <= fullString.length()) && (startIndex < fullString.length())) {
            s.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex, startIndex + colorPart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return s;
    }

    //sets color of substring
    public Spannable colorSubstring(String fullString, String colorPart, int color) {
        SpannableString s = new SpannableString(fullString);

        // Unlike boldSubstring, this search is case-sensitive. A colorPart running past the end
        // of the text adds no span.
        int firstIndex = StringsKt.indexOf(fullString, colorPart, 0, false);
        // When colorPart is not found, this falls back to index 0, the same way boldSubstring
        // does.
        int startIndex = Math.max(firstIndex, 0);

        if (startIndex + colorPart.length() <= fullString.length()) {
            s.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + colorPart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return s;
    }

    public String getCreditCardLabel(Context context, String brandName, String lastFourCardNumbers) {
        // TextUtils.isEmpty treats null as empty, so a missing brand or missing card digits give
        // an empty label.
        return (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(lastFourCardNumbers)) ?
                context.getString(R.string.sell_faster_credit_card_format, brandName, lastFourCardNumbers) : "";
    }
}
