package com.telvovik.ipivi.util3;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates and compares timestamps (in seconds) by day
 */

public final class DateFormatter {

    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }


    public String formatDate(long epochDate, String pattern, Locale locale) {

        // epochDate is in milliseconds, while the other methods here take seconds.
        Date selectedDay = new Date(epochDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);

        return dateFormat.format(selectedDay);
    }

    /**
     * Default-argument bridge of formatDate: mask bit 2 means no locale was passed, and the
     * default locale is used.
     */
    public static String formatDate$default(DateFormatter formatter, long epochDate, String pattern, Locale locale, int mask, Object marker) {
        if ((mask & 4) != 0) {
            locale = Locale.getDefault();
        }
        return formatter.formatDate(epochDate, pattern, locale);
    }

    /**
     * The form the adapters call: formatDate with its locale left out, a timestamp in milliseconds
     * (as their models hold it) in the default locale.
     */
    public static String formatDate(long epochDate, String pattern) {
        return INSTANCE.formatDate(epochDate, pattern, Locale.getDefault());
    }

    /**
     * Determine preferred time format for the given context
     * Using 24 if format is 24 hours, otherwise show 12 hour format
     *
     * @param context the context
     * @return String time format pattern
     */

    public String getTimeFormatPattern(Context context) {
        return DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a";
    }

    public boolean isTodayTimestamp(long timeStamp) {
        // The timestamp is in seconds and is converted to milliseconds for DateUtils.
        return DateUtils.isToday(timeStamp * 1000);
    }


    public boolean isDifferentDay(long currentTimeStamp, long requestedTimeStamp) {

    return !isSameDay(currentTimeStamp, requestedTimeStamp);
    }

    public boolean isYesterday(long timeStampSeconds) {
        Date date = new Date(timeStampSeconds * 1000);
        return DateUtils.isToday(date.getTime() + (24 * 60 * 60 * 1000));
    }


    /**
     * Both values are seconds. The days are compared by YEAR and DAY_OF_YEAR in the default time
     * zone, so the same calendar day in different years never matches.
     */
    public boolean isSameDay(long firstDate, long secondDate) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(firstDate * 1000));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(secondDate * 1000));

        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) &&
                (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR));
    }
}
