/*
 * Builds a SimpleDateFormat for message times in the default locale, using the pattern
 * DateFormatter returns for the stored Context. Each invoke makes a new format, so the pattern is
 * read when invoke runs, not at construction.
 */
package com.telvovik.ipivi.ui.chat.messages;

import android.content.Context;

import com.telvovik.ipivi.util3.DateFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class MessageDateFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {

    /**
     * Kept only to look up the time pattern when invoke runs.
     */
    final Context context;

    MessageDateFormatFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat(DateFormatter.INSTANCE.getTimeFormatPattern(this.context), Locale.getDefault());
    }
}
