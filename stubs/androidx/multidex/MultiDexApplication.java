/*
 * Stand-in for AndroidX MultiDex's MultiDexApplication, written for this project: a plain
 * Application, as MultiDex has nothing to install.
 */
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
