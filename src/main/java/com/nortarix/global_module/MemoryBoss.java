package com.nortarix.global_module;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * Registered on the activity when remote config turns it on; logs each memory warning the system
 * sends.
 */
public class MemoryBoss implements ComponentCallbacks2 {

    @Override
    public void onTrimMemory(int level) {
        Logger.logmsg(Logger.MEMORY_USAGE, "onTrimMemory level [%d]", level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        Logger.logmsg(Logger.MEMORY_USAGE, "onLowMemory");
    }
}
