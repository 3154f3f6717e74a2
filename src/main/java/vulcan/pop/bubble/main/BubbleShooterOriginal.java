/*
 * Runs the game's Android activity, which hosts the Cocos2d-x engine and connects it to ads,
 * analytics, remote configuration, purchases, cross promotion, notifications and sharing. onCreate
 * sets the static _activity that most static helpers dereference, then starts a remote-config
 * fetch and a 3-second fallback message, and whichever arrives first creates the ads and
 * MemoryBoss. A status checker then runs the one-time onCocosLoaded setup. Results meant for
 * native code are queued by class and method name in NativeMethodsExecutorManager, whose collected
 * callbacks are popped on resume and on regaining focus. Network state is a static Boolean that
 * stays null until first measured.
 */
package vulcan.pop.bubble.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.webkit.WebViewCompat;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortarix.crosspromotion.CrossPromotion;
import com.nortarix.crosspromotion.CrossPromotionTracker;
import com.nortarix.crosspromotion.PromotionalAd;
import com.nortarix.global_module.ANRhandler.ANRhandler;
import com.nortarix.global_module.Logger;
import com.nortarix.global_module.MemoryBoss;
import com.nortarix.global_module.remoteconfig.OnFireBaseRemoteConfigFetchCompleted;
import com.nortarix.global_module.remoteconfig.RemoteConfigManger;
import com.nortarix.global_module.utils.SharedPreferncesManager;
import com.nortarix.monetization.ads.AdsModule;
import com.nortarix.monetization.ads.InterstitialPreLayer;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxReflectionHelper;

import vulcan.pop.bubble.R;
import vulcan.pop.bubble.analytics.FireBaseAnalytics;
import vulcan.pop.bubble.api.Platform;
import vulcan.pop.bubble.outsource.Facebook;
import vulcan.pop.bubble.outsource.InAppPurchases;
import vulcan.pop.bubble.outsource.gamecenter.UpdateManager;
import vulcan.pop.bubble.outsource.notifications.Notifications;
import vulcan.pop.bubble.tools.DataCleaner;
import vulcan.pop.bubble.tools.NativeMethodsExecutorManager;
import vulcan.pop.bubble.tools.NativeSound;
import vulcan.pop.bubble.utilities.CompatUtils;
import vulcan.pop.bubble.utilities.NetworkSwitchDetector;
import vulcan.pop.bubble.utilities.OnNetWorkStateChanged;

/**
 * The class is both the CrossPromotionTracker and the OnNetWorkStateChanged listener; the second
 * role is what lets the network receiver registered in onCocosLoaded report changes back here.
 */
public class BubbleShooterOriginal extends Cocos2dxActivity implements CrossPromotionTracker, OnNetWorkStateChanged
{
    /**
     * Preference key for the launch counter, which onCreate raises by one for every instance that
     * is the task root.
     */
    public static final String SESSION_COUNT = "SESSION_COUNT";
    private static final String M_RATE_LINK ="market://details?id=vulcan.pop.bubble";
    private static final String M_RATE_LINK_HTTP = "https://play.google.com/store/apps/details?id=vulcan.pop.bubble";
    public static BubbleShooterOriginal _activity;
    /**
     * Start and end of the first-install window read by getPriceMultiplier; while either is 0, the
     * multiplier is 1.
     */
    private static long begin_timestamp = 0;
    private static long end_timestamp = 0;
    /**
     * Returned by getPriceMultiplier only for installs inside the begin/end window.
     */
    private static double price_multiplier = 1.0;
    /**
     * Install window and multiplier read by getCoinsAmountMultiplier, using the same rules as the
     * price window.
     */
    private static long coins_show_test_timestamp_start = 0;
    private static long coins_show_test_timestamp_end = 0;
    private static int coins_show_test_multiplier = 1;
    public static InAppPurchases inapp;
    /**
     * Request code passed by shareButtonClicked and matched in onActivityResult to detect a
     * completed share.
     */
    private static final int SHARE_REQUEST_CODE = 75321;
    public static String strSegmentation = "";
    /**
     * Set to true by onCocosLoaded; it is static, so it stays true for later instances in the same
     * process.
     */
    public static boolean isCocos2dxLoaded = false;
    private GeneralHandler mGeneralHandler;

