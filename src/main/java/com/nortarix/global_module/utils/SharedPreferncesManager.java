/*
 * Wraps one process-wide SharedPreferences file behind static getters and setters. init must run
 * first. Until it does, most reads return the caller's default or null and most writes do nothing.
 * The exception is setInt with a Context, which initialises the store itself. Most methods take
 * the LOCK monitor and call isInitialised inside it, which works because Java monitors are
 * reentrant. Writes either commit synchronously and report the result, or apply in the background.
 */
package com.nortarix.global_module.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public class SharedPreferncesManager {
    /**
     * Null until init opens the file; this class sets it once and never resets it.
     */
    private static SharedPreferences sSharedPrefs = null;
    private static final Object LOCK = new Object();
    public static final String KEY_CLEARED_NOTIFICATIONS = "key_cn";
    public static final String KEY_GAID = "key_gaid";
    public static final String ISPREMIUM_SP_STRING = "ISPREMIUM_SP_STRING";
    public static final String INTERSTITAL_SEQ_TEST = "inter_ts_logic";


    public SharedPreferncesManager() {
    }

    /**
     * Only the first call opens the file; later calls keep that instance even if given another
     * Context. The file name is the package name plus ".shared_preferences".
     */
    public static void init(Context context) {
        synchronized(LOCK) {
            // Checking inside the lock keeps two concurrent first calls from opening the file
            // twice.
            if (sSharedPrefs == null) {
                Log.i("IlyonQaLogs>>>>", "SharedPreferncesManager init done");
                sSharedPrefs = context.getSharedPreferences(getSharedPreferncesFileName(context), Context.MODE_PRIVATE);
            }

        }
    }

    public static boolean isInitialised() {
        synchronized(LOCK) {
            return sSharedPrefs != null;
        }
    }

    private static String getSharedPreferncesFileName(Context context) {
        return context.getPackageName().concat(".shared_preferences");
    }

    /**
     * Returns TRUE or FALSE only when commit is true. Null means either that the store is not
     * initialised or that the write was queued with apply, so the result cannot tell those two
     * cases apart.
     */
    public static Boolean saveString(String key, String value, boolean commit) {
        synchronized(LOCK) {
            if (!isInitialised()) {
                return null;
            } else {
                if (commit) {
                    return sSharedPrefs.edit().putString(key, value).commit();
                } else {
                    sSharedPrefs.edit().putString(key, value).apply();
                    return null;
                }
            }
        }
    }

    public static String getString(String key) {
        synchronized(LOCK) {
            return !isInitialised() ? null : sSharedPrefs.getString(key, null);
        }
    }

    /**
     * Skips an empty or null key and a null value, then always writes with apply.
     */
    public static void setBool(String key, Boolean value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            setBool(key, value, false);
        }

    }

    /**
     * Tests sSharedPrefs directly instead of taking LOCK. An uninitialised store, an empty key or
     * a null value makes it a no-op, and the boolean that commit returns is not passed back.
     */
    public static void setBool(String key, Boolean value, boolean commit) {
        if (!TextUtils.isEmpty(key) && value != null && sSharedPrefs != null) {
            SharedPreferences.Editor editor = sSharedPrefs.edit();
            if (editor != null) {
                editor = editor.putBoolean(key, value);
                if (editor != null) {
                    if (commit) {
                        editor.commit();
                    } else {
                        editor.apply();
                    }
                }
            }
        }

    }

    public static Boolean getBool(String key, Boolean defaultValue) {
        synchronized(LOCK) {
            return !isInitialised() ? defaultValue : sSharedPrefs.getBoolean(key, defaultValue);
        }
    }

    /**
     * Same return contract as saveString: a Boolean only for a commit, null otherwise.
     */
    public static Boolean saveInt(String key, int value, boolean commit) {
        synchronized(LOCK) {
            if (!isInitialised()) {
                return null;
            } else {
                if (commit) {
                    return sSharedPrefs.edit().putInt(key, value).commit();
                } else {
                    sSharedPrefs.edit().putInt(key, value).apply();
                    return null;
                }
            }
        }
    }

    /**
     * If the store is not yet open and a Context is given, it calls init first, so this is the one
     * setter that can write before an explicit init. With a null Context it returns without
     * writing. An empty key is ignored, and the write always uses apply.
     */
    public static void setInt(String key, int value, Context context) {
        if (sSharedPrefs == null) {
            if (context == null) {
                return;
            }

            init(context);
        }

        if (!TextUtils.isEmpty(key) && sSharedPrefs != null) {
            SharedPreferences.Editor editor = sSharedPrefs.edit();
            if (editor != null) {
                editor.putInt(key, value).apply();
            }
        }

    }

    /**
     * Passes a null Context, so this writes only after init has run elsewhere.
     */
    public static void setInt(String key, int value) {
        setInt(key, value, null);
    }

    public static int getInt(String key, int defaultValue) {
        synchronized(LOCK) {
            return !isInitialised() ? defaultValue : sSharedPrefs.getInt(key, defaultValue);
        }
    }

    /**
     * Returns null before init; code using the raw instance does not go through LOCK.
     */
    public static SharedPreferences getInstance() {
        return sSharedPrefs;
    }

    /**
     * No-op before init; the removal is written with apply.
     */
    public static void remove(String key) {
        synchronized(LOCK) {
            if (!isInitialised()) {
                return;
            } else {
                SharedPreferences.Editor editor = sSharedPrefs.edit();
                editor.remove(key);
                editor.apply();
            }
        }
    }

    /**
     * False when the store is uninitialised or the key is empty, whatever is stored; this check
     * takes no lock.
     */
    public static boolean containsKey(String key) {
        boolean isInitialised = sSharedPrefs != null;
        boolean isValidKey = !TextUtils.isEmpty(key);
        boolean isContainsKey = isInitialised && sSharedPrefs.contains(key);
        return isInitialised && isValidKey && isContainsKey;
    }

    public static float getFloat(String key, float defaultValue) {
        synchronized(LOCK) {
            return !isInitialised() ? defaultValue : sSharedPrefs.getFloat(key, defaultValue);
        }
    }

    /**
     * setFloat, setString and setLong all write with apply and silently drop the value before
     * init.
     */
    public static void setFloat(String key, float value) {
        synchronized(LOCK) {
            if (isInitialised()) {
                sSharedPrefs.edit().putFloat(key, value).apply();
            }

        }
    }

    public static void setString(String key, String value) {
        synchronized(LOCK) {
            if (isInitialised()) {
                sSharedPrefs.edit().putString(key, value).apply();
            }

        }
    }

    /**
     * Returns null, not an empty map, before init.
     */
    public static Map<String, ?> getAll() {
        synchronized(LOCK) {
            return !isInitialised() ? null : sSharedPrefs.getAll();
        }
    }

    public static void setLong(String key, long value) {
        synchronized(LOCK) {
            if (isInitialised()) {
                sSharedPrefs.edit().putLong(key, value).apply();
            }

        }
    }

    public static long getLong(String key, long defaultValue) {
        synchronized(LOCK) {
            return !isInitialised() ? defaultValue : sSharedPrefs.getLong(key, defaultValue);
        }
    }
}
