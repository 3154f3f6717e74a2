package com.nortarix.global_module.utils;

/**
 * Converts durations into the unit an API expects.
 */
public class Interval {

    public static long getSecondsFromSeconds(long seconds) {
        return seconds;
    }

    public static long getSecondsFromHours(long hours) {
        return NortarixTimeUtils.hoursToSeconds(hours);
    }

    /**
     * Fractions of a millisecond are dropped.
     */
    public static long getMillisecondsFromSeconds(float seconds) {
        return (long) (seconds * NortarixTimeUtils.MILLISECONDS_IN_A_SECOND);
    }
}