    /**
     * Runs the cache-size check off the UI thread; onCocosLoaded starts it once, as its last step.
     */
    private class dataCleanerInBackground extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... params)
        {
            DataCleaner.getInstance().checkCacheSize();
            return null;
        }
    }

    /**
     * Shared by the 3-second fallback message and the remote-config callback; compareAndSet lets
     * only the first of the two run performPostFirebaseFetchActions. Being static, it also stops a
     * later instance in the same process from running it again.
     */
    static final AtomicBoolean mHasPerformedPostFirebaseFetchActions = new AtomicBoolean(false);
    private static final String privacyLink = "http://www.studio-site.example/privacy-policy/";
    private static String user_property = "";
    /**
     * Three states: null means not measured yet, and onCocosLoaded queries the connectivity
     * service only then; true or false is kept current by onNetWorkConnected and
     * onNetWorkDisconnected.
     */
    private static Boolean mHasInternetConnection;
    private static final String termsLink = "https://www.studio-site.example/terms-and-conditions/";
    /**
     * Filled once by resolveWhatsAppInstalled in onCreate; shown code only ever sets it to true.
     */
    private static boolean mIsWhatsAppInstalled;
    /**
     * Static guard that lets the body of onCocosLoaded run once per process; it is also read to
     * decide whether network and share events may be sent to native code.
     */
    public static final AtomicBoolean mOnCocosLoadedFinished = new AtomicBoolean(false);
    /**
     * Set in onActivityResult when the share intent returns RESULT_OK, and consumed by onResume,
     * which sends one completion callback per share.
     */
    private final AtomicBoolean mShareCompleted = new AtomicBoolean(false);
    /**
     * Registered only on API 33 and above, so it is null on older devices.
     */
    private ActivityResultLauncher<String> mRequestPermissionLauncher;

    public BroadcastReceiver br;
    public ViewGroup mActivityContentView;
    public FireBaseAnalytics _FireBaseAnalytics;
    public Facebook facebook;
    private Handler cocosLoadHandler;    //Handler polling until the Cocos library is loaded
    private int mInterval = 100; // polling interval in milliseconds
    public static CallbackManager callbackManager;
    public static final boolean DEBUG_WEB_VIEW_ALERT_DOALIG = false;
    public static final String GOOGLE_ANDROID_WEBVIEW_PACKAGE_NAME = "com.google.android.webview";
    public static final int WEB_VIEW_VERSION_THRESHOLD = 91;
    public static final String SHARED_PREF_KEY_SHOWN_ALERT_WEB_VIEW = "shown_alert_web_view";

    /**
     * Creates the handler lazily on the looper of its first caller. In onCreate, initRemoteConfig
     * runs before the fallback message is sent, so a fetch callback that fires first on another
     * thread would bind the handler to that thread's looper.
     */
    private GeneralHandler getGeneralHandler()
    {
        if (mGeneralHandler == null)
        {
            mGeneralHandler = new GeneralHandler(Looper.myLooper(), this);
        }

        return mGeneralHandler;
    }

    /**
     * Holds the activity through a weak reference, so the 3-second delayed message does not keep a
     * finished activity alive; if the activity has been collected, the message does nothing.
     */
    public static class GeneralHandler extends Handler
    {
        public static final int INITIALIZE_ADS = 0;
        private final WeakReference<BubbleShooterOriginal> mActivity;

        public GeneralHandler(Looper looper, BubbleShooterOriginal activity)
        {
            super(looper);
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == INITIALIZE_ADS)
            {
                BubbleShooterOriginal activity = this.mActivity.get();
                if (activity != null)
                {
                    // The fetch callback may already have done this work; the compare-and-set
                    // makes ad creation and MemoryBoss registration happen at most once.
                    if (mHasPerformedPostFirebaseFetchActions.compareAndSet(false, true))
                    {
                        activity.performPostFirebaseFetchActions();
                    }
                }
            }
        }
    }


    /**
     * Adds a breadcrumb to the Crashlytics log and ignores any exception the call throws, so
     * callers never fail because of logging.
     */
    public static void crashlyticsLog(String message)
    {
        try
        {
            FirebaseCrashlytics.getInstance().log(message);
        }
        catch (Exception ignore)
        {
        }
    }
    private boolean mResolvingError;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A second instance started inside an existing task finishes at once.
        // _activity keeps pointing at the earlier instance.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // A Handler built with no looper argument binds to the current thread's looper, here the
        // main thread, so the checker runs on the UI thread.
        cocosLoadHandler = new Handler();   //Handler initialization to check when Cocos library is loaded

        // Must be set before the calls below: getIfNewUser, the cross-promotion setup and the
        // other static helpers all read _activity.
        _activity = this;
        Platform.createApiInstance(this);

        // onCreate already runs on the UI thread, so runOnUiThread runs this at once: hardware
        // acceleration is turned on, and the GL surface's root view is stored for later use.
        runOnUiThread(new Runnable() { @Override public void run() { activateAccelerator(); mActivityContentView =  ((ViewGroup)getGLSurfaceView().getRootView()); } });
        //Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        _activity.facebook = new Facebook();

        inapp = new InAppPurchases(this);

        _FireBaseAnalytics = new FireBaseAnalytics();

        if(_FireBaseAnalytics.isEnabled())
            _FireBaseAnalytics.initSdK(this);

        // A single static callback manager; onActivityResult forwards results to it when data is
        // present.
        BubbleShooterOriginal.callbackManager = CallbackManager.Factory.create();

        final BridgeInterfaceMethods bridgeInterfaceMethods = new BridgeInterfaceMethods();
        // Called once here before the bridge is handed to the ads module and remote config.
        // onCocosLoaded later reads shared preferences through AdsModule.sBridge.
        bridgeInterfaceMethods.getSharedPreferncesInstance();

        mAdsModule = new AdsModule(bridgeInterfaceMethods);
        RemoteConfigManger.getInstance(bridgeInterfaceMethods);
        // The A/B category is picked from getIfNewUser, which is true only when the install time
        // equals the last update time, meaning the app has not been updated since install.
        RemoteConfigManger.initLocalABCategory(getIfNewUser());

        initRemoteConfig(bridgeInterfaceMethods);

        // Fallback: if the remote-config fetch has not completed within 3000 ms, this message
        // creates the ads anyway; the fetch callback removes the message when it arrives first.
        getGeneralHandler().sendEmptyMessageDelayed(GeneralHandler.INITIALIZE_ADS, 3000);

        CrossPromotion.initCrossPromotion(_activity, bridgeInterfaceMethods);
        if (SharedPreferncesManager.getBool("logging_enabled", false))
        {
            // The logging flag is the value that setJavaLogFlagEnable stored, so a change takes
            // effect for cross promotion on the next launch.
            CrossPromotion.getInstance().setJavaLoggingEnabled();   //enable java cross promotion log
        }

        Notifications.InitNotificationData(getIntent());

        nativeSound = new NativeSound(this);
        // This runs the checker synchronously, so onCocosLoaded first runs here inside onCreate,
        // after everything above has been set up.
        startRepeatingTask();//Starting handler polling for the Cocos library

        // Read-then-write of the counter, for example 4 becomes 5; a missing key counts as 0.
        SharedPreferncesManager.setInt(SESSION_COUNT,
            SharedPreferncesManager.getInt(SESSION_COUNT, 0/*defaultValue*/) + 1);

        QaTool.getInstance().logDeviceId();
        resolveWhatsAppInstalled();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // The launcher has to be registered during onCreate, before the activity is started,
            // as the Activity Result API requires. A denial is stored as a lasting preference, and
            // a grant writes nothing.
            mRequestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (!isGranted)
                    {
                        SharedPreferncesManager.setBool("shared_preference_key_has_denied_notification_permission", true);
                    }
                });
        }
    }

    /**
     * Each run calls onCocosLoaded and then, in finally, posts itself again after mInterval ms,
     * even when onCocosLoaded throws. After the first successful run, the compare-and-set in
     * onCocosLoaded makes later runs return at once.
     */
    Runnable mStatusChecker = new Runnable()
    {//Polls onCocosLoaded() until it has run once
        @Override
        public void run()
        {
            try {
                onCocosLoaded();
            }
            finally {
                cocosLoadHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    void startRepeatingTask() {//Start repeating the handler
        mStatusChecker.run();
    }

    /**
     * Removes any pending post of the checker from the handler's queue.
     */
    void stopRepeatingTask() {//Stop repeating the handler
        cocosLoadHandler.removeCallbacks(mStatusChecker);
    }

    public AdsModule getAdsModule()
    {
        return mAdsModule;
    }

    /**
     * Created in onCreate only when this instance is the task root; a duplicate instance that
     * finished early keeps it null.
     */
    public AdsModule mAdsModule;
    private MemoryBoss mMemoryBoss;

    public int getWebViewVersion()
    {
        int totalVersionNumber = 0;

        PackageInfo pi = WebViewCompat.getCurrentWebViewPackage(this);
        if (pi != null)
        {
            String versionNameFull = pi.versionName;

            if (!TextUtils.isEmpty(versionNameFull))
            {
                Logger.logmsg("web_view_alert", "Wev view full version name is [%s]", versionNameFull);

                try
                {
                    // split takes a regex, so the dot must be escaped; a name with no dot is
                    // parsed whole.
                    totalVersionNumber = Integer.parseInt(versionNameFull.split("\\.")[0]);
                }
                catch (NumberFormatException e)
                {
                    Logger.logmsg("web_view_alert", "Could not parse string [%s]", versionNameFull);
                    e.printStackTrace();
                }
            }
            else
            {
                Logger.logmsg("web_view_alert", "Wev view full version name is empty");
            }
        }
        else
        {
            Logger.logmsg("web_view_alert", "PackageInfo for Wev view is empty");
        }


        return totalVersionNumber;

    }

    /**
     * A result of 0 means the version is unknown, and no dialog is shown. Otherwise the dialog
     * appears when the major version is at most WEB_VIEW_VERSION_THRESHOLD: 91 shows it, 92 does
     * not.
     */
    private void showAlertDialogForOldWebView()
    {
        int versionNumber = getWebViewVersion();
        if (versionNumber != 0)
        {
            Logger.logmsg("web_view_alert", "WebView package version code is [%d]", versionNumber);
            if (versionNumber <= WEB_VIEW_VERSION_THRESHOLD)
            {
                showWarningDialogForOldWebViewVersion();
            }
            else
            {
                Logger.logmsg("web_view_alert", "WebView package version code is > than [%d]. Therefore not showing the dialog", WEB_VIEW_VERSION_THRESHOLD);
            }
        }
        else
        {
            Logger.logmsg("web_view_alert", "WebView version number is 0");
        }

    }

    /**
     * Builds a non-cancelable dialog whose positive button opens the WebView's store page. It
     * tries the market scheme first, and if no activity handles that, it falls back to the web
     * store page.
     */
    private void showWarningDialogForOldWebViewVersion()
    {
        new AlertDialog.Builder(this)
            .setTitle("Update Android System WebView")
            .setMessage("The Android System WebView installed\n" +
            "on your device is out of date\n" +
            "and may cause the app to be unstable.\n" +
            "Update it now?")

            // Specifying a listener allows you to take an action before dismissing the dialog.
            // The dialog is automatically dismissed when a dialog button is clicked.
            .setPositiveButton("SURE", new DialogInterface.OnClickListener()
            {
            public void onClick(DialogInterface dialog, int which)
            {
                // Open the WebView page in the store
                if (DialogInterface.BUTTON_POSITIVE == which)
                {
                    try
                    {
                        final String packageName = GOOGLE_ANDROID_WEBVIEW_PACKAGE_NAME;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        final String packageName = GOOGLE_ANDROID_WEBVIEW_PACKAGE_NAME;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            }
        })

        // A null listener allows the button to dismiss the dialog and take no further action.
        .setNegativeButton("NO", null)
        .setIcon(R.drawable.ic_launcher)
            .setCancelable(false)
        .show();

        // Written as soon as the dialog is shown, whichever button the user later picks.
        SharedPreferncesManager.setBool(SHARED_PREF_KEY_SHOWN_ALERT_WEB_VIEW, true);
    }

    /**
     * Starts the remote-config fetch. Its callback runs on success and on failure alike, because
     * succeeded is not checked.
     */
    private void initRemoteConfig(BridgeInterfaceMethods bridgeInterfaceMethods)
    {
        FirebaseCrashlytics.getInstance().log("initRemoteConfig start");
        RemoteConfigManger.getInstance(bridgeInterfaceMethods).fetchFireBaseRemoteConfig(this, new OnFireBaseRemoteConfigFetchCompleted()
        {
            @Override
            public void onFetchCompleted(boolean succeeded)
            {
                // Cancels the 3-second fallback, since the fetch result is now known.
                getGeneralHandler().removeMessages(GeneralHandler.INITIALIZE_ADS);
                if (mHasPerformedPostFirebaseFetchActions.compareAndSet(false, true))
                {
                    performPostFirebaseFetchActions();
                }

            }
        });
    }

    /**
     * Ads are created only after remote config is known or the fallback has fired, because
     * memoryBossInit reads a remote-config flag.
     */
    private void performPostFirebaseFetchActions()
    {
        getAdsModule().createAds();
        memoryBossInit();
    }

    /**
     * Does nothing unless ANRhandler.isActive. Otherwise it creates the handler, then stops it for
     * type 0 and starts it for type 2; any other type leaves it as created.
     */
    private void initANRhandler()
    {
        int typeOfANRhandler = ANRhandler.getTypeOfANRhandler();
        if(ANRhandler.isActive)
        {
            ANRhandler.create();
            if(typeOfANRhandler == 0)
            {
                ANRhandler.stop();
            }
            else if(typeOfANRhandler == 2)
            {
                ANRhandler.start();
            }

        }

    }

    /**
     * Registers MemoryBoss for memory callbacks only when remote config enables it. The SDK check
     * always passes on API 14 and above.
     */
    private void memoryBossInit()
    {
        if((RemoteConfigManger.getInstance().getIsMemoryBossActive()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            Logger.logmsg(Logger.MEMORY_USAGE,"MemoryBoss is activated");
            mMemoryBoss = new MemoryBoss();

            registerComponentCallbacks(mMemoryBoss);
        }
        else
        {
            Logger.logmsg(Logger.MEMORY_USAGE, "MemoryBoss is not activated");
        }
    }

    private NetworkSwitchDetector mNetWorkSatetReceiver;
    /**
     * Listens for connectivity changes, with this activity as the listener. onDestroy unregisters
     * the receiver only if it was created, which happens in onCocosLoaded.
     */
    private void registerNetwotkStateBroadcastReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetWorkSatetReceiver = new NetworkSwitchDetector(this);
        this.registerReceiver(mNetWorkSatetReceiver, intentFilter);
    }

    /**
     * Only on API 29 and above: ORs six system UI flags and applies them to the decor view. A null
     * from the reflection lookups surfaces as NullPointerException during unboxing; it is logged,
     * and the bar stays as it was.
     */
    public void hideNavigationBar()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            try
            {
                // flags are read through reflection
                int hideMode = (int)Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_STABLE")
                    | (int)Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION")
                    | (int)Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN")
                    | (int)Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION")
                    | (int)Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_FULLSCREEN")
                    | (int)Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY");

                Cocos2dxReflectionHelper.invokeInstanceMethod(getWindow().getDecorView(), "setSystemUiVisibility",
                    new Class[]{ Integer.TYPE }, new Object[]{ hideMode });
            }
            catch (NullPointerException ex)
            {
                Log.e("studioQa", "hideVirtualButton", ex);
            }

        }

    }

    /**
     * One-time setup after the engine is up. It sets up the ANR handler, the first network state,
     * the engine flags, the WebView check, a pending rewarded-video notice, the network receiver,
     * the EEA flag and cache cleanup. Native calls are queued, not made directly.
     */
    private void onCocosLoaded()
    {
        // The static flag makes this body run once per process, so a later activity instance in
        // the same process skips all of it.
        if(!mOnCocosLoadedFinished.compareAndSet(false, true))
        {
            return;
        }

        stopRepeatingTask();//Stop when Cocos library is loaded
        initANRhandler();

        // Skipped when the receiver has already recorded a state, for example in an earlier
        // instance, so native code is told the state only once here.
        if (mHasInternetConnection == null)
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            mHasInternetConnection = (activeNetwork != null && activeNetwork.isConnected());
            if(mHasInternetConnection)
            {
                NativeMethodsExecutorManager.addToQueue(BubbleShooterOriginal.class.getName(), "notifyNetWorkConnected", null , null);
            }
            else
            {
                NativeMethodsExecutorManager.addToQueue(BubbleShooterOriginal.class.getName(), "notifyNetWorkDisConnected", null , null);
            }
        }

        // Applied whether or not ANRhandler.isActive: type 0 stops and type 2 starts, as in
        // initANRhandler.
        int typeOfANRhandler = ANRhandler.getTypeOfANRhandler();
        if(typeOfANRhandler == 0)
        {
            ANRhandler.stop();
        }
        else if(typeOfANRhandler == 2)
        {
            ANRhandler.start();
        }

        isCocos2dxLoaded = true;

        // The ads module is told the engine is ready before the check below for a pending
        // rewarded-video notice.
        getAdsModule().setIsCocosLoaded(true);

        try
        {
            // runOnUiThread does not throw when the dialog fails, since the dialog is built later
            // on the UI thread; this catch covers only the scheduling call.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    showAlertDialogForOldWebView();
                }
            });
        }
        catch (Exception e)
        {
            Logger.logmsg("web_view_alert", "Could not  show alert dialog");
        }

        // The ads module may have noted that a rewarded video became available before the engine
        // could receive it; the notice is replayed here.
        if(getAdsModule().getIsShouldCallVideoAvailable()){
            NativeMethodsExecutorManager.addToQueue(AdsModule.class.getName(), "callBackVideoAvailable", new Class[] {boolean.class}, new Object[] {true});
            Logger.logmsg("Rewarded_Videos", "Notifying to C++ video is available on cocos loaded", true);
        }

        registerNetwotkStateBroadcastReceiver();

        // The EEA decision is sent to native code only when the ads module has no saved location.
        // A cached "is_location_in_EAA" preference wins; without it, the country from
        // getUserCountry decides.
        if(!getAdsModule().getIsLocationSaved())
        {
            SharedPreferences sharedPreferences = AdsModule.sBridge.getSharedPreferncesInstance();
            boolean isUserFromEea ;
            if(sharedPreferences == null || !sharedPreferences.contains("is_location_in_EAA"))
            {
                isUserFromEea = CompatUtils.checkIfUserFromEAA(getUserCountry());
            }
            else
            {
                isUserFromEea = sharedPreferences.getBoolean("is_location_in_EAA", false);
            }

            NativeMethodsExecutorManager.addToQueue(AdsModule.class.getName(), "setUserInEea", new Class[] {boolean.class}, new Object[] {isUserFromEea});
        }

        new dataCleanerInBackground().execute();//Attempt to clean cache on device
    }

    /**
     * Hardware acceleration is set on every API level except 28 (Pie).
     */
    private void activateAccelerator() {
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        }
    }

    private NativeSound nativeSound;
    private InterstitialPreLayer mPreInterstitialLayer;

    /**
     * Sends native code the package name of any newly installed app, and stores it under
     * "installed apk" in "Purchases_Log". On each call, a name stored earlier is sent first and
     * then cleared. The receiver is kept in br, so onDestroy can unregister it.
     */
    public void CrossPromotionGameInstalledEvent()
    {
        br = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // For ACTION_PACKAGE_ADDED, the data URI is "package:<name>", so its
                // scheme-specific part is the installed package name.
                String packageName = intent.getData().getEncodedSchemeSpecificPart();
                NativeMethodsExecutorManager.addToQueue(BubbleShooterOriginal.class.getName(), "callBackInstalledAPK", new Class[] {String.class}, new Object[] {packageName});
                SharedPreferences sharedPreferences = BubbleShooterOriginal._activity.getSharedPreferences("Purchases_Log", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("installed apk", packageName);
                editor.commit();
            }
        };

        SharedPreferences prefs = _activity.getSharedPreferences("Purchases_Log", MODE_PRIVATE);
        if(!prefs.getString("installed apk","").equals(""))
        {
            try
            {
                String packageName = prefs.getString("installed apk","");
                if(!packageName.equals(""))
                {
                    NativeMethodsExecutorManager.addToQueue(BubbleShooterOriginal.class.getName(), "callBackInstalledAPK", new Class[] {String.class}, new Object[] {packageName});
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("installed apk", "");
                    editor.commit();
                }
            }
            catch(UnsatisfiedLinkError ex) { }

        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Without the "package" data scheme, the filter would not match package-added broadcasts,
        // whose intents carry a package URI.
        intentFilter.addDataScheme("package");
        registerReceiver(br, intentFilter);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Marks the activity as not in focus in the native queue before the ads module pauses.
        NativeMethodsExecutorManager.setActivityOnFocus(false);

        getAdsModule().onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Only after Cocos setup, and only once per share: compareAndSet(true, false) consumes the
        // flag set in onActivityResult, so a later resume without a new share sends nothing.
        if(mOnCocosLoadedFinished.get() && mShareCompleted.compareAndSet(true, false))
        {
            Logger.logmsg("share_button", "Activity resumed. Calling back to C++ notifying share completed");
            NativeMethodsExecutorManager.addToQueue(BubbleShooterOriginal.class.getName(), "callBackShareCompleted", null, null);
        }
        handleReturendDayEvent();

        NativeMethodsExecutorManager.setActivityOnFocus(true);

        try
        {
            // Exceptions from flushing the collected native callbacks are ignored, so the ads
            // module still resumes.
            NativeMethodsExecutorManager.popAllCollectedCallbacks();
        }
        catch (Exception e)
        {

        }

        if(getAdsModule() != null)
        {
            getAdsModule().onResume(this);
        }
    }

    //Notify C++ of the days passed since install or the last return event
    private void handleReturendDayEvent()
    {
        try {
            PackageInfo packageInfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
            long lastUserReturnEvent = packageInfo.firstInstallTime;
            if (getIntent().getExtras() != null) {
                lastUserReturnEvent = getIntent().getExtras().getLong("lastUserReturnEvent", packageInfo.firstInstallTime);
            }

            long millis = System.currentTimeMillis() - lastUserReturnEvent;
            if (millis >= DateUtils.DAY_IN_MILLIS) {//At least one day has passed
                int days = (int) (millis / DateUtils.DAY_IN_MILLIS);
                if (days > 0) {
                    NativeMethodsExecutorManager.addToQueue(BubbleShooterOriginal.class.getName(), "callBackReturnedDayEvent", new Class[] {int.class}, new Object[] {days});
                    getIntent().putExtra("lastUserReturnEvent", System.currentTimeMillis());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {//In case installed app can't be found
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus is always passed to the queue. The navigation bar is hidden and callbacks are
        // flushed only when the screen is also unlocked and awake.
        NativeMethodsExecutorManager.setActivityOnFocus(hasFocus);
        if (hasFocus && !isDeviceLocked()  && !isDeviceAsleep())
        {
            hideNavigationBar();
            NativeMethodsExecutorManager.popAllCollectedCallbacks();
        }
    }

    /**
     * Checks whether the keyguard is up, through the application context of the static _activity.
     */
    private static boolean isDeviceLocked()
    {
        KeyguardManager myKM = (KeyguardManager) _activity.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        return myKM.inKeyguardRestrictedInputMode();
    }

    /**
     * A missing PowerManager counts as awake. API 20 and above uses isInteractive; older versions
     * use isScreenOn.
     */
    private static boolean isDeviceAsleep()
    {
        PowerManager pm = (PowerManager) _activity.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (pm == null)
        {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
        {
            return !pm.isInteractive();
        }

        return !pm.isScreenOn();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Passes the static _activity, not this; the two differ only when a duplicate instance
        // exists.
        getAdsModule().onStart(_activity);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        getAdsModule().onStop(_activity);
        InAppPurchases.onStop();
    }

    @Override
    public void onBackPressed()
    {
        // The ads module gets the back key first; default back handling runs only when
        // onBackPressed on the module returns false.
        if (!getAdsModule().onBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Null-checked because an instance that finished early in onCreate never created its ads
        // module.
        if(getAdsModule() != null) {
            getAdsModule().onDestroy(this);
        }

        if (this.br != null)
        {
            this.unregisterReceiver(br);

        }
        if (this.mNetWorkSatetReceiver != null)
        {
            this.unregisterReceiver(mNetWorkSatetReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK marks the share complete; onResume turns that into the native callback.
        if (SHARE_REQUEST_CODE == requestCode)
        {
            Logger.logmsg("share_button", "Opening share intent with req code [%d] and result code [%s]", SHARE_REQUEST_CODE, Activity.RESULT_OK == resultCode ? "Ok" : "Canceled");
            if (Activity.RESULT_OK == resultCode)
            {
                mShareCompleted.set(true);
            }
        }
        // Every result is then passed on, in this order, to the update manager, the ads module,
        // the platform API and the Facebook callback manager, and finally to super.
        UpdateManager.getInstance().onActivityResult(requestCode, resultCode, data);

        getAdsModule().onActivityResult(requestCode);

        if (Platform.getApiInstance() != null)
            Platform.getApiInstance().onActivityResult(requestCode, resultCode, data);

        // To get the result from the Facebook callback we have to use this:
        if (null != data && BubbleShooterOriginal.callbackManager != null)
            BubbleShooterOriginal.callbackManager.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * An unknown state (null) is reported as no connection.
     */
    public static boolean HasInternetConnection()
    {
        if (mHasInternetConnection != null)
        {
            return mHasInternetConnection;
        }
        else
        {
            return false;
        }
    }

    /**
     * Static entry point that forwards to the shared _activity instance.
     */
    public static void rateUsClicked()
    {
        _activity._rateUsClicked();
    }

    /**
     * Opens the store listing on the UI thread. It tries the market URI first and falls back to
     * the web listing if no app handles it; both use request code 100.
     */
    public void _rateUsClicked()
    {
        try
        {
            _activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    CrossPromotion.nativeOpened();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try
                    {
                        intent.setData(Uri.parse(M_RATE_LINK));
                        startActivityForResult(intent, 100);
                    }
                    catch (android.content.ActivityNotFoundException ex)
                    {
                        intent.setData(Uri.parse(M_RATE_LINK_HTTP));
                        startActivityForResult(intent, 100);
                    }
                }
            });
        }
        catch (ActivityNotFoundException e)
        {
        }

    }

    /**
     * Any result other than 0 counts as unavailable, including when the check throws and the
     * initial value is kept.
     */
    public boolean isGooglePlayServicesAvailable()
    {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = 15;
        try
        {
            status = googleApiAvailability.isGooglePlayServicesAvailable(_activity);
        }
        catch (Exception e)
        {
        }

        return (status == 0/*SUCCESS*/);
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getCurrentAppVersionCode()
    {
        PackageInfo pInfo;
        int version = 0;
        try
        {
            pInfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
            Log.i("DevTag", "pInfo.versionCode : " + pInfo.versionCode);
            version = pInfo.versionCode;
        }
        catch (Exception ignore)
        {
        }

        return version;
    }

    /**
     * Exceptions count as an existing user, so this returns false.
     */
    public static boolean getIfNewUser()
    {
        PackageInfo pInfo;
        boolean ifNew = false;

        try
        {
            pInfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
            Log.i("DevTag", "pInfo.firstInstallTime : " + pInfo.firstInstallTime);
            Log.i("DevTag", "pInfo.lastUpdateTime : " + pInfo.lastUpdateTime);
            if (pInfo.firstInstallTime == pInfo.lastUpdateTime)
                ifNew = true;
        }
        catch (Exception ignore)
        {

        }

        return ifNew;
    }

    /**
     * Returns 1 unless both bounds are set and the first-install time lies within them, bounds
     * included; only then is price_multiplier returned.
     */
    public static double getPriceMultiplier()
    {
        if (begin_timestamp == 0 || end_timestamp == 0)
            return 1;

        PackageInfo packageInfo;
        try
        {
            packageInfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return 1;
        }

        if (packageInfo.firstInstallTime < begin_timestamp || packageInfo.firstInstallTime > end_timestamp)
            return 1;

        return price_multiplier;
    }

    /**
     * True only for a user who has updated since install and whose first install is earlier than
     * local midnight of the given day. The month is 1-based and converted to Calendar's 0-based
     * value, so 1 is January. Errors give false.
     */
    public static boolean getIfFromUpdateWithDateLimit(int day, int month, int year)
    {
        PackageInfo pInfo;
        boolean ifOlderThanDate = false;

        try
        {
            pInfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
            Log.i("DevTag", "pInfo.firstInstallTime : " + pInfo.firstInstallTime);
            Log.i("DevTag", "pInfo.lastUpdateTime : " + pInfo.lastUpdateTime);
            Calendar _Calendar = Calendar.getInstance();
            _Calendar.set(Calendar.YEAR, year);
            _Calendar.set(Calendar.MONTH, month - 1);
            _Calendar.set(Calendar.DAY_OF_MONTH, day);
            _Calendar.set(Calendar.HOUR_OF_DAY, 0);
            _Calendar.set(Calendar.MINUTE, 0);
            _Calendar.set(Calendar.SECOND, 0);
            _Calendar.set(Calendar.MILLISECOND, 0);
            Date dateToCheck = _Calendar.getTime();
            if (pInfo.firstInstallTime != pInfo.lastUpdateTime && pInfo.firstInstallTime < dateToCheck.getTime())
                ifOlderThanDate = true;
        }
        catch (Exception ignore)
        {
        }

        return ifOlderThanDate;
    }

    /**
     * Decor view size in pixels; before the first layout pass both are 0.
     */
    public int getScreenHeight()
    {
        return getWindow().getDecorView().getHeight();
    }

    public int getScreenWidth()
    {
        return getWindow().getDecorView().getWidth();
    }

    public float getDensityFactor()
    {
        return _activity.getResources().getDisplayMetrics().density;
    }

    /**
     * True for screens in the large or xlarge size bucket; normal and small screens give false.
     */
    public static boolean isTablet()
    {
        boolean isT;

        isT = ((_activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        isT |= ((_activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);

        return isT;
    }

    public static void privacyAndPolicyClicked()
    {
        _activity._privacyAndPolicyClicked();
    }

    /**
     * On the UI thread, opens the privacy-policy page. The cross-promotion opened notice is sent
     * only if the activity started; a missing handler is only printed.
     */
    private void _privacyAndPolicyClicked()
    {
        _activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(privacyLink));
                    startActivityForResult(intent, 100);
                    CrossPromotion.nativeOpened();
                } catch (android.content.ActivityNotFoundException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void termsAndConditionsClicked()
    {
        _activity._termsAndConditionsClicked();
    }

    /**
     * Works like _privacyAndPolicyClicked, but for the terms page.
     */
    private void _termsAndConditionsClicked()
    {
        _activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(termsLink));
                    startActivityForResult(intent, 100);
                    CrossPromotion.nativeOpened();
                } catch (android.content.ActivityNotFoundException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same install-window rule as getPriceMultiplier, with the coins bounds; outside the
     * window, or with a bound of 0, it returns 1.
     */
    public static int getCoinsAmountMultiplier()
    {
        if (coins_show_test_timestamp_start == 0 || coins_show_test_timestamp_end == 0)
            return 1;

        PackageInfo packageInfo;
        try
        {
            packageInfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return 1;
        }

        if (packageInfo.firstInstallTime < coins_show_test_timestamp_start
            || packageInfo.firstInstallTime > coins_show_test_timestamp_end)
            return 1;

        return coins_show_test_multiplier;
    }

    public static String getCurrentAppVersionName()
    {
        PackageInfo pInfo;

        try
        {
            pInfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
            Log.i("DevTag", "pInfo.versionName : " + pInfo.versionName);

            return pInfo.versionName;
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /**
     * Stores the flag, which onCreate reads on the next launch to enable cross-promotion logging,
     * and applies it to Logger at once.
     */
    public static void setJavaLogFlagEnable(boolean isLoggingEnabled)
    {
        Log.i("studioqalogs", String.format(Locale.getDefault(), "Log Flag was set to %b", isLoggingEnabled));
        SharedPreferncesManager.setBool("logging_enabled", isLoggingEnabled, false);
        Logger.setJavaLogFlagEnable(isLoggingEnabled);

    }

    /**
     * Ad unit IDs come from string resources, so they change with the build's resources, not with
     * code.
     */
    public static String getInterstitialId()
    {
        return _activity.getResources().getString(R.string.admob_interstitial_ad_unit_id);
    }

    public static String getRewardedVideoId()
    {
        return _activity.getResources().getString(R.string.admob_rewardedvideo_ad_unit_id);
    }

    public static String getBannerId()
    {

        return _activity.getResources().getString(R.string.admob_banner_ad_unit_id);
    }

    public static String getAppId()
    {
        return  _activity.getResources().getString(R.string.admob_app_id);
    }

    /**
     * Takes the first available source: a two-letter SIM country; on non-CDMA phones, a two-letter
     * network country; otherwise the configured locale's country. The result is uppercased; any
     * exception gives "".
     */
    public static String getUserCountry()
    {
        try
        {
            final TelephonyManager tm = (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();

            if (simCountry != null && simCountry.length() == 2)
            { // SIM country code is available
                Logger.logmsg("StudioQaLogs>>>>GDPR", "country from sim: " + simCountry);
                return simCountry.toUpperCase(Locale.US);
            }
            else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA)
            { // not a CDMA phone, try the network country
                final String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2)
                { // network country code is available
                    Logger.logmsg("StudioQaLogs>>>>GDPR", "country from network: " + networkCountry);
                    return networkCountry.toUpperCase(Locale.US);
                }
                else
                {
                    return _activity.getResources().getConfiguration().locale.getCountry().toUpperCase();
                }
            }
            else
            {
                return _activity.getResources().getConfiguration().locale.getCountry().toUpperCase();
            }
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /**
     * Avoids repeating the maker: manufacturer "Maker" with model "Maker 10" gives "Maker 10", and
     * with model "10" gives "Maker 10".
     */
    public static String getDeviceName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer))
        {
            return model;
        } else
        {
            return manufacturer + " " + model;
        }
    }

    /**
     * Returns the app's data directory, or "" when the package lookup fails or the directory is
     * null.
     */
    public static String getDataDirPath()
    {
        PackageInfo info;
        try
        {
            info = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return "";
        }
        String myDir = info.applicationInfo.dataDir;
        if (myDir != null && myDir != "")
        {
            return myDir;
        }
        else
        {
            return "";
        }
    }

    @Override
    public void adDissmissed(PromotionalAd ad)
    {

    }

    /**
     * Records the state every time. Ads are reloaded and native code is told only after Cocos
     * setup, and the reload happens only if the ads module reports its ads as initialized.
     */
    @Override
    public void onNetWorkConnected()
    {
        mHasInternetConnection = true;
        if(mOnCocosLoadedFinished.get())
        {
            if(getAdsModule() != null && getAdsModule().getAdsInititlized())
            {
                getAdsModule().loadAllAds();
            }

            NativeMethodsExecutorManager.addToQueue(BubbleShooterOriginal.class.getName(), "notifyNetWorkConnected", null , null);
        }

    }

    /**
     * Records the state; native code is told only after Cocos setup.
     */
    @Override
    public void onNetWorkDisconnected()
    {
        mHasInternetConnection = false;
        if(mOnCocosLoadedFinished.get())
        {
            NativeMethodsExecutorManager.addToQueue(BubbleShooterOriginal.class.getName(), "notifyNetWorkDisConnected", null , null);
        }
    }

    /**
     * Implemented in native code and called by name through
     * NativeMethodsExecutorManager.addToQueue, so a rename has to match the strings passed there.
     */
    public static native void notifyNetWorkDisConnected();

    public static native void notifyNetWorkConnected();

    /**
     * Returns null below API 33, where no launcher is registered.
     */
    public ActivityResultLauncher<String> getRequestPermissionLauncher()
    {
        return mRequestPermissionLauncher;
    }

    /**
     * Logs out of Facebook, then clears the app's user data through ActivityManager on API 19 and
     * above. Older versions clear only the Cocos2d-x preferences file.
     */
    public static void clearCache() {
        if(LoginManager.getInstance() != null)
        {
            LoginManager.getInstance().logOut();
        }
        if ( Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT )
        {
            ( (ActivityManager) _activity.getApplicationContext().getSystemService( Context.ACTIVITY_SERVICE ) ).clearApplicationUserData();
        }
        else
        {
            Cocos2dxHelper.getActivity().getSharedPreferences( "Cocos2dxPrefsFile",MODE_PRIVATE ).edit().clear().commit();
        }

    }

    /**
     * Sends a text share limited to the WhatsApp package with SHARE_REQUEST_CODE; the text holds
     * the app name and the web store link. Completion is picked up by onActivityResult and then
     * onResume.
     */
    public static void shareButtonClicked()
    {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(
            Intent.EXTRA_TEXT,
            String.format(Locale.getDefault(), "Hi, check out this awesome %s game %s",
                _activity.getString(R.string.app_name), M_RATE_LINK_HTTP)
        );
        share.setType("text/plain");
        share.setPackage("com.whatsapp"); // Whatsapp id
        Logger.logmsg("share_button", "Opening share intent with req code [%d]", SHARE_REQUEST_CODE);
        _activity.startActivityForResult(share, SHARE_REQUEST_CODE);
    }


    public static boolean isWhatsappInstalled() {
        return mIsWhatsAppInstalled;
    }

    /**
     * Scans every installed application for the WhatsApp package name. A match sets the flag;
     * otherwise it keeps its earlier value.
     */
    private void resolveWhatsAppInstalled() {
        PackageManager pm = _activity.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if ("com.whatsapp".contentEquals(packageInfo.packageName)) {
                mIsWhatsAppInstalled = true;
            }
        }
    }

    /**
     * Native callbacks reached through the queue by name; the strings in the addToQueue calls
     * above must match these names and parameter types.
     */
    public static native void callBackInstalledAPK(String packege);
    public static native void callBackShareCompleted();
    public static native void callBackReturnedDayEvent(int numOfDays);
}
