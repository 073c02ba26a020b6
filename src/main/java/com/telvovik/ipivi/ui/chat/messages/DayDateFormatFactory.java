/*
 * Builds a new SimpleDateFormat with the pattern "MMM d, yyyy" in the default locale on each
 * invoke. The one shared INSTANCE serves as a no-argument lazy initializer.
 */
package com.telvovik.ipivi.ui.chat.messages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class DayDateFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {

    public static final DayDateFormatFactory INSTANCE = new DayDateFormatFactory();

    DayDateFormatFactory() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
    }
}
