package com.nortarix.global_module.crashhandler.cache;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nortarix.global_module.crashhandler.CrashHandler;

/**
 * Here, last fatal error date saves with SharedPreferences
 */
public final class CrashHandlerCache {

    private static final String LAST_CRASH_DATE = "LAST_CRASH_DATE";

    private CrashHandlerCache() {

    }

    /**
     * Returns null until CrashHandler has an instance, a configuration and a context, so every
     * caller checks for null first.
     */
    private static SharedPreferences getPreferences() {

        if (CrashHandler.getInstance() != null && CrashHandler.getInstance().getConfiguration() != null && CrashHandler.getInstance().getConfiguration().getContext() != null) {
            return PreferenceManager.getDefaultSharedPreferences(CrashHandler.getInstance().getConfiguration().getContext());
        }
        return null;
    }

    public static void setLastCrashDate(long currentTime) {

        // Any exception while storing is swallowed, so recording the date never throws out of the
        // crash path. The write is synchronous, because the process is killed right after.
        try {
            if (getPreferences() != null) {
                getPreferences().edit().putLong(LAST_CRASH_DATE, currentTime).commit();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns 0 when nothing was stored or preferences are unavailable.
     */
    public static long getLastCrashDate() {

        if (getPreferences() != null) {
            return getPreferences().getLong(LAST_CRASH_DATE, 0);
        }
        return 0;
    }
}
