/*
 * Application start-up that runs before any activity: it sets up shared preferences, logging,
 * crash and ANR handling, then AppsFlyer analytics. Preferences come first because the logging
 * flag is read from them. attachBaseContext installs MultiDex so classes in secondary dex files
 * can be loaded.
 */
package vulcan.pop.bubble.main;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.nortarix.global_module.ANRhandler.ANRhandler;
import com.nortarix.global_module.Logger;
import com.nortarix.global_module.crashhandler.CrashHandler;
import com.nortarix.global_module.crashhandler.CrashHandlerConfiguration;
import com.nortarix.global_module.utils.SharedPreferncesManager;

import vulcan.pop.bubble.analytics.AppsFlyerAnalytics;

public class CarnivalApplication extends MultiDexApplication {
    /**
     * Holds the analytics singleton so it stays reachable for the life of the process.
     */
    public AppsFlyerAnalytics _AppsFlyerAnalytics;

    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
    }

    private static final String TAG = CarnivalApplication.class.getSimpleName();
    public static int GENERAL_TRACKER = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede every getBool call below, which read from this store; a missing key yields
        // the false default.
        SharedPreferncesManager.init(this);
        Logger.setJavaLogFlagEnable(SharedPreferncesManager.getBool("logging_enabled", false));

        // Gives the crash handler the main game activity as its home activity.
        CrashHandlerConfiguration crashHandlerConfiguration = new CrashHandlerConfiguration.Builder(this)
                .setHomeActivity(BubbleShooterOriginal.class)
                .build();
        CrashHandler.getInstance().init(crashHandlerConfiguration);
        // The ANR watchdog is only created when its static isActive flag is set.
        if (ANRhandler.isActive)
            ANRhandler.create();

        Logger.sLoggingEnabled = SharedPreferncesManager.getBool("logging_enabled", false);

        _AppsFlyerAnalytics = AppsFlyerAnalytics.getInstance();
        // The SDK is only initialised when enabled; otherwise only a log line is written.
        if (_AppsFlyerAnalytics.isEnabled()) {
            Logger.logmsg("nortarix_appsflyer", "Carnival app asking to init AppsFlyer SDK");
            _AppsFlyerAnalytics.initAppsFlyer(this);
        } else {
            Logger.logmsg("nortarix_appsflyer", "AppsFlyer is not enabled");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, since MultiDex needs the base context to locate the
        // extra dex files.
        MultiDex.install(this);
    }
}
