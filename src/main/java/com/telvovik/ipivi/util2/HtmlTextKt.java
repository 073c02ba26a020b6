/*
 * Renders HTML into a TextView and replaces each link with a ClickableSpan supplied by the caller,
 * so tapping link text runs app code instead of following the href. setTextHtml parses the HTML,
 * pairs the URLSpans it finds with the clicks array by position and swaps them through
 * replaceSpan. It then enables LinkMovementMethod; without that, the spans would receive no taps.
 */
package com.telvovik.ipivi.util2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlTextKt {
    private static final void replaceSpan(SpannableStringBuilder spannableStringBuilder, URLSpan urlSpan, ClickableSpan clickableSpan) {
        // The start, end and flags are read from the URLSpan before it is removed, because after
        // removeSpan the builder no longer holds its range. The new span covers exactly the same
        // text.
        spannableStringBuilder.setSpan(clickableSpan, spannableStringBuilder.getSpanStart(urlSpan), spannableStringBuilder.getSpanEnd(urlSpan), spannableStringBuilder.getSpanFlags(urlSpan));
        spannableStringBuilder.removeSpan(urlSpan);
    }

    public static final void setTextHtml(TextView textView, String html, ClickableSpan[] clicks) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$setTextHtml");
        Intrinsics.checkParameterIsNotNull(html, "html");
        Intrinsics.checkParameterIsNotNull(clicks, "clicks");
        Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(html, 0);
        Intrinsics.checkExpressionValueIsNotNull(spanned, "HtmlCompat.fromHtml(html\u2026at.FROM_HTML_MODE_LEGACY)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        // The counts must match exactly. Two links with one click, or one link with two, throw
        // IllegalArgumentException before the view is changed.
        if (clicks.length != urlSpans.length) {
            throw new IllegalArgumentException("The number of clickListener should be equal to the number of links in the text");
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) urlSpans, "urls");
        int length = urlSpans.length;
        int i = 0;
        int clickIndex = 0;
        while (i < length) {
            URLSpan urlSpan = urlSpans[i];
            Intrinsics.checkExpressionValueIsNotNull((Object) urlSpan, "urlSpan");
            // i and clickIndex always advance together, so link k, in the order getSpans returns,
            // gets clicks[k].
            replaceSpan(spannableStringBuilder, urlSpan, clicks[clickIndex]);
            i++;
            clickIndex++;
        }
        textView.setText(spannableStringBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
