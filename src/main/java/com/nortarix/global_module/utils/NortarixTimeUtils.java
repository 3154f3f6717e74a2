/*
 * Converts whole counts between days, hours, minutes, seconds and milliseconds, and formats an
 * epoch time as text. A conversion to a smaller unit either multiplies by one factor or chains
 * through the next unit down, from days to hours to minutes and so on. A conversion to a larger
 * unit divides once by the product of the factors between the two units. The conversions work on
 * long values, so every result is a whole number.
 */
package com.nortarix.global_module.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class NortarixTimeUtils {

    // Constants
    public static final long HOURS_IN_A_DAY = 24L;
    public static final long MINUTES_IN_AN_HOUR = 60L;
    public static final long SECONDS_IN_A_MINUTE = 60L;
    public static final long MILLISECONDS_IN_A_SECOND = 1000L;

    public static long daysToHours(long days) {
        return days * HOURS_IN_A_DAY;
    }

    public static long daysToMinutes(long days) {
        return daysToHours(days) * MINUTES_IN_AN_HOUR;
    }

    public static long daysToSeconds(long days) {
        return daysToMinutes(days) * SECONDS_IN_A_MINUTE;
    }

    /**
     * Multiplication wraps silently on overflow, and the factor here is 86,400,000, so inputs
     * beyond about 1.07e11 days wrap.
     */
    public static long daysToMilliseconds(long days) {
        return daysToSeconds(days) * MILLISECONDS_IN_A_SECOND;
    }

    /**
     * Integer division truncates toward zero, so 47 hours gives 1 day and -23 hours gives 0.
     */
    public static long hoursToDays(long hours) {
        return hours / HOURS_IN_A_DAY;
    }

    public static long hoursToMinutes(long hours) {
        return hours * MINUTES_IN_AN_HOUR;
    }

    public static long hoursToSeconds(long hours) {
        return hoursToMinutes(hours) * SECONDS_IN_A_MINUTE;
    }

    public static long hoursToMilliseconds(long hours) {
        return hoursToSeconds(hours) * MILLISECONDS_IN_A_SECOND;
    }

    public static long minutesToDays(long minutes) {
        // The divisor is 24 × 60 = 1,440, so 2,879 minutes gives 1 day.
        return minutes / (HOURS_IN_A_DAY * MINUTES_IN_AN_HOUR);
    }

    public static long minutesToHours(long minutes) {
        return minutes / MINUTES_IN_AN_HOUR;
    }

    public static long minutesToSeconds(long minutes) {
        return minutes * SECONDS_IN_A_MINUTE;
    }

    public static long minutesToMilliseconds(long minutes) {
        return minutesToSeconds(minutes) * MILLISECONDS_IN_A_SECOND;
    }

    public static long secondsToDays(long seconds) {
        return seconds / (HOURS_IN_A_DAY * MINUTES_IN_AN_HOUR * SECONDS_IN_A_MINUTE);
    }

    public static long secondsToHours(long seconds) {
        return seconds / (MINUTES_IN_AN_HOUR * SECONDS_IN_A_MINUTE);
    }

    public static long secondsToMinutes(long seconds) {
        return seconds / SECONDS_IN_A_MINUTE;
    }

    public static long secondsToMilliseconds(long seconds) {
        return seconds * MILLISECONDS_IN_A_SECOND;
    }

    public static long millisecondsToDays(long milliseconds) {
        // The divisor is 86,400,000, so 90,000,000 ms gives 1 day and the leftover 3,600,000 ms is
        // dropped.
        return milliseconds / (HOURS_IN_A_DAY * MINUTES_IN_AN_HOUR * SECONDS_IN_A_MINUTE * MILLISECONDS_IN_A_SECOND);
    }

    public static long millisecondsToHours(long milliseconds) {
        return milliseconds / (MINUTES_IN_AN_HOUR * SECONDS_IN_A_MINUTE * MILLISECONDS_IN_A_SECOND);
    }

    public static long millisecondsToMinutes(long milliseconds) {
        return milliseconds / (SECONDS_IN_A_MINUTE * MILLISECONDS_IN_A_SECOND);
    }

    public static long millisecondsToSeconds(long milliseconds) {
        return milliseconds / MILLISECONDS_IN_A_SECOND;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter state is shared between callers.
     * The output is day/month/four-digit year and 24-hour time to the minute, in the device's
     * default time zone.
     */
    public static String convertEpochMillisToReadableDate(long epochMillis) {
        Date date = new Date(epochMillis);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        formatter.setTimeZone(TimeZone.getDefault());

        return formatter.format(date);
    }
}
