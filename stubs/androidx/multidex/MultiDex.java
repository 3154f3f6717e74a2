/*
 * Stand-in for AndroidX MultiDex's MultiDex, written for this project: nothing to install, since
 * the runtimes this project runs on load every dex file themselves.
 */
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
