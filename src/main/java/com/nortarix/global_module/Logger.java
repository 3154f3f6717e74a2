package com.nortarix.global_module;

import android.util.Log;

import java.util.Locale;

/**
 * Log facade of the shared modules. Nothing is written unless logging is on. The text is
 * formatted only when arguments are given, so a message that already holds a '%' is written as
 * it is.
 */
public class Logger {
    public static final String MEMORY_USAGE = "memory_usage";
    public static final String INTER_STATIC = "inter_static";
    public static final String INTER_EXIT = "inter_exit";

    public static boolean sLoggingEnabled = false;

    public static boolean isLoggingEnabled() {
        return sLoggingEnabled;
    }

    public static void setJavaLogFlagEnable(boolean isLoggingEnabled) {
        sLoggingEnabled = isLoggingEnabled;
    }

    public static void logmsg(String tag, String fmt, Object... args) {
        if (sLoggingEnabled) {
            Log.i(tag, format(fmt, args));
        }
    }

    /**
     * Writes the same message once under each tag.
     */
    public static void logmsg(String[] tags, String fmt, Object... args) {
        if (sLoggingEnabled) {
            String msg = format(fmt, args);
            for (String tag : tags) {
                Log.i(tag, msg);
            }
        }
    }

    /**
     * The message is prefixed with the simple name of the calling class.
     */
    public static void logmsg(Class<?> c, String tag, String fmt, Object... args) {
        if (sLoggingEnabled) {
            Log.i(tag, c.getSimpleName() + ": " + format(fmt, args));
        }
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null || args == null || args.length == 0) {
            return String.valueOf(fmt);
        }
        try {
            return String.format(Locale.getDefault(), fmt, args);
        } catch (RuntimeException e) {
            // a format that does not match its arguments is still written, unformatted
            return fmt;
        }
    }
}
