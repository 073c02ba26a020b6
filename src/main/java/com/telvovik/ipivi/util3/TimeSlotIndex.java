/*
 * Maps the current local time of day to a pseudo-random integer. getTimeSlot turns the hour and
 * minute into minutes since midnight. It then walks an if-else chain of 48 thirty-minute bands to
 * choose a half-open IntRange, and draws one value from that range with Kotlin's default Random.
 * Later bands hold larger numbers, so the result climbs through the day from about 101 to 998.
 */
package com.telvovik.ipivi.util3;

import java.util.Calendar;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Picks a number from a range that depends on the current time of day
 */

public final class TimeSlotIndex {

    /**
     * Shared singleton; the Companion field points to this same object.
     */
    public static final TimeSlotIndex INSTANCE = new TimeSlotIndex();

    /** The same instance, under the name the billing screen uses. */
    public static final TimeSlotIndex Companion = INSTANCE;

    private TimeSlotIndex() {
    }

    /**
     * Get a random number for the current time of day.
     * The day is split into 30-minute slots, each slot has its own range;
     * later slots give higher numbers. Any other minute value uses the widest range.
     *
     * @return random number from the slot's range, or 727 if none could be picked
     */
    public int getTimeSlot() {
        // The current time is read on every call. Because the value is also a random draw, two
        // calls in the same minute can return different numbers.
        Calendar calendar = Calendar.getInstance();

        // Gives minutes since midnight in the device's default time zone, from 0 to 1439. Example:
        // 09:15 gives 9*60+15 = 555.
        int totalMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

        int result;

        try {
            IntRange range;
            // Each branch covers 30 minutes starting at minute 1, so the bands run 1-30, 31-60 and
            // so on. This means 00:30 still falls in the first band and 00:31 in the second. until
            // excludes its upper end, so until(101, 119) yields 101 to 118, which is 18 values.
            if (totalMinutes >= 1 && totalMinutes <= 30) {
                range = RangesKt.until(101, 119);
            } else if (totalMinutes >= 31 && totalMinutes <= 60) {
                range = RangesKt.until(120, 138);
            } else if (totalMinutes >= 61 && totalMinutes <= 90) {
                range = RangesKt.until(139, 157);
            } else if (totalMinutes >= 91 && totalMinutes <= 120) {
                range = RangesKt.until(158, 176);
            } else if (totalMinutes >= 121 && totalMinutes <= 150) {
                range = RangesKt.until(177, 195);
            } else if (totalMinutes >= 151 && totalMinutes <= 180) {
                range = RangesKt.until(196, 214);
            } else if (totalMinutes >= 181 && totalMinutes <= 210) {
                range = RangesKt.until(215, 233);
            } else if (totalMinutes >= 211 && totalMinutes <= 240) {
                range = RangesKt.until(234, 252);
            } else if (totalMinutes >= 241 && totalMinutes <= 270) {
                range = RangesKt.until(253, 271);
            } else if (totalMinutes >= 271 && totalMinutes <= 300) {
                range = RangesKt.until(272, 290);
            } else if (totalMinutes >= 301 && totalMinutes <= 330) {
                range = RangesKt.until(291, 309);
            } else if (totalMinutes >= 331 && totalMinutes <= 360) {
                // This band draws from 310 to 337, which is 28 values instead of the usual 18.
                range = RangesKt.until(310, 338);
            } else if (totalMinutes >= 361 && totalMinutes <= 390) {
                // This band draws from 339 to 346, only 8 values.
                range = RangesKt.until(339, 347);
            } else if (totalMinutes >= 391 && totalMinutes <= 420) {
                range = RangesKt.until(348, 366);
            } else if (totalMinutes >= 421 && totalMinutes <= 450) {
                range = RangesKt.until(367, 385);
            } else if (totalMinutes >= 451 && totalMinutes <= 480) {
                range = RangesKt.until(386, 404);
            } else if (totalMinutes >= 481 && totalMinutes <= 510) {
                range = RangesKt.until(405, 423);
            } else if (totalMinutes >= 511 && totalMinutes <= 540) {
                range = RangesKt.until(424, 442);
            } else if (totalMinutes >= 541 && totalMinutes <= 570) {
                // At 09:15 (555 minutes) this branch is chosen, so the result lies between 443 and
                // 460.
                range = RangesKt.until(443, 461);
            } else if (totalMinutes >= 571 && totalMinutes <= 600) {
                range = RangesKt.until(462, 480);
            } else if (totalMinutes >= 601 && totalMinutes <= 630) {
                range = RangesKt.until(481, 499);
            } else if (totalMinutes >= 631 && totalMinutes <= 660) {
                range = RangesKt.until(500, 518);
            } else if (totalMinutes >= 661 && totalMinutes <= 690) {
                range = RangesKt.until(519, 537);
            } else if (totalMinutes >= 691 && totalMinutes <= 720) {
                range = RangesKt.until(538, 556);
            } else if (totalMinutes >= 721 && totalMinutes <= 750) {
                range = RangesKt.until(557, 575);
            } else if (totalMinutes >= 751 && totalMinutes <= 780) {
                range = RangesKt.until(576, 594);
            } else if (totalMinutes >= 781 && totalMinutes <= 810) {
                range = RangesKt.until(595, 613);
            } else if (totalMinutes >= 811 && totalMinutes <= 840) {
                range = RangesKt.until(614, 632);
            } else if (totalMinutes >= 841 && totalMinutes <= 870) {
                range = RangesKt.until(633, 651);
            } else if (totalMinutes >= 871 && totalMinutes <= 900) {
                range = RangesKt.until(652, 670);
            } else if (totalMinutes >= 901 && totalMinutes <= 930) {
                range = RangesKt.until(671, 689);
            } else if (totalMinutes >= 931 && totalMinutes <= 960) {
                range = RangesKt.until(690, 708);
            } else if (totalMinutes >= 961 && totalMinutes <= 990) {
                range = RangesKt.until(709, 727);
            } else if (totalMinutes >= 991 && totalMinutes <= 1020) {
                range = RangesKt.until(728, 746);
            } else if (totalMinutes >= 1021 && totalMinutes <= 1050) {
                range = RangesKt.until(747, 765);
            } else if (totalMinutes >= 1051 && totalMinutes <= 1080) {
                range = RangesKt.until(766, 784);
            } else if (totalMinutes >= 1081 && totalMinutes <= 1110) {
                range = RangesKt.until(785, 803);
            } else if (totalMinutes >= 1111 && totalMinutes <= 1140) {
                range = RangesKt.until(804, 822);
            } else if (totalMinutes >= 1141 && totalMinutes <= 1170) {
                range = RangesKt.until(823, 841);
            } else if (totalMinutes >= 1171 && totalMinutes <= 1200) {
                range = RangesKt.until(842, 860);
            } else if (totalMinutes >= 1201 && totalMinutes <= 1230) {
                range = RangesKt.until(861, 879);
            } else if (totalMinutes >= 1231 && totalMinutes <= 1260) {
                range = RangesKt.until(880, 898);
            } else if (totalMinutes >= 1261 && totalMinutes <= 1290) {
                range = RangesKt.until(899, 917);
            } else if (totalMinutes >= 1291 && totalMinutes <= 1320) {
                range = RangesKt.until(918, 936);
            } else if (totalMinutes >= 1321 && totalMinutes <= 1350) {
                range = RangesKt.until(937, 955);
            } else if (totalMinutes >= 1351 && totalMinutes <= 1380) {
                range = RangesKt.until(956, 974);
            } else if (totalMinutes >= 1381 && totalMinutes <= 1410) {
                // This band draws from 975 to 989, which is 15 values.
                range = RangesKt.until(975, 990);
            } else if (totalMinutes >= 1411 && totalMinutes <= 1440) {
                // The highest value the hour and minute can give is 1439 (23:59), and it lands
                // here, drawing from 991 to 998.
                range = RangesKt.until(991, 999);
            } else {
                // Among the values Calendar can produce, only minute 0 (exactly midnight) reaches
                // this branch. It draws from 101 to 998, a span that covers every band's numbers.
                range = RangesKt.until(101, 999);
            }
            // Picks uniformly from the chosen range. Kotlin's random throws
            // IllegalArgumentException when a range is empty; the catch below handles that case by
            // returning 727.
            result = RangesKt.random(range, Random.Default);

        } catch (IllegalArgumentException e) { result = 727; }

        // The result is either a value from the selected band or the fixed 727 set by the catch.
        return result;
    }
}
