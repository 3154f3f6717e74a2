/*
 * getInstance creates the one CrashHandler lazily under the class lock. init must run before
 * getConfiguration, which answers null until then.
 */
package com.nortarix.global_module.crashhandler;

import android.app.Application;

import com.nortarix.global_module.crashhandler.handlers.AppCrashHandler;

/**
 * Installs AppCrashHandler as the process's default uncaught-exception handler and keeps the
 * configuration it works with.
 */
public class CrashHandler {
    private static CrashHandler sInstance;
    private CrashHandlerConfiguration mConfiguration;

    public static synchronized CrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
        }
        return sInstance;
    }

    public void init(CrashHandlerConfiguration configuration) {
        mConfiguration = configuration;
        // The handler is given the application, reached through the configuration's context. The
        // cast throws if that context's application context is not an Application.
        Application application = (Application) configuration.getContext().getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(new AppCrashHandler(application));
    }

    public CrashHandlerConfiguration getConfiguration() {
        return mConfiguration;
    }
}
