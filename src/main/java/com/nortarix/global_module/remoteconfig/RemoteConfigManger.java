/*
 * Reads remote configuration values through Firebase Remote Config, keeps them in an in-memory map
 * and mirrors each one as a string into the bridge's shared preferences. Those stored strings act
 * as the fallback when the map is empty or a value cannot be parsed. fetchFireBaseRemoteConfig
 * must complete successfully before the many typed getters return fetched values; until then every
 * getter falls back to shared preferences and then to a hard-coded default. A successful fetch
 * also refreshes several static fields: the promotional dialog state, the video-focused
 * out-of-moves settings and RCStartPresentMove. It also sets analytics user properties derived
 * from the values.
 */
package com.nortarix.global_module.remoteconfig;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.nortarix.global_module.ANRhandler.ANRhandler;
import com.nortarix.global_module.BridgeInterfaceHeader;
import com.nortarix.global_module.EAdType;
import com.nortarix.global_module.Logger;
import com.nortarix.global_module.PoorConnectionsReasons;
import com.nortarix.global_module.utils.Interval;
import com.nortarix.global_module.utils.SharedPreferncesManager;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance reached through getInstance, holding both the fetched values map and
 * static configuration fields read by other classes in the package. Most getters pass one remote
 * key and one default to a shared helper, so adding a parameter normally means adding one such
 * one-line method.
 */
public class RemoteConfigManger {
    /**
     * Static and public, so it is shared across the process and also written by the constructor
     * and by getInstance(bridge). Analytics calls, shared-preference access and version lookups
     * all go through it, so most fallback paths return hard-coded defaults while it is null.
     */
    public static BridgeInterfaceHeader mAppModulesBridge;
    /**
     * Package-private; the value is read as a long and cast to int. With no fetched value it falls
     * back to the stored preference and then to 90.
     */
    int getInterstitialCoolDown() {
        return getParameterFromFirebaseAsInt("interstitial_cool_down", 90);
    }
    /**
     * Ad formats used as selectors; nothing in the shown code branches on them.
     */
    public enum Selectors {
        Banner, Interstitial, RewardedVideo, AppOpen, None
    }

    /**
     * Slash-separated string kept as a static default; the shown code neither parses nor changes
     * it.
     */
    static String popupArray = "2/4/";
    // Updated from the "testparam" remote config value after each fetch
    static int RCStartPresentMove = 4;

    /**
     * Video-focused out-of-moves settings. They hold these defaults until a successful fetch runs
     * parseVideoFocusedOOMConfig, which overwrites all four together: with parsed values or, on
     * any JSON error, with these same defaults.
     */
    static boolean sIsOOMvideoFocusedOn;
    static int sOOMvideoFocusedTimer = 10;
    static int sOOMvideoFocusedCap = 3;
    static int sOOMvideoFocusedCool = 0;

    /**
     * Promotional dialog state, written only by parsePromotionalDialogConfig. -1 means no
     * campaign, so shouldShowPromotionalDialog can never match a real campaign id before a fetch
     * has succeeded.
     */
    private static boolean sShowPromotionalDialog = false;
    private static int sPromotionalDialogCampaignId = -1;

    /**
     * Public analytics event and user-property names, shared with other code so that every call
     * site uses the same strings.
     */
    public static final String DYNAMIC_AB_TESTING_EVENT_NAME = "p13n_choice";
    public static final String DYNAMIC_AB_TESTING_EVENT_PARAM_KEY_NAME = "p13n_name";
    public static final String DYNAMIC_AB_TESTING_EVENT_PARAM_KEY_CHOICE = "choice";
    public static final String USER_PROPERTY_CPI_LEVEL_4_23 = "cpi_level_4_23";
    public static final String KEY_AD_MEDIATION_AB = "ad_mediation_ab";
    /**
     * -1 means no A/B category has been loaded or stored yet. initLocalABCategory fills it from
     * shared preferences, and getUserABCategory returns it unchanged.
     */
    private static int localUserABCategory = -1;

    /*
     * Tells whether the user is in range of 4 to 23, and is in the CPI category.
     */
    public void setUserProperties(int wantedUserLevel, boolean isCPIGroup) {
        // The level range and CPI check are applied in the private method, so this public entry
        // point does no validation of its own.
        setUserPropertyCPILevel4_23(wantedUserLevel, isCPIGroup);
    }

    /**
     * The property is the string "true" only when the user is CPI and the level is within 4 to 23
     * inclusive. For example, level 4 with CPI gives "true", level 24 with CPI gives "false", and
     * level 10 without CPI gives "false".
     */
    private void setUserPropertyCPILevel4_23(int wantedUserLevel, boolean isCPIgroup) {
        Logger.logmsg("fb_user_porps", "Trying to set user property. Level is [%d]. Is user CPI = [%b]", wantedUserLevel, isCPIgroup);
        String value = String.valueOf(isCPIgroup && wantedUserLevel >= 4 && wantedUserLevel <= 23).toLowerCase();
        // Uses the bridge's activity, so the bridge must already be set through
        // getInstance(bridge) before this is called.
        FirebaseAnalytics fbInstance = FirebaseAnalytics.getInstance(mAppModulesBridge.getActivity());
        fbInstance.setUserProperty(USER_PROPERTY_CPI_LEVEL_4_23, value);
        Logger.logmsg("fb_user_porps", "Setting user property [%s] to [%s]", USER_PROPERTY_CPI_LEVEL_4_23, value);
    }

    // Singleton pattern
    private static RemoteConfigManger sInstance = null;

    /**
     * Lazily creates the singleton. If this overload runs first, the constructor stores a null
     * bridge, and the bridge then stays null until getInstance(bridge) is called.
     */
    public static RemoteConfigManger getInstance() {
        if (sInstance == null) {
            sInstance = new RemoteConfigManger(null);
        }
        return sInstance;
    }

    /**
     * Creates the singleton with the given bridge on first use. On later calls it only fills the
     * static bridge if it is still null, so an already-set bridge is never replaced here.
     */
    public static RemoteConfigManger getInstance(BridgeInterfaceHeader appModulesBridge) {
        if (sInstance == null) {
            sInstance = new RemoteConfigManger(appModulesBridge);
        }
        if (mAppModulesBridge == null) {
            mAppModulesBridge = appModulesBridge;
        }
        return sInstance;
    }

    private final String CLASS_NAME = getClass().getSimpleName();

    /**
     * Remote values keyed by parameter name. It is null until the first successful fetch and is
     * replaced as a whole by setValues. Most getters check valuesMapIsValid before reading it.
     */
    private Map<String, FirebaseRemoteConfigValue> mValues;

    /**
     * Private so that instances are created only through getInstance. It writes the static bridge
     * field, so creating the singleton overwrites whatever bridge was stored before.
     */
    private RemoteConfigManger(BridgeInterfaceHeader appModulesBridge) {
        mAppModulesBridge = appModulesBridge;
    }

    /**
     * Starts an asynchronous fetch-and-activate. The listener is called with true after the values
     * have been stored and all derived state has been updated, or with false when the task fails.
     * If Remote Config cannot be obtained, or setting up the fetch throws, the method returns
     * without calling the listener. On failure the previously fetched map, if any, stays in place.
     */
    public void fetchFireBaseRemoteConfig(final Activity activity, final OnFireBaseRemoteConfigFetchCompleted listener) {
        // Only logs the installation token asynchronously. Its outcome does not affect the fetch.
        logTokens();
        FirebaseRemoteConfig firebaseRemoteConfig;
        // A NullPointerException from getInstance ends the method early, so no fetch starts and
        // the listener never hears back.
        try {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            return;
        }
        try {
            final FirebaseRemoteConfig firebaseRemoteConfigFinal = firebaseRemoteConfig;

            // Settings are applied before fetchAndActivate so that the minimum fetch interval from
            // getFetchTimeInterval governs this fetch. Within that interval the library may serve
            // cached values rather than contact the server.
            firebaseRemoteConfig.setConfigSettingsAsync(
                    new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(getFetchTimeInterval())
                            .build());

            // The listener is bound to the activity, so the Task API removes it when the activity
            // stops. A fetch that completes after that point updates nothing here.
            firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            // Order matters on success. setValues runs first because the
                            // push-notification property below reads through the map-based
                            // getters, and the listener is told last, so its callers see the
                            // updated values and static fields.
                            if (task.isSuccessful()) {
                                // true when the fetch activated new values, false when the active
                                // values were already current. Either way the map is rebuilt.
                                boolean updated = task.getResult();
                                setValues(firebaseRemoteConfigFinal);
                                Logger.logmsg("fbRemoteConfig", String.format(Locale.getDefault(), "%s, Config params updated: %b",
                                        CLASS_NAME, updated));
                                Logger.logmsg("fbRemoteConfig", String.format(Locale.getDefault(), "%s, Fetch and activate succeeded",
                                        CLASS_NAME));

                                String testvalue;
                                try {
                                    // getString returns an empty string for a missing key. Parsing
                                    // that throws, as does text such as "abc", and both cases
                                    // reset RCStartPresentMove to 4; "6" would set it to 6.
                                    testvalue = firebaseRemoteConfigFinal.getString("testparam");
                                    RCStartPresentMove = Integer.parseInt(testvalue);
                                } catch (NumberFormatException e) {
                                    RCStartPresentMove = 4;
                                }
                                // These two read straight from the Remote Config instance rather
                                // than from mValues, so they do not take any "qa_" key override
                                // into account.
                                activatePromotionalDialogConfig(firebaseRemoteConfigFinal);
                                activateVideoFocusedOOM(firebaseRemoteConfigFinal);

                                setUserPropertyForPushNotifications();

                                if (listener != null) {
                                    listener.onFetchCompleted(true);
                                }
                            } else {
                                // A failed fetch resets RCStartPresentMove but leaves mValues and
                                // the promotional and out-of-moves fields as they were.
                                Logger.logmsg("fbRemoteConfig", String.format(Locale.getDefault(), "%s, Fetch failed",
                                        CLASS_NAME));
                                RCStartPresentMove = 4;
                                if (listener != null) {
                                    listener.onFetchCompleted(false);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Entry point for token logging during a fetch; it currently only logs the installation token.
     */
    private void logTokens() {

        logFirebaseInstallationToken();

    }

    /**
     * Combines two boolean parameters into a single "Push" user property. Image only gives
     * "Image", coins only gives "Coins", both give "ImageCoins", and neither gives "None".
     */
    private void setUserPropertyForPushNotifications() {

        // Keys are resolved here and then resolved again inside getParameterFromFirebaseAsBoolean;
        // a "qa_" key is not prefixed twice only if "qa_qa_" keys do not exist.
        String imagePushKey = getKeyToUse("push_notification_user_property_image");
        String coinsPushKey = getKeyToUse("push_notification_user_property_coins");
        boolean shouldEnablePushImage = getParameterFromFirebaseAsBoolean(imagePushKey,
                (Boolean) RemoteConfigKeys.PushNotifications.DEFAULT_VALUES.get(RemoteConfigKeys.PushNotifications.PUSH_NOTIFICATION_USER_PROPERTY_IMAGE));
        boolean shouldEnablePushCoins = getParameterFromFirebaseAsBoolean(coinsPushKey,
                (Boolean) RemoteConfigKeys.PushNotifications.DEFAULT_VALUES.get(RemoteConfigKeys.PushNotifications.PUSH_NOTIFICATION_USER_PROPERTY_COINS));
        String imageUSStr = shouldEnablePushImage?"Image":"";
        String coinsUSStr = shouldEnablePushCoins?"Coins":"";
        String userPropertyValue = TextUtils.isEmpty(imageUSStr) && TextUtils.isEmpty(coinsUSStr) ?
                "None" :imageUSStr+coinsUSStr;
        // Needs a non-null bridge with a context. It runs inside the fetch callback, after
        // setValues.
        FirebaseAnalytics fbInstance = FirebaseAnalytics.getInstance(mAppModulesBridge.getContext());
        fbInstance.setUserProperty("Push", userPropertyValue);

        Logger.logmsg(getClass(), "fbRemoteConfig", "setting user property to [%s]", userPropertyValue);


    }

    /**
     * Retrieve Installation Auth Token:
     */
    public void logFirebaseInstallationToken() {
        // Requests the current installation auth token without forcing a refresh and only logs it.
        // A null instance or a null task ends the method silently.
        FirebaseInstallations firebaseInstallations = FirebaseInstallations.getInstance();
        if (firebaseInstallations == null)
            return;
        Task<InstallationTokenResult> installationTokenTask = firebaseInstallations.getToken(false);
        if (installationTokenTask == null)
            return;
        try {
            installationTokenTask.addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                @Override
                public void onComplete(Task<InstallationTokenResult> task) {
                    // The token is logged only when the task succeeded and returned a result;
                    // otherwise a failure line is logged instead.
                    if (task.isSuccessful() && task.getResult() != null) {
                        Logger.logmsg(getClass(), "fbRemoteConfig", "FireBase installation token is [%s]", task.getResult().getToken());
                    } else {
                        Logger.logmsg(getClass(), "fbRemoteConfig", "Could not get FireBase installation token");
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sets the "IsChurn" user property to "churn" followed by the ABC group when is_churn_75_100
     * is true, otherwise to "false". For example, group "b" gives "churnb", and the default group
     * gives "churnnone".
     */
    private void setChurnUserProperty(final Activity activity) {
        final boolean isChurn = is_churn_75_100();
        Logger.logmsg("churn_abc_testing", "User state in churn is [%b]", isChurn);
        String userProperty;
        if (isChurn) {
            final String group = getABCChurnGroup();
            userProperty = "churn" + group;
        } else {
            userProperty = "false";
        }
        FirebaseAnalytics fbInstance = FirebaseAnalytics.getInstance(activity);
        fbInstance.setUserProperty("IsChurn", userProperty);

        Logger.logmsg("churn_abc_testing", "Setting user property [%s] to [%s]", "IsChurn", userProperty);
    }

    public String getABCChurnGroup() {
        return getParameterFromFirebaseAsString("churn_group_abc_testing", "none");
    }

    /**
     * Shared-preference access is possible only when both the static bridge and its shared
     * preferences are present. Many reads and writes in this class are guarded by this check.
     */
    private boolean modulesBridgeIsAndSharedPreferencesValid() {
        return mAppModulesBridge != null && mAppModulesBridge.getSharedPreferncesInstance() != null;
    }

    /**
     * Called only after a successful fetch. An empty result still replaces the map, but it then
     * writes nothing to shared preferences, so the strings stored by an earlier fetch stay in
     * place as fallbacks.
     */
    private void setValues(FirebaseRemoteConfig firebaseRemoteConfig) {
        // The map is rebuilt on each successful fetch, so later fetches replace the values.
        // TreeMap keeps the keys sorted so the dump below is alphabetical.
        mValues = new TreeMap<>(firebaseRemoteConfig.getAll());// TreeMap will sort the keys by alphabet
        Logger.logmsg("fbRemoteConfig", String.format(Locale.getDefault(), "\n%s, setting values to %s",
                CLASS_NAME, getValuesAsString()));
        // The share button log is produced either for each entry while saving or once here when
        // there is nothing to save, so its outcome is logged in both cases.
        if (valuesMapIsValid()) {
            saveValuesToSharedPreferences();
        } else {
            logSpecificFeature("share_btn_active", false);
        }
    }

    /**
     * Mirrors each fetched value as a string under its own key. The sharedPreferenceValuesAs*
     * readers therefore try getString first and parse the text, for example "12" back to 12 for an
     * int parameter.
     */
    private void saveValuesToSharedPreferences() {
        if (!modulesBridgeIsAndSharedPreferencesValid()) {
            return;
        }
        SharedPreferences sharedPreferences = mAppModulesBridge.getSharedPreferncesInstance();
        if (sharedPreferences != null) {
            // Each entry gets its own editor and apply() call, so every write is queued separately
            // and there is no single commit covering the whole map.
            for (Map.Entry<String, FirebaseRemoteConfigValue> entry : mValues.entrySet()) {
                FirebaseRemoteConfigValue value = entry.getValue();
                if (value != null) {
                    String key = entry.getKey();
                    String stringValue = value.asString();
                    // Logged before the value is written, but isShareButtonActiveRC reads mValues
                    // first, so the log shows the fetched value.
                    logSpecificFeature(key, true);
                    sharedPreferences.edit().putString(key, stringValue).apply();
                    Logger.logmsg("fbRemoteConfig", "Saved firebase remote config to shared preferences --> %s,    %s", key, stringValue);
                }
            }
        }
    }

    /**
     * Acts only for "share_btn_active" and ignores every other key. On success it logs the
     * resolved getter result; on failure it logs the hard-coded default from
     * RemoteConfigKeys.KEY_VALUE.
     */
    private void logSpecificFeature(String feature, boolean success) {
        if ("share_btn_active".contentEquals(feature)) {
            Logger.logmsg("share_button", "%s to get firebase param. %s %s", success ? "Succeeded" : "Failed",
                    success ? "" : "using default hard coded value ",
                    success ? RemoteConfigManger.getInstance().isShareButtonActiveRC() : ((Boolean) RemoteConfigKeys.KEY_VALUE.get("share_btn_active")).toString());
        }
    }

    /**
     * Builds a multi-line dump for logging. Each key is followed by dashes up to column 60, so a
     * 10-character key gets 50 dashes and a key of 60 or more characters gets none.
     */
    private String getValuesAsString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n").append("{");
        for (Map.Entry<String, FirebaseRemoteConfigValue> entry : mValues.entrySet()) {
            stringBuilder.append("\n").append("    ");
            String key = entry.getKey();
            stringBuilder.append(key).append("  ");
            for (int i = key.length(); i < 60; i++) {
                stringBuilder.append("-");
            }
            stringBuilder.append(">").append("  ");
            FirebaseRemoteConfigValue value = entry.getValue();
            // A value that cannot be converted prints a placeholder instead, so one bad entry does
            // not stop the rest of the dump.
            try {
                stringBuilder.append(value.asString());
            } catch (Exception e) {
                stringBuilder.append("COULD NOT PARSE VALUE AS STRING");
            }
        }
        stringBuilder.append("\n").append("}");
        return stringBuilder.toString();
    }

    /**
     * The interval is short while logging is enabled, so test builds pick up console changes
     * almost at once, and one hour otherwise.
     */
    private long getFetchTimeInterval() {
        // Before changing the below code, know that it needs to be in seconds.
        return Logger.isLoggingEnabled() ? Interval.getSecondsFromSeconds(4) : Interval.getSecondsFromHours(1);
    }


    public String getAcceleratorMode() {
        return getParameterFromFirebaseAsString("accelerator_mode", RemoteConfigDefaultValues.Ads.ACCELERATOR_MODE);

    }

    public boolean isInactiveInterstitialEnabled() {
        return getParameterFromFirebaseAsBoolean("use_inactive_interstitial", true);
    }

    public int getInactiveInterstitialCoolDown() {
        return getParameterFromFirebaseAsInt("inactive_interstitial_cool_down", 90);
    }

    public boolean shouldShowPreInterstitialLayer() {
        return getParameterFromFirebaseAsBoolean("use_pre_interstitial_layer", true);
    }


    /**
     * True only when a fetch has succeeded and returned at least one value. Before the first fetch
     * the map is null.
     */
    public boolean valuesMapIsValid() {
        return mValues != null && !mValues.isEmpty();
    }

    public boolean isNativeAdsEnabled() {
        return getParameterFromFirebaseAsBoolean("use_native_ads", RemoteConfigDefaultValues.Ads.USE_NATIVE_ADS);
    }


    int getMinimumLevelToShowInterFrom() {
        return getParameterFromFirebaseAsInt("min_level_to_show_interstitial_from", 0);
    }

    public Map<String, FirebaseRemoteConfigValue> getValues() {
        return mValues;
    }

    /**
     * Expects JSON such as {"on":1,"campaign_id":7}, which gives show=true and id 7. Any "on"
     * value other than 1 turns the dialog off. A missing field or malformed text resets both
     * fields to off and -1.
     */
    private void parsePromotionalDialogConfig(String promotionalDialogConfig){

        try{
            JSONObject configJsonObject = new JSONObject(promotionalDialogConfig);
            // The fields are assigned one after another, so if campaign_id is missing the catch
            // block still resets the show flag that was just set.
            sShowPromotionalDialog = configJsonObject.getInt("on") == 1? true: false;
            sPromotionalDialogCampaignId = configJsonObject.getInt("campaign_id");
        }
        catch (JSONException e){
            sShowPromotionalDialog = false;
            sPromotionalDialogCampaignId = -1;
            e.printStackTrace();
        }

    }

    /**
     * Reads the raw string straight from Remote Config. An empty value or the marker "NotInUsa" is
     * replaced by a configuration that turns the dialog off, so both lead to show=false and id -1.
     */
    private void activatePromotionalDialogConfig(FirebaseRemoteConfig firebaseRemoteConfig){
        String promotionalDialogConfig = firebaseRemoteConfig.getString("promotional_dialog");

        if (TextUtils.isEmpty(promotionalDialogConfig) || "NotInUsa".contentEquals(promotionalDialogConfig)){
            promotionalDialogConfig = "{\"on\":0,\"campaign_id\":-1}";
        }

        parsePromotionalDialogConfig(promotionalDialogConfig);
    }

    /**
     * An empty string, which is what getString returns for a missing key, is swapped for a default
     * JSON matching the static field defaults. Non-empty but malformed text is left to the
     * parser's catch block.
     */
    private void activateVideoFocusedOOM(FirebaseRemoteConfig firebaseRemoteConfig){
        String videoFocusedOOMConfig = firebaseRemoteConfig.getString("video_focused_oom_non_payers_abstract");
        Logger.logmsg("FireBaseRemoteConfig", "FireBase OOM video focused fetched successful, configuration is " + videoFocusedOOMConfig);
        if (TextUtils.isEmpty(videoFocusedOOMConfig)){
            videoFocusedOOMConfig = "{\"out_of_moves_flow\":\"standard\",\"cap\":3,\"cool\":0,\"timer\":10}";
            Logger.logmsg("FireBaseRemoteConfig", "FireBase OOM video focused params receivied are empty, usign default config which is "
                    + videoFocusedOOMConfig);
        }

        parseVideoFocusedOOMConfig(videoFocusedOOMConfig);
    }

    /**
     * Expects out_of_moves_flow, timer, cap and cool. Any missing field or wrong type throws, and
     * the catch resets all four fields, including any already assigned from this JSON.
     */
    private void parseVideoFocusedOOMConfig(String videoFocusedOOMConfig){

        try{
            JSONObject configJsonObject = new JSONObject(videoFocusedOOMConfig);

            // The feature is on only when the flow is exactly "video_focused"; any other value,
            // such as "standard", turns it off.
            sIsOOMvideoFocusedOn = "video_focused".contentEquals(configJsonObject.getString("out_of_moves_flow"));
            sOOMvideoFocusedTimer = configJsonObject.getInt("timer");
            sOOMvideoFocusedCap = configJsonObject.getInt("cap");
            sOOMvideoFocusedCool = configJsonObject.getInt("cool");
            Logger.logmsg("FireBaseRemoteConfig", "Parses json string successfully");
        }
        catch (JSONException e){
            Logger.logmsg("FireBaseRemoteConfig", "Failed to parse json string using default values");
            sIsOOMvideoFocusedOn = false;
            sOOMvideoFocusedTimer = 10;
            sOOMvideoFocusedCap = 3;
            sOOMvideoFocusedCool = 0;
            e.printStackTrace();
        }

    }

    public String getMailOfPayers() {
        return getParameterFromFirebaseAsString("support_payers_mail", RemoteConfigDefaultValues.Ads.SUPPORT_PAYERS_MAIL);
    }

    public String getMailOfNonPayers() {
        return getParameterFromFirebaseAsString("support_non_payers_mail", RemoteConfigDefaultValues.Ads.SUPPORT_NON_PAYERS_MAIL);
    }

    public String getPasswordOfPayers() {
        return getParameterFromFirebaseAsString("support_payers_password", RemoteConfigDefaultValues.Ads.SUPPORT_PAYERS_PASSWORD);
    }

    public String getPasswordOfNonPayers() {
        return getParameterFromFirebaseAsString("support_non_payers_password", RemoteConfigDefaultValues.Ads.SUPPORT_NON_PAYERS_PASSWORD);
    }

    /**
     * With shared preferences available, all four conditions must hold: the flag is on, the
     * campaign matches the fetched id, a video ad is available, and the per-campaign
     * "campaign_id_<id>" flag is not set. Without preferences only the flag and the id are
     * checked.
     */
    boolean shouldShowPromotionalDialog(int campaignId){

        if (modulesBridgeIsAndSharedPreferencesValid()){
            // Keys have the form "campaign_id_7", so each campaign is tracked separately; a new
            // campaign id shows again even after an older one was seen.
            boolean userSeenDialogForThatCampaignAlready = mAppModulesBridge.getSharedPreferncesInstance().getBoolean("campaign_id" + "_" + String.valueOf(campaignId), false);

            boolean isVideoAvailable = mAppModulesBridge.hasVideoAd();

            boolean isCampaignIdTheSame = sPromotionalDialogCampaignId == campaignId;

            return (sShowPromotionalDialog && !userSeenDialogForThatCampaignAlready && isVideoAvailable && isCampaignIdTheSame);
        }
        else{
            return (sPromotionalDialogCampaignId == campaignId) && sShowPromotionalDialog;
        }
    }

    /**
     * Marks the campaign as seen and logs an analytics event. It does nothing when preferences are
     * unavailable, and in that case shouldShowPromotionalDialog skips the seen check anyway.
     */
    void setShouldShowPromotionalDialog(int campaignId){

        if (modulesBridgeIsAndSharedPreferencesValid()) {

            mAppModulesBridge.getSharedPreferncesInstance().edit()
                    .putBoolean("campaign_id" + "_" + String.valueOf(campaignId), true).apply();

            mAppModulesBridge.getFireBaseAnalyticsInstance().logEvent("Promotional_dailog_open", null);
        }


    }


    /**
     * True when either the remote flag or the rewarded-video waterfall flag is on, so turning on
     * the waterfall forces this behaviour regardless of the first parameter.
     */
    public boolean shouldUseInterstitialInsteadOfRvWhenNoFill(){
        return getParameterFromFirebaseAsBoolean("enable_interstitial_instead_of_rv_with_no_fill",
                RemoteConfigDefaultValues.Ads.ENABLE_INTERSTITIAL_INSTEAD_OF_RV_WITH_NO_FILL) ||
                    isRvWaterFallActiveOnRemote();
    }

    public boolean getIsSuperBoosterEnabled() {
        return getParameterFromFirebaseAsBoolean("super_boost_enabled", false);

    }

    public int getSuperBoostMinActiveLevel() {
        return getParameterFromFirebaseAsInt("super_boost_min_level_active", 20);
    }

    public int getSuperBoostMaxStep() {
        return getParameterFromFirebaseAsInt("supper_boost_max_step", 5);
    }

    public int getSuperBoostMaxTimesUsedPerLevel() {
        return getParameterFromFirebaseAsInt("super_boost_max_times_used_per_level", 2);
    }
    public boolean getIsSuperBoosterV2Enabled() {
        return getParameterFromFirebaseAsBoolean("super_booster_v2_enabled", false);
    }

    public int getBucketVid1(){
        return getParameterFromFirebaseAsInt("bucket_1_vid", 1);
    }

    public int getBucketVid2(){
        return getParameterFromFirebaseAsInt("bucket_2_vid", 2);
    }

    public int getBucketVid3(){
        return getParameterFromFirebaseAsInt("bucket_3_vid", 3);
    }

    /**
     * Unlike the shared helpers, this reads the map without requiring the bridge. A missing entry
     * or an unparsable value falls back to the stored preference string and then to 8.0.
     */
    public double getMoveBoardUp(){
        String key = getKeyToUse("move_board_up");
        if (valuesMapIsValid()) {
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);
            if (remoteConfigValue != null)
                try {
                    return remoteConfigValue.asDouble();
                } catch (IllegalArgumentException iae) {
                    return sharedPreferenceValuesAsDouble(key, 8.0);
                }
        }
        return sharedPreferenceValuesAsDouble(key, 8.0);

    }

    public int getNumOfMaxLosses(){
        return getParameterFromFirebaseAsInt("num_of_max_losess", 5);
    }

    /**
     * Returns the remote priority for the ad type, or -1 when the map is empty, the key has no
     * value, or the value is not a number. There is no shared-preference fallback. The long is
     * cast to int, so 4294967297 would become 1.
     */
    public int getMediatorPriority(EAdType adType){
        String key = getRemoteConfigKeyForAdType(adType);
        int priority = -1;
        if (valuesMapIsValid()){

            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);

            if (remoteConfigValue != null){
                try {
                    priority = (int) remoteConfigValue.asLong();
                }
                catch (IllegalArgumentException iae) {}

            }
        }

        return priority;
    }

    /**
     * Maps each listed ad type to its priority key. UNKNKOWN maps to an empty key that is not
     * expected in the map, and any other constant returns null.
     */
    private String getRemoteConfigKeyForAdType(EAdType adType){
        switch (adType){
            case BANNER:
                return "mediator_banner_priority";
            case VIDEO:
                return "mediator_rv_priority";
            case INTERSTITIAL:
                return "mediator_interstitial_priority";
            case UNKNKOWN:
                return "";
        }

        return null;
    }


    /**
     * Resolves a key from the pair of ad type ("banner" or "video_widget") and location (MAP,
     * LEVEL_START, LEVEL_CLEAR, LEVEL_FAIL). For example, ("LEVEL_FAIL", "banner") gives
     * use_special_banners_placements_level_fail. An unmatched pair leaves the key null and goes
     * straight to the final fallback.
     */
    public boolean shouldUseAdsOnSpecialLocationsForAdType(String location, String adType)
    {
        String key = null;

        if ("banner".contentEquals(adType)){

            if (location.contentEquals("MAP")) {
                key = getKeyToUse("use_special_banners_placements_map");
            }

            else if (location.contentEquals("LEVEL_CLEAR")) {
                key = getKeyToUse("use_special_banners_placements_level_clear");
            }

            else if (location.contentEquals("LEVEL_START")) {
                key = getKeyToUse("use_special_banners_placements_level_start");
            }

            else if (location.contentEquals("LEVEL_FAIL")) {
                key = getKeyToUse("use_special_banners_placements_level_fail");
            }

        }

        if ("video_widget".contentEquals(adType)){

            if (location.contentEquals("MAP")) {
                key = getKeyToUse("use_video_widget_placements_map");
            }

            else if (location.contentEquals("LEVEL_CLEAR")) {
                key = getKeyToUse("use_video_widget_placements_level_clear");
            }

            else if (location.contentEquals("LEVEL_START")) {
                key = getKeyToUse("use_video_widget_placements_level_start");
            }

            else if (location.contentEquals("LEVEL_FAIL")) {
                key = getKeyToUse("use_video_widget_placements_level_fail");
            }
        }

        // Unlike the generic helpers, this does not require the bridge before reading the map.
        if (valuesMapIsValid() && !TextUtils.isEmpty(key)){

            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);

            if (remoteConfigValue != null){
                try {
                    return remoteConfigValue.asBoolean();
                }
                catch (IllegalArgumentException iae) {
                    return sharedPreferenceValuesAsBoolean(key,
                                                            RemoteConfigDefaultValues.Ads.shouldUseAdsOnSpecialLocations(location, adType));
                }

            }
        }

        // The fallback default comes from RemoteConfigDefaultValues for the same location and
        // type. When preferences are unavailable, that default is returned directly.
        return sharedPreferenceValuesAsBoolean(key,
                RemoteConfigDefaultValues.Ads.shouldUseAdsOnSpecialLocations(location, adType));
    }

    public boolean getTournamentBtnAnimActive(){
        return getParameterFromFirebaseAsBoolean("tournament_btn_anim_active_on_level_finish",
                RemoteConfigDefaultValues.Ads.TOURNAMENT_BTN_ANIM_ACTIVE_ON_LEVEL_FINISH);
    }

    public boolean getCupAnimActiveOnTournamentBtn(){
        return getParameterFromFirebaseAsBoolean("tournament_btn_cup_anim_active",
                RemoteConfigDefaultValues.Ads.TOURNAMENT_BTN_CUP_ANIM_ACTIVE);
    }

    /**
     * Returns the default when the bridge or preferences are missing or nothing is stored. Stored
     * text is compared case-insensitively: "true", "1" and "yes" give true, "false", "0" and "no"
     * give false, and anything else such as "maybe" gives the default.
     */
    public boolean sharedPreferenceValuesAsBoolean(String preferenceKey, boolean preferenceDefaultValue ) {
        boolean booleanValue;
        if (!modulesBridgeIsAndSharedPreferencesValid()) {
            return preferenceDefaultValue;
        }

        try {
            String string = mAppModulesBridge.getSharedPreferncesInstance().getString(preferenceKey, null);

            if (TextUtils.isEmpty(string)) {
                return preferenceDefaultValue;
            }

            // Values written by saveValuesToSharedPreferences are always strings. A key stored as
            // a real boolean makes getString throw ClassCastException, which leads to the
            // getBoolean path below.
            String lowerCase = string.toLowerCase();
            if (lowerCase.contentEquals("true") || lowerCase.contentEquals("1") || lowerCase.contentEquals("yes")) {
                booleanValue = true;
            } else if (lowerCase.contentEquals("false") || lowerCase.contentEquals("0") || lowerCase.contentEquals("no")) {
                booleanValue = false;
            } else {
                return preferenceDefaultValue;
            }
        } catch (ClassCastException e) {
            try {
                booleanValue = mAppModulesBridge.getSharedPreferncesInstance().getBoolean(preferenceKey, preferenceDefaultValue);
            } catch (Exception e1) {
                return preferenceDefaultValue;
            }
        }

        return booleanValue;
    }


    /**
     * Parses the stored string as an int, so "12" gives 12 while "1.5" or "abc" gives the default.
     * A value stored as an int rather than a string is read through getInt after the
     * ClassCastException.
     */
    public int sharedPreferenceValuesAsInteger(String preferenceKey,  int preferenceDefaultValue ) {
        int intValue;
        if (!modulesBridgeIsAndSharedPreferencesValid()) {
            return preferenceDefaultValue;
        }

        try {
            String string = mAppModulesBridge.getSharedPreferncesInstance().getString(preferenceKey, null);

            if (TextUtils.isEmpty(string)) {
                return preferenceDefaultValue;
            }
            try {
                return Integer.parseInt(string);
            } catch (NumberFormatException e) {
                return preferenceDefaultValue;
            }
        } catch (ClassCastException e) {
            try {
                intValue = mAppModulesBridge.getSharedPreferncesInstance().getInt(preferenceKey, preferenceDefaultValue);
            } catch (Exception e2) {
                return preferenceDefaultValue;
            }
        } catch (NullPointerException npe){
            return preferenceDefaultValue;
        }

        return intValue;
    }
    /**
     * Same order as the int reader: stored text is parsed with Float.parseFloat, a natively stored
     * float is read with getFloat, and every failure returns the default.
     */
    public float sharedPreferenceValuesAsFloat(String preferenceKey,  float preferenceDefaultValue ) {
        float floatValue;
        if (!modulesBridgeIsAndSharedPreferencesValid()) {
            return preferenceDefaultValue;
        }

        try {
            String string = mAppModulesBridge.getSharedPreferncesInstance().getString(preferenceKey, null);

            if (TextUtils.isEmpty(string)) {
                return preferenceDefaultValue;
            }
            try {
                return Float.parseFloat(string);
            } catch (NumberFormatException e) {
                return preferenceDefaultValue;
            }
        } catch (ClassCastException e) {
            try {
                floatValue = mAppModulesBridge.getSharedPreferncesInstance().getFloat(preferenceKey, preferenceDefaultValue);
            } catch (Exception e1) {
                return preferenceDefaultValue;
            }
        }
        catch (NullPointerException npe){
            return preferenceDefaultValue;
        }
        return floatValue;
    }
    /**
     * Reads a stored string as a double. A natively stored float is read with getFloat and
     * converted through its string form, so 0.1f becomes 0.1 instead of the widened
     * 0.10000000149011612.
     */
    public Double sharedPreferenceValuesAsDouble(String preferenceKey,  double preferenceDefaultValue ) {
        double doubleValue;
        if (!modulesBridgeIsAndSharedPreferencesValid()) {
            return preferenceDefaultValue;
        }

        try {
            String string = mAppModulesBridge.getSharedPreferncesInstance().getString(preferenceKey, null);

            if (TextUtils.isEmpty(string)) {
                return preferenceDefaultValue;
            }
            try {
                return Double.parseDouble(string);
            } catch (NumberFormatException e) {
                return preferenceDefaultValue;
            }
        } catch (ClassCastException e) {
            try {
                doubleValue = Double.parseDouble(String.valueOf(
                        mAppModulesBridge.getSharedPreferncesInstance().getFloat(preferenceKey, (float) preferenceDefaultValue)));
            } catch (Exception e1) {
                return preferenceDefaultValue;
            }
        }
        catch (NullPointerException npe){
            return preferenceDefaultValue;
        }
        return doubleValue;
    }

    /**
     * Any empty or missing stored string returns the default, so a parameter that was deliberately
     * set to an empty string cannot be told apart from an absent one.
     */
    public String sharedPreferenceValuesAsString(String preferenceKey,  String preferenceDefaultValue )
    {
        if (!modulesBridgeIsAndSharedPreferencesValid()) {
            return preferenceDefaultValue;
        }
        String string = mAppModulesBridge.getSharedPreferncesInstance().getString(preferenceKey, null);
        if (TextUtils.isEmpty(string)) {
            return preferenceDefaultValue;
        }
        return string;
    }


    public boolean shouldUseAdaptiveBanners() {
        return getParameterFromFirebaseAsBoolean("use_adaptive_banners", RemoteConfigDefaultValues.Ads.USE_ADAPTIVE_BANNERS);
    }


    public int getSessionsQuantityBeforeRepeatingGdprPopup() {
        return getParameterFromFirebaseAsInt("sessions_quantity_before_repeating_gdpr_popup",
                RemoteConfigDefaultValues.Ads.SESSIONS_QUANTITY_BEFORE_REPEATING_GDPR_POPUP);
    }

    public int getGdprPopupsQuantity() {
        return getParameterFromFirebaseAsInt("gdpr_popups_quantity", RemoteConfigDefaultValues.Ads.GDPR_POPUPS_QUANTITY);
    }

    public boolean getCanShowNonTargetedAds() {
        return getParameterFromFirebaseAsBoolean("can_show_non_targeted_ads", RemoteConfigDefaultValues.Ads.CAN_SHOW_NON_TARGETED_ADS);
    }

    public int getVideoQuantityBeforeRepeatingGdprPopup() {
        return getParameterFromFirebaseAsInt("video_quantity_before_repeating_gdpr_popup", RemoteConfigDefaultValues.Ads.VIDEO_QUANTITY_BEFORE_REPEATING_GDPR_POPUP);
    }

    public boolean isMapRvActive(){
        return getParameterFromFirebaseAsBoolean("is_map_rv_active", RemoteConfigDefaultValues.Ads.IS_MAP_RV_IS_ACTIVE);
    }


    /**
     * First tries a version-specific key, then the generic "level_fails" entry, then the stored
     * preference, and finally "". With version 1.8.2 the first lookup uses "_182_level_fails".
     */
    public String getLevelFails(){
        String key = getKeyToUse("level_fails");

        if (valuesMapIsValid()) {
            // Builds the versioned key from getPrefixWithVersionName, which reads the version name
            // through the bridge's context, so this path expects the bridge and its context to be
            // set.
            String versionedKey = getPrefixWithVersionName().concat("_").concat(key);
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(versionedKey);
            if (remoteConfigValue != null) {
                try {
                    return remoteConfigValue.asString();
                } catch (IllegalArgumentException iae) {
                    return sharedPreferenceValuesAsString(key, "");
                }
            }

            else {
                // This second lookup uses the literal "level_fails", not the possibly "qa_"
                // prefixed key, while the preference fallbacks use the resolved key.
                remoteConfigValue = mValues.get("level_fails");
                if (remoteConfigValue != null) {
                    try {
                        return remoteConfigValue.asString();
                    } catch (IllegalArgumentException iae) {
                        return sharedPreferenceValuesAsString(key, "");
                    }
                }

            }
        }

        return sharedPreferenceValuesAsString(key, "");
    }


    public String getBoostRvSegmentEnable() {
        return getParameterFromFirebaseAsString("get_boost_rv_segment_enable", "All");
    }
    public String getORGLevelSetUserType() {
        return getParameterFromFirebaseAsString("org_level_set_type", "none");
    }

    public boolean getBoostRvIsActive() {
        return getParameterFromFirebaseAsBoolean("get_boost_rv_is_active", false);
    }
    public boolean getFireballRvIsActive() {
        return getParameterFromFirebaseAsBoolean("get_fireball_rv_is_active",false);
    }
    public boolean getBombRvIsActive() {
        return getParameterFromFirebaseAsBoolean("get_bomb_rv_is_active", false);
    }

    public boolean getNativeRateUsIsActive() {
        return getParameterFromFirebaseAsBoolean("get_native_rate_us_is_active", false);
    }

    public int getBoostRvMaxCountPerLevel() {
        return getParameterFromFirebaseAsInt("get_boost_rv_max_count_per_level", 3);
    }

    public int getHitsCountsToGetFireball() {
        return getParameterFromFirebaseAsInt("hits_count_to_get_fireball", 7);
    }

    public int getComboCountToGetBomb() {
        return getParameterFromFirebaseAsInt("combo_count_to_get_bomb", 10);
    }


    /**
     * Same lookup order as getLevelFails, but the second lookup uses the resolved key, so a "qa_"
     * override also applies here. The final fallback is the stored string for that key, or "" when
     * nothing is stored.
     */
    public String getLevelMoves() {

        String levelMovesKey = getKeyToUse("level_moves");
        if (valuesMapIsValid()) {
            String versionedKey = getPrefixWithVersionName().concat("_").concat(levelMovesKey);
            Logger.logmsg("ben_levels", "Key generated is [%s]", versionedKey);
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(versionedKey);
            Logger.logmsg("ben_levels", "Value got from firebase for key [%s] with _ is [%s]",
                    versionedKey,
                    remoteConfigValue != null ? remoteConfigValue.asString() : "null");
            if (remoteConfigValue != null) {
                try {
                    return remoteConfigValue.asString();
                } catch (IllegalArgumentException iae) {
                    return sharedPreferenceValuesAsString(levelMovesKey, "");
                }
            } else {
                remoteConfigValue = mValues.get(levelMovesKey);
                if (remoteConfigValue != null) {
                    try {
                        return remoteConfigValue.asString();
                    } catch (IllegalArgumentException iae) {
                        return sharedPreferenceValuesAsString(levelMovesKey, "");
                    }
                }

            }
        }

        return sharedPreferenceValuesAsString(levelMovesKey, "");

    }

    /**
     * Removes the dots from the version name and prefixes an underscore, so "1.8.2" becomes
     * "_182". Callers then append "_" and the parameter key.
     */
    private String getPrefixWithVersionName(){
        String prefixKey = getVersionName().replace(".","");
        // For version 1.8.2 - > 182.
        Log.v(prefixKey.replace(".",""), "bentest2");
        // The underscore added here and the one added by callers together produce keys such as
        // "_182_level_moves".
        return "_".concat(prefixKey);
    }

    /**
     * Returns the app's version name from the package manager, or null when the bridge or its
     * context is missing or the package lookup fails.
     */
    public String getVersionName() {
        try {
            if (mAppModulesBridge != null && mAppModulesBridge.getContext() != null)
                return mAppModulesBridge.getContext().getPackageManager().getPackageInfo(mAppModulesBridge.getContext().getPackageName(), 0).versionName;
            else
                return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean getRateUsPopupActive() {
        return getParameterFromFirebaseAsBoolean("rate_us_config", false);

    }


    public int getRateUsPopupMinLevel() {
        return getParameterFromFirebaseAsInt("rate_us_config_min_level", 20);
    }

    public boolean shouldValidateDynamicAssets() {
        return getParameterFromFirebaseAsBoolean("dynamic_assets_validate_assets", RemoteConfigDefaultValues.Ads.DYNAMIC_ASSETS_VALIDATE_ASSETS);
    }

    public boolean shouldShowFyberOfferWall() {
        return getParameterFromFirebaseAsBoolean("use_fyber_offer_wall",
                RemoteConfigDefaultValues.Ads.USE_FYBER_OFFER_WALL);
    }

    /**
     * True if the video widget is enabled at any of the four locations. Evaluation stops at the
     * first true.
     */
    public boolean shouldShowAnyVideoWidgetOnAnySpecialLocation() {
        return getInstance().shouldUseAdsOnSpecialLocationsForAdType("MAP", "video_widget") ||
                getInstance().shouldUseAdsOnSpecialLocationsForAdType("LEVEL_START", "video_widget") ||
                getInstance().shouldUseAdsOnSpecialLocationsForAdType("LEVEL_CLEAR", "video_widget") ||
                getInstance().shouldUseAdsOnSpecialLocationsForAdType("LEVEL_FAIL", "video_widget");

    }


    public int getNumberOfTimesToShowedOnEachSession() {
        return getParameterFromFirebaseAsInt("number_of_times_to_show_video_widget_on_each_session", 0);
    }

    /**
     * Returns a placement-specific ad unit for LEVEL_CLEAR or LEVEL_FAIL, and null for any other
     * placement. A fetched value wins; otherwise the matching caller-supplied default is used,
     * first as the preference fallback and then on its own, and an empty default gives null.
     */
    public String getFacebookAdUnitForPlacement(String placement, String preferencesDefaultClear,
                                                String preferencesDefaultFail) {
        String key = null;
        if ("LEVEL_CLEAR".contentEquals(placement))
            key = "video_widget_level_clear_ad_unit";
        else if ("LEVEL_FAIL".contentEquals(placement))
            key = "video_widget_level_fail_ad_unit";
        // Filters out unsupported placements before any map access.
        if (TextUtils.isEmpty(key))
            return null;
        if (valuesMapIsValid()) {
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);
            if (remoteConfigValue != null) {
                return remoteConfigValue.asString();
            }
        }
        String clearOrFailAdUnit = null;
        if ("LEVEL_CLEAR".contentEquals(placement))
            clearOrFailAdUnit = preferencesDefaultClear;
        else if ("LEVEL_FAIL".contentEquals(placement))
            clearOrFailAdUnit = preferencesDefaultFail;
        if (TextUtils.isEmpty(clearOrFailAdUnit))
            return null;
        // Reaches the preference store only when the map had no value, so a stored string
        // overrides the caller's default.
        return sharedPreferenceValuesAsString(key, clearOrFailAdUnit);
    }

    /**
     * Both checks run before they are combined, so each one logs its own lookups even when banners
     * alone already decide the result.
     */
    public boolean shouldUseAnyAdsOnAnySpecialLocation() {
        final boolean anyBannerNeeded = shouldShowAnyBannerAdOnAnySpecialLocation();
        final boolean anyVideoWidgetNeeded = shouldShowAnyVideoWidgetOnAnySpecialLocation();

        return anyBannerNeeded || anyVideoWidgetNeeded;
    }

    public boolean shouldShowAnyBannerAdOnAnySpecialLocation() {
        return getInstance().shouldUseAdsOnSpecialLocationsForAdType("MAP", "banner") ||
                getInstance().shouldUseAdsOnSpecialLocationsForAdType("LEVEL_START", "banner") ||
                getInstance().shouldUseAdsOnSpecialLocationsForAdType("LEVEL_CLEAR", "banner") ||
                getInstance().shouldUseAdsOnSpecialLocationsForAdType("LEVEL_FAIL", "banner");
    }

    public boolean shouldPlayCoinsAnimationOnArcade() {
        return getParameterFromFirebaseAsBoolean("should_play_coins_animation_on_arcade", true);
    }

    public boolean shouldShowCoinsBarOnArcade() {
        return getParameterFromFirebaseAsBoolean("should_show_coins_bar_on_arcade", true);
    }

    public boolean shouldShowCoinsProgressOnGameEndPopUp() {
        return getParameterFromFirebaseAsBoolean("should_show_coins_progress_on_game_end", true);
    }

    public boolean shouldShowOfflineBanners() {
        return offlineAdsActive();
    }

    public boolean isConsecutiveOOMActive() {
        return getParameterFromFirebaseAsBoolean("is_consecutive_oom_active", true);
    }

    public boolean isConsecutiveOOMForCpiActive() {
        return getParameterFromFirebaseAsBoolean("consecutive_oom_for_cpi_user_active", false);
    }

    public int getBrickBreakerMaxLevelBuilderLoses() {
        return getParameterFromFirebaseAsInt("bb_max_levelbuilder_loses",
                RemoteConfigDefaultValues.Ads.BRICK_BREAKER_MAX_LEVEL_BUILDER_LOSES);
    }

    /**
     * Standard lookup for boolean parameters. It resolves a possible "qa_" key, uses the fetched
     * value when the map and the bridge's preferences are both available, and otherwise falls back
     * to the stored string and then to the given default. A value such as "maybe" fails asBoolean
     * and takes the preference path.
     */
    private boolean getParameterFromFirebaseAsBoolean(String key,
                                                      boolean preferenceDefaultValue) {
        key = getKeyToUse(key);
        boolean booleanRemoteConfig;
        // Both the map and the bridge's preferences are required here, so with a null bridge even
        // fetched values are skipped and the hard-coded default is returned.
        if (valuesMapIsValid() && modulesBridgeIsAndSharedPreferencesValid()) {
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);
            if (remoteConfigValue != null) {
                try {
                    booleanRemoteConfig = remoteConfigValue.asBoolean();
                    Logger.logmsg(getClass(), "fbRemoteConfig", "Succeed to parse firebase value as boolean for key [%s] with current firebase value is [%b]",
                            key, booleanRemoteConfig);
                    return booleanRemoteConfig;
                } catch (IllegalArgumentException iae) {
                    return getDefaultBoolVal(key, preferenceDefaultValue,
                            "Tried to parse firebase value as boolean for key [%s], but failed and got sharedPreference default value [%b]");
                }
            } else {
                return getDefaultBoolVal(key, preferenceDefaultValue,
                        "value from FireBase is null for key [%s], got sharedPreference default value [%b]");
            }
        }
        return getDefaultBoolVal(key, preferenceDefaultValue,
                "Tried to get firebase value for key [%s] with default value [%b], but map of values is invalid");
    }

    /**
     * Same flow as the boolean helper, but for strings. Because fetched values exist as strings,
     * parsing rarely fails here; a null map or missing bridge still leads to the preference value
     * and then the default.
     */
    private String getParameterFromFirebaseAsString(String key,
                                                    String preferenceDefaultValue) {
        key = getKeyToUse(key);
        String stringRemoteConfig;
        if (valuesMapIsValid() && modulesBridgeIsAndSharedPreferencesValid()) {
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);
            if (remoteConfigValue != null) {
                try {
                    stringRemoteConfig = remoteConfigValue.asString();
                    Logger.logmsg(getClass(), "fbRemoteConfig", "Succeed to parse firebase value as String for key [%s] with current firebase value is [%s]",
                            key, stringRemoteConfig);
                    return stringRemoteConfig;
                } catch (IllegalArgumentException iae) {
                    return getDefaultStringVal(key, preferenceDefaultValue,
                            "Tried to parse firebase value as String for key [%s], but failed and got sharedPreference default value [%s]");
                }
            } else {
                return getDefaultStringVal(key, preferenceDefaultValue,
                        "value from FireBase is null for key [%s], got sharedPreference default value [%s]");
            }
        }
        return getDefaultStringVal(key, preferenceDefaultValue,
                "Tried to get firebase value for key [%s] with default value [%s], but map of values is invalid");
    }

    /**
     * Same flow as the boolean helper. asLong accepts whole numbers only, so "7" gives 7 while
     * "7.5" fails and uses the preference path, and the long-to-int cast keeps only the low 32
     * bits.
     */
    private int getParameterFromFirebaseAsInt(String key, int preferenceDefaultValue) {
        key = getKeyToUse(key);
        int intRemoteConfig;
        if (valuesMapIsValid() && modulesBridgeIsAndSharedPreferencesValid()) {
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);
            if (remoteConfigValue != null) {
                try {
                    intRemoteConfig = (int) remoteConfigValue.asLong();
                    Logger.logmsg(getClass(), "fbRemoteConfig", "Succeed to parse firebase value as int for key [%s] with current firebase value is [%d]",
                            key, intRemoteConfig);
                    return intRemoteConfig;
                } catch (IllegalArgumentException iae) {
                    return getDefaultIntVal(key, preferenceDefaultValue,
                            "Tried to parse firebase value as int for key [%s], but failed and got sharedPreference default value [%d]");
                }
            } else {
                return getDefaultIntVal(key, preferenceDefaultValue,
                        "value from FireBase is null for key [%s], got sharedPreference default value [%d]");
            }
        }
        return getDefaultIntVal(key, preferenceDefaultValue,
                "Tried to get firebase value for key [%s] with default value [%d], but map of values is invalid");
    }

    /**
     * Parses the string form with Float.parseFloat. NumberFormatException is a subclass of
     * IllegalArgumentException, so text such as "abc" lands in the catch and falls back.
     */
    private float getParameterFromFirebaseAsFloat(String key, float preferenceDefaultValue) {
        key = getKeyToUse(key);
        float floatRemoteConfig;
        if (valuesMapIsValid() && modulesBridgeIsAndSharedPreferencesValid()) {
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);
            if (remoteConfigValue != null) {
                try {
                    floatRemoteConfig = Float.parseFloat(remoteConfigValue.asString());
                    Logger.logmsg(getClass(), "fbRemoteConfig", "Succeed to parse firebase value as float for key [%s] with current firebase value is [%f]",
                            key, floatRemoteConfig);
                    return floatRemoteConfig;
                } catch (IllegalArgumentException iae) {
                    return getDefaultFloatVal(key, preferenceDefaultValue,
                            "Tried to parse firebase value as float for key [%s], but failed and got sharedPreference default value [%f]");
                }
            } else {
                return getDefaultFloatVal(key, preferenceDefaultValue,
                        "value from FireBase is null for key [%s], got sharedPreference default value [%f]");
            }
        }
        return getDefaultFloatVal(key, preferenceDefaultValue,
                "Tried to get firebase value for key [%s] with default value [%f], but map of values is invalid");
    }

    /**
     * The fallback helpers share one pattern: read the stored preference, then log. The log
     * message is formatted with the hard-coded default that was passed in, while the returned
     * value may have come from shared preferences.
     */
    private int getDefaultIntVal(String key, int preferenceDefaultValue, String message) {
        int value = sharedPreferenceValuesAsInteger(key, preferenceDefaultValue);
        Logger.logmsg(getClass(), "fbRemoteConfig", message, key, preferenceDefaultValue);
        return value;
    }

    private float getDefaultFloatVal(String key, float preferenceDefaultValue, String message) {
        float value = sharedPreferenceValuesAsFloat(key, preferenceDefaultValue);
        Logger.logmsg(getClass(), "fbRemoteConfig", message, key, preferenceDefaultValue);
        return value;
    }

    private String getDefaultStringVal(String key, String preferenceDefaultVal, String message) {
        String value = sharedPreferenceValuesAsString(key, preferenceDefaultVal);
        Logger.logmsg(getClass(), "fbRemoteConfig", message, key, preferenceDefaultVal);
        return value;
    }

    /**
     * Returns a boxed Boolean; the boolean callers unbox it on return.
     */
    private Boolean getDefaultBoolVal(String key, boolean preferenceDefaultVal, String message) {
        boolean value = sharedPreferenceValuesAsBoolean(key, preferenceDefaultVal);
        Logger.logmsg(getClass(), "fbRemoteConfig", message, key, preferenceDefaultVal);
        return value;
    }

    public boolean shouldShowOfflineInterstitial() {
        return offlineAdsActive();
    }

    public int getNumberOfOfflineBannersToCache() {
        return getParameterFromFirebaseAsInt("number_of_offline_banners_to_cache", 3);
    }

    public int getNumberOfOfflineInterstitialToCache() {
        return getParameterFromFirebaseAsInt("number_of_offline_interstitial_to_cache", 3);
    }

    public boolean isUserExpectedToSpendInTop25Percentage() {
        return getParameterFromFirebaseAsBoolean("expected_to_purchase_25_percent", false);
    }

    public int getInAppUpdateType() {
        return getParameterFromFirebaseAsInt("in_app_update_type", -1);
    }

    public String getSegmentToShowRvStore() {
        return getParameterFromFirebaseAsString("rv_store_segment", "CPI");

    }

    public int getMinLevelToShowRvStore() {
        return getParameterFromFirebaseAsInt("rv_store_min_level", 200);
    }

    public int getRvStoreBegginerVideoNum() {
        return getParameterFromFirebaseAsInt("rv_store_num_videos_begginer", 3);
    }

    public int getRvStoreShooterVideoNum() {
        return getParameterFromFirebaseAsInt("rv_store_num_videos_shooter", 4);
    }

    public int getRvStoreSuperVideoNum() {
        return getParameterFromFirebaseAsInt("rv_store_num_videos_super", 5);
    }

    public boolean isRvStoreActiveFromRemoteConfig() {
        return getParameterFromFirebaseAsBoolean("rv_store_active", false);
    }

    /**
     * Also read by setChurnUserProperty to choose between a "churn" group value and "false".
     */
    public boolean is_churn_75_100() {
        return getParameterFromFirebaseAsBoolean("is_churn_75_100", false);
    }

    // With logging enabled, a "qa_" prefixed key overrides the regular one when it exists
    private String getKeyToUse(String key) {
        // With logging disabled the key is always returned unchanged, so "qa_" overrides have no
        // effect in such builds.
        String result = key;
        if (Logger.isLoggingEnabled()) {
            // && binds tighter than ||, so the override is used when the map has "qa_<key>" or
            // when SharedPreferncesManager holds it, even if the map is null. For example,
            // "use_native_ads" becomes "qa_use_native_ads".
            if (mValues != null && mValues.get("qa_" + key) != null || SharedPreferncesManager.containsKey("qa_" + key))
                result = "qa_" + key;
            else
                result = key;
        } else
            result = key;

        return result;
    }

    /**
     * The three package-data getters read a fixed key straight from the map, with no "qa_"
     * override and no preference fallback. They return the string "error" when the map is invalid,
     * the key has no value or conversion fails, so callers must compare against that sentinel.
     */
    public String getPackagesData() {
        Logger.logmsg("nortarix_brick_pak_date", "JAVA %s cpi getting package data for not defined users", CLASS_NAME);
        String dataReturnd;

        if (valuesMapIsValid()) {

            FirebaseRemoteConfigValue remoteConfigValue = mValues.get("packages_data");

            if (remoteConfigValue != null) {
                try {
                    dataReturnd = remoteConfigValue.asString();
                    Logger.logmsg("nortarix_brick_pak_date", "JAVA %s firebase value for not defined users is\n[%s]", CLASS_NAME, dataReturnd);
                } catch (IllegalArgumentException iae) {
                    Logger.logmsg("nortarix_brick_pak_date", "JAVA %s could not parse firebase value for not defined users", CLASS_NAME);
                    return "error";
                }
            } else {
                Logger.logmsg("nortarix_brick_pak_date", "JAVA %s firebase value is invalid for not defined users", CLASS_NAME);
                return "error";
            }
        } else {
            Logger.logmsg("nortarix_brick_pak_date", "JAVA %s firebase value map is invalid for not defined users", CLASS_NAME);
            return "error";
        }
        return dataReturnd;
    }



    /**
     * Same flow as getPackagesData, for the "package_data_cpi" key.
     */
    public String getPackagesDataCpi() {
        Logger.logmsg("nortarix_brick_pak_date", "JAVA %s cpi getting package data for CPI users", CLASS_NAME);
        String dataReturnd;

        if (valuesMapIsValid()) {

            FirebaseRemoteConfigValue remoteConfigValue = mValues.get("package_data_cpi");

            if (remoteConfigValue != null) {
                try {
                    dataReturnd = remoteConfigValue.asString();
                    Logger.logmsg("nortarix_brick_pak_date", "JAVA %s cpi fire value parsed is \n[%s]", CLASS_NAME, dataReturnd);
                } catch (IllegalArgumentException iae) {
                    Logger.logmsg("nortarix_brick_pak_date", "JAVA %s cpi could not parse firebase value", CLASS_NAME);
                    return "error";
                }
            } else {
                Logger.logmsg("nortarix_brick_pak_date", "JAVA %s cpi firebase value is invalid", CLASS_NAME);
                return "error";
            }
        } else {
            Logger.logmsg("nortarix_brick_pak_date", "JAVA %s cpi map of firebase value is invalid", CLASS_NAME);
            return "error";
        }
        return dataReturnd;
    }

    /**
     * Same flow as getPackagesData, for the "package_data_roi" key.
     */
    public String getPackagesDataRoi() {
        Logger.logmsg("nortarix_brick_pak_date", "JAVA %s roi getting package data for roi users", CLASS_NAME);
        String dataReturnd;

        if (valuesMapIsValid()) {

            FirebaseRemoteConfigValue remoteConfigValue = mValues.get("package_data_roi");

            if (remoteConfigValue != null) {
                try {
                    dataReturnd = remoteConfigValue.asString();
                    Logger.logmsg("nortarix_brick_pak_date", "JAVA %s roi fire value parsed is \n[%s]", CLASS_NAME, dataReturnd);
                } catch (IllegalArgumentException iae) {
                    Logger.logmsg("nortarix_brick_pak_date", "JAVA %s roi could not parse firebase value", CLASS_NAME);
                    return "error";
                }
            } else {
                Logger.logmsg("nortarix_brick_pak_date", "JAVA %s roi firebase value is invalid", CLASS_NAME);
                return "error";
            }
        } else {
            Logger.logmsg("nortarix_brick_pak_date", "JAVA %s roi map of firebase value is invalid", CLASS_NAME);
            return "error";
        }
        return dataReturnd;
    }



    public int getBrickBreakerBallSpeed() {
        return getParameterFromFirebaseAsInt("bb_ball_speed",
                RemoteConfigDefaultValues.Ads.BRICK_BREAKER_BALL_SPEED);
    }

    public boolean getBrickBreakerBallSpeedGetFaster() {
        return getParameterFromFirebaseAsBoolean("bb_ball_speed_get_faster",
                RemoteConfigDefaultValues.Ads.BRICK_BREAKER_BALL_SPEED_GET_FASTER);
    }

    public int getBrickBreakerScheduleBallGetFaster() {
        return getParameterFromFirebaseAsInt("bb_schedule_ball_get_faster",
                RemoteConfigDefaultValues.Ads.BRICK_BREAKER_SCHEDULE_BALL_GET_FASTER);
    }

    public int getDuplicateLevelFromLevelNum() {
        return getParameterFromFirebaseAsInt("dup_level_rows_min_level_num",
                RemoteConfigDefaultValues.Ads.DUPLICATE_LEVEL_MIN_LEVEL);}

    public int getMaxLevelRowsNum() {
        return getParameterFromFirebaseAsInt("max_level_rows_num", RemoteConfigDefaultValues.Ads.MAX_LEVEL_ROWS);
    }

    public int getPauseStrategy() {
        return getParameterFromFirebaseAsInt("pause_strategy", RemoteConfigDefaultValues.Ads.PAUSE_STRATEGY);
    }


    public int getAutoDestroyTimeout() {
        return getParameterFromFirebaseAsInt("auto_destroy_timeout", RemoteConfigDefaultValues.Ads.AUTO_DESTROY_TIMEOUT);
    }


    public int getStonesQuantity() {
        return getParameterFromFirebaseAsInt("stones_quantity", RemoteConfigDefaultValues.Ads.STONES_QUANTITY);
    }

    public boolean isEaseMechanismActive() {
        return getParameterFromFirebaseAsBoolean("is_ease_mechanism_active", true);
    }

    public int getLoosesBeforeEase() {
        return getParameterFromFirebaseAsInt("looses_before_ease", 5);
    }

    public boolean isEaseMechanismColorsDecreasing() {
        return getParameterFromFirebaseAsBoolean("ease_mechanism_colors_decreasing", true);
    }

    public boolean isEaseMechanismBestColor() {
        return getParameterFromFirebaseAsBoolean("ease_mechanism_best_color", false);
    }

    /**
     * Returns how much to increase ad caching for the given ad type and reason for a poor
     * connection. The fetched whole number wins; otherwise the stored preference is used, and then
     * a default that is 0 for every combination. The map lookup does not require the bridge.
     */
    public int getIncreaseAdCachingAmountForOfflineAds(EAdType adType, PoorConnectionsReasons reason) {
        final String logMessage = getLogMessageForOfflineAdsIncreaseCache(adType, reason);
        Logger.logmsg("offline_ads", "Trying to get %s.", logMessage);
        // Only banner and interstitial combined with disconnections or low speed have keys; other
        // combinations give null.
        final String remoteConfigKey = getKeyForOfflineAdIncreaseCache(adType, reason);
        final int defaultVal = getDefaultValueForOfflineAdIncreaseCache(adType, reason);
        int result = 0;
        if (valuesMapIsValid()) {
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(remoteConfigKey);
            if (remoteConfigValue != null) {
                try {
                    result = (int) remoteConfigValue.asLong();
                    Logger.logmsg("offline_ads", "Value from Firebase of %s is [%d]", logMessage, result);
                    return result;
                } catch (IllegalArgumentException iae) {
                    result = sharedPreferenceValuesAsInteger(remoteConfigKey, defaultVal);
                    Logger.logmsg("offline_ads", "Could not parse value from Firebase of %s. Getting default value [%d] from shared preferences or hard coded on code", logMessage, result);
                    return result;
                }
            }
            else {
                result = sharedPreferenceValuesAsInteger(remoteConfigKey, defaultVal);
                Logger.logmsg("offline_ads", "Value from Firebase of %s is null. Getting default value [%d] from shared preferences or hard coded on code", logMessage, result);
                return result;
            }
        } else {
            // Unlike the branches above, this path falls through to the shared return, which gives
            // the same result.
            result = sharedPreferenceValuesAsInteger(remoteConfigKey, defaultVal);
            Logger.logmsg("offline_ads", "Values map from Firebase is null. Getting default value [%d] from shared preferences  or hard coded on code", result);
        }
        return result;
    }

    /**
     * Builds the log label from the enum names, for example "BANNER increase amount on LOW_SPEED".
     */
    private String getLogMessageForOfflineAdsIncreaseCache(EAdType adType, PoorConnectionsReasons reason) {
        return String.format(Locale.getDefault(), "%s increase amount on %s", adType.name(), reason.name());
    }

    private String getKeyForOfflineAdIncreaseCache(EAdType adType, PoorConnectionsReasons reason) {
        if (EAdType.BANNER == adType) {
            if (PoorConnectionsReasons.DISCONNECTIONS == reason)
                return "increase_banners_caching_amount_on_disconnections";
            else if (PoorConnectionsReasons.LOW_SPEED == reason)
                return "increase_banners_caching_amount_on_lowspeed";
        }
        else if (EAdType.INTERSTITIAL == adType) {
            if (PoorConnectionsReasons.DISCONNECTIONS == reason)
                return "increase_interstitials_caching_amount_on_disconnections";
            else if (PoorConnectionsReasons.LOW_SPEED == reason)
                return "increase_interstitials_caching_amount_on_lowspeed";
        }
        return null;
    }

    /**
     * Every branch returns 0, so the hard-coded fallback is 0 whatever the ad type and reason.
     */
    private int getDefaultValueForOfflineAdIncreaseCache(EAdType adType, PoorConnectionsReasons reason) {
        if (EAdType.BANNER == adType) {
            if (PoorConnectionsReasons.DISCONNECTIONS == reason)
                return 0;
            else if (PoorConnectionsReasons.LOW_SPEED == reason)
                return 0;
        }
        else if (EAdType.INTERSTITIAL == adType) {
            if (PoorConnectionsReasons.DISCONNECTIONS == reason)
                return 0;
            else if (PoorConnectionsReasons.LOW_SPEED == reason)
                return 0;
        }
        return 0;
    }

    public int getBombMaxCount() {
        return getParameterFromFirebaseAsInt("bomb_max_count", 5);
    }

    public int getFireballMaxCount() {
        return getParameterFromFirebaseAsInt("fireball_max_count", 5);
    }

    /**
     * Several feature controllers are returned as strings such as "0" or "1", and callers
     * interpret the text.
     */
    public String getJoltStreakActiveController() {
        return getParameterFromFirebaseAsString("jolt_streak_controller", "0");
    }

    public String getMissionsActiveController() {
        return getParameterFromFirebaseAsString("missions_active", "1");
    }


    public int getSaveLevelMaxSwitchUsage() {
        return getParameterFromFirebaseAsInt("num_of_vids_for_save_level", 3);
    }
    public boolean isSaveLevelActive() {
        return getParameterFromFirebaseAsBoolean("save_level_active", false);
    }


    public int getSaveLevelCoinsAmount() {
        return getParameterFromFirebaseAsInt("save_level_coins_amount", 5);
    }


    public String getDailyBonusActiveController() {
        return getParameterFromFirebaseAsString("daily_bonus_active", "1");

    }

    public String getQuestActiveController() {
        return getParameterFromFirebaseAsString("quest_active", "1");
    }

    public String getSuperBoosterMode() {
        return getParameterFromFirebaseAsString("super_booster_mode", "QUEST");
    }
    public String getSuperBoosterSegment() {
        return getParameterFromFirebaseAsString("super_booster_segment", "VID/CPI");
    }
    public String getRaceControllerValue() {
        return getParameterFromFirebaseAsString("race_controller", "0");
    }

    public String getRoyalRaceControllerValue() {
        return getParameterFromFirebaseAsString("royal_race_controller", "0");
    }

    /**
     * Flow matches the int helper, but the map lookup does not require the bridge, and the logs
     * report the actual returned value. The default comes from RemoteConfigDefaultValues, and the
     * value is cast from long to int.
     */
    public int getHowManyHoursBeforeAveragePurchaseHour() {
        Logger.logmsg(getClass(), "nortarix_in_app_ai", "Trying to get How Many Hours Before To Show Sale");
        final String key = getKeyToUse("how_many_hours_before_to_show_sale");
        final int defaultValue = RemoteConfigDefaultValues.Ads.HOW_MANY_HOURS_BEFORE_TO_SHOW_SALE;
        if (valuesMapIsValid()) {
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);
            if (remoteConfigValue != null) {
                try {
                    int result = (int) remoteConfigValue.asLong();
                    Logger.logmsg(getClass(), "nortarix_in_app_ai", "Successfully got value [%d] FireBase remote config", result);
                    return result;
                } catch (IllegalArgumentException iae) {
                    int result = sharedPreferenceValuesAsInteger(key, defaultValue);
                    Logger.logmsg(getClass(), "nortarix_in_app_ai", "Could not parse value. Returning value [%d] from shared preferences or default hardcoded value", result);
                    return result;
                }
            }
            // Reached when the map is valid but has no entry for the key.
            int result = sharedPreferenceValuesAsInteger(key, defaultValue);
            Logger.logmsg(getClass(), "nortarix_in_app_ai", "Value from map is null. Returning value [%d] from shared preferences or default hardcoded value", result);
            return result;
        }
        int result = sharedPreferenceValuesAsInteger(key, defaultValue);
        Logger.logmsg(getClass(), "nortarix_in_app_ai", "Map of remote config values is not valid. Returning value [%d] from shared preferences or default hardcoded value", result);
        return result;
    }

    /**
     * Same flow as getHowManyHoursBeforeAveragePurchaseHour, for the days key.
     */
    public int getHowManyDaysPastFromLastPurchaseToShowSale() {
        Logger.logmsg(getClass(), "nortarix_in_app_ai", "Trying to get How Many Days Before To Show Sale");
        final String key = getKeyToUse("how_many_days_before_to_show_sale");
        final int defaultValue = RemoteConfigDefaultValues.Ads.HOW_MANY_DAYS_BEFORE_TO_SHOW_SALE;
        if (valuesMapIsValid()) {
            FirebaseRemoteConfigValue remoteConfigValue = mValues.get(key);
            if (remoteConfigValue != null) {
                try {
                    int result = (int) remoteConfigValue.asLong();
                    Logger.logmsg(getClass(), "nortarix_in_app_ai", "Successfully got value [%d] FireBase remote config", result);
                    return result;
                } catch (IllegalArgumentException iae) {
                    int result = sharedPreferenceValuesAsInteger(key, defaultValue);
                    Logger.logmsg(getClass(), "nortarix_in_app_ai", "Could not parse value. Returning value [%d] from shared preferences or default hardcoded value", result);
                    return result;
                }
            }
            int result = sharedPreferenceValuesAsInteger(key, defaultValue);
            Logger.logmsg(getClass(), "nortarix_in_app_ai", "Value from map is null. Returning value [%d] from shared preferences or default hardcoded value", result);
            return result;
        }
        int result = sharedPreferenceValuesAsInteger(key, defaultValue);
        Logger.logmsg(getClass(), "nortarix_in_app_ai", "Map of remote config values is not valid. Returning value [%d] from shared preferences or default hardcoded value", result);
        return result;
    }

    public boolean isInAppAiActiveFromRemoteConfig() {
        return getParameterFromFirebaseAsBoolean("in_app_ai_feature_active",
                false);
    }

    public boolean isChallengeModeActive() {
        return getParameterFromFirebaseAsBoolean("is_challenge_mode_active", true);
    }

    /**
     * Bundles the four ease-mechanism parameters and the v2 configuration into one JSON string.
     * Each value goes through the usual fallbacks, so the result is complete even before any
     * fetch.
     */
    public String getEaseMechanismV2Config() {
        Boolean isEaseMechanismActive = getParameterFromFirebaseAsBoolean("is_ease_mechanism_active", true);
        int loosesBeforeEase = getParameterFromFirebaseAsInt("looses_before_ease", 5);
        Boolean easeMechanismColorsDecreasing = getParameterFromFirebaseAsBoolean("ease_mechanism_colors_decreasing", true);
        Boolean easeMechanismBestColor = getParameterFromFirebaseAsBoolean("ease_mechanism_best_color", false);
        // The default is JSON text, but it is treated as a plain string, so the key always holds a
        // string.
        String easeMechanismV2Config = getParameterFromFirebaseAsString("ease_mechanism_v2_config", "{  \"looses_before_ease_cpi\" : 3,  \"looses_before_ease_roi\" : 5,  \"num_of_remain_lines_val\" : 2,  \"num_of_remain_bubbles_val\" : 10,  \"num_of_remain_colors_val\" : 3,  \"max_looses_before_ease_cpi\" : 12,  \"max_looses_before_ease_roi\" : 15  }");

        JSONObject easeMechanismConfig = new JSONObject();

        try {
            easeMechanismConfig.put("is_ease_mechanism_active", isEaseMechanismActive);
            easeMechanismConfig.put("looses_before_ease", loosesBeforeEase);
            easeMechanismConfig.put("ease_mechanism_colors_decreasing", easeMechanismColorsDecreasing);
            easeMechanismConfig.put("ease_mechanism_best_color", easeMechanismBestColor);
            // Stored as a string value, so the output holds it as escaped text, not as a nested
            // object, and the reader must parse it a second time.
            easeMechanismConfig.put("ease_mechanism_v2_config", easeMechanismV2Config);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // If a put throws, the exception is printed and the fields added before it are still
        // returned.
        return easeMechanismConfig.toString();
    }

    /**
     * Getters from here on take their default from RemoteConfigKeys.KEY_VALUE and cast it to the
     * expected wrapper type, so that map must hold a value of that type for each key used.
     */
    public boolean isAnzuAdsActive() {
        return getParameterFromFirebaseAsBoolean("anzu_ads_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("anzu_ads_active"));
    }

    public int getVidVideoPerLevel() {
        return getParameterFromFirebaseAsInt("vid_video_per_level", 3);
    }

    public int getMinLevelCooldownInt() {
        return getParameterFromFirebaseAsInt("min_level_cooldown_inter", 30);
    }

    public int getLevelToShowDailyBonusVideo() {
        return getParameterFromFirebaseAsInt("minimum_level_to_show_daily_bonus",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("minimum_level_to_show_daily_bonus"));
    }

    public String getDynamicAbcTestingLevelSet() {
        return getParameterFromFirebaseAsString("dynamic_abc_testing_level_set",
                (String) RemoteConfigKeys.KEY_VALUE.get("dynamic_abc_testing_level_set"));
    }

    public boolean isRemoveAdsPurchaseActive() {
        return getParameterFromFirebaseAsBoolean("remove_ads_purchase_active", false);
    }

    public int getUndoFeatureAmount() {
        return getParameterFromFirebaseAsInt("undo_feature_amount", 3);
    }

    public String getRemoveAdsPurchaseType() {
        return getParameterFromFirebaseAsString("remove_ads_purchase_type", "SUB");
    }

    public boolean isFakeNoFillForRv() {
        return getParameterFromFirebaseAsBoolean("fake_no_fill_for_rv",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_fill_for_rv"));
    }

    public boolean isAppOpenIsActiveOnRemote() {
        return getParameterFromFirebaseAsBoolean("app_open_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("app_open_active"));
    }

    public int getUnLimitedBoostersTime() {
        return getParameterFromFirebaseAsInt("unlimited_boosters_time", 7);
    }

    public int getUnLimitedBoostersVideoCount() {
        return getParameterFromFirebaseAsInt("unlimited_boosters_video_count", 3);
    }

    public int getUnLimitedBoostersMinShotsUsed() {
        return getParameterFromFirebaseAsInt("unlimited_boosters_min_shots_used", 2);
    }

    public int getUnLimitedBoostersMinLoosesInLevel() {
        return getParameterFromFirebaseAsInt("unlimited_boosters_min_looses_in_level", 1);
    }

    public boolean getIsUnLimitedBoostersActive() {
        return getParameterFromFirebaseAsBoolean("is_unlimited_boosters_active", false);
    }

    public int getExpirationTimeForInterstitialsMinutes() {
        return getParameterFromFirebaseAsInt("expiration_time_for_interstitials_minutes",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("expiration_time_for_interstitials_minutes"));
    }

    public boolean isExpirationForInterstitialsActive() {
        return getParameterFromFirebaseAsBoolean("expiration_for_interstitials_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("expiration_for_interstitials_active"));
    }

    public int getExpirationTimeForRewardedVideosMinutes() {
        return getParameterFromFirebaseAsInt("expiration_time_for_rv_minutes",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("expiration_time_for_rv_minutes"));
    }

    public boolean isExpirationForRewardedVideoActive() {
        return getParameterFromFirebaseAsBoolean("expiration_for_rv_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("expiration_for_rv_active"));
    }

    public boolean shouldShowInterstitialOnExit() {
        return getParameterFromFirebaseAsBoolean("show_interstitial_on_exit_game",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("show_interstitial_on_exit_game"));
    }

    public boolean isOfflineGiftsFromRemoteConfig() {
        return getParameterFromFirebaseAsBoolean("offline_gift_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("offline_gift_active"));
    }

    public boolean isRvScaleActiveFromRemoteConfig() {
        return getParameterFromFirebaseAsBoolean("rv_scale_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("rv_scale_active"));
    }

    public int rvScaleShowOnEveryXWins() {
        return getParameterFromFirebaseAsInt("rv_scale_on_x_wins",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("rv_scale_on_x_wins"));
    }

    public String getRvScaleRmSegment() {
        return getParameterFromFirebaseAsString("rv_scale_segment",
                (String) RemoteConfigKeys.KEY_VALUE.get("rv_scale_segment"));
    }

    public int getShowWebDialogEachSession() {
        return getParameterFromFirebaseAsInt("show_web_dialog_each_session",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("show_web_dialog_each_session"));
    }

    public String getGroupForSpecialConsecOOM() {
        return getParameterFromFirebaseAsString("abc_test_cons_oom_group",
                (String) RemoteConfigKeys.KEY_VALUE.get("abc_test_cons_oom_group"));
    }

    public boolean isConsecutiveOOMSpecialActiveFromFB() {
        return getParameterFromFirebaseAsBoolean("abc_test_cons_oom_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("abc_test_cons_oom_active"));
    }

    /**
     * Loads the locally stored A/B category. When asked to save and none is stored,
     * stores the default category and logs the matching variant to FireBase.
     */
    public static void initLocalABCategory(boolean saveLocally) {
        // Reads the stored category, or -1 when none is stored. When saveLocally is false the
        // method stops after this load.
        localUserABCategory = SharedPreferncesManager.getInt(RemoteConfigManger.KEY_AD_MEDIATION_AB, -1);
        // A stored category of 0 or more is never overwritten, so the first value saved stays
        // fixed for the user.
        if (saveLocally && localUserABCategory < 0) {

            localUserABCategory = 0;
            SharedPreferncesManager.setInt(KEY_AD_MEDIATION_AB, localUserABCategory);

            // The analytics event is sent only when the bridge, its preferences and its analytics
            // instance all exist. The category is saved either way, so a missing bridge means the
            // event is never sent for this user.
            if (mAppModulesBridge != null && mAppModulesBridge.getSharedPreferncesInstance() != null
                    && mAppModulesBridge.getFireBaseAnalyticsInstance() != null) {
                final Bundle bundle = new Bundle();
                // The category maps to a variant: 1 gives "b", values above 1 give "c", and
                // anything else gives "a". With the category of 0 set just above, "a" is the one
                // logged.
                if (localUserABCategory == 1) {
                    bundle.putString("variant", "b");
                } else if (localUserABCategory > 1) {
                    bundle.putString("variant", "c");
                } else {
                    bundle.putString("variant", "a");
                }

                mAppModulesBridge.getFireBaseAnalyticsInstance().logEvent("ads_on_start_ab", bundle);
            }
        }
    }

    public static int getUserABCategory() {
        return localUserABCategory;
    }

    public boolean isShowRvOnStartGameActiveRM() {
        return getParameterFromFirebaseAsBoolean("show_rv_with_fireball_start_game",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("show_rv_with_fireball_start_game"));
    }

    public int getNoOfTimesToShowRVonStartEachSession() {
        return getParameterFromFirebaseAsInt("num_times_to_show_rv_with_fireball_start_game",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("num_times_to_show_rv_with_fireball_start_game"));
    }

    public boolean shouldShowStaticInterstitial() {
        return getParameterFromFirebaseAsBoolean("show_static_inter",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("show_static_inter"));
    }

    public int getMinLevelToShowRVonStartEachSession() {
        return getParameterFromFirebaseAsInt("rv_with_fireball_start_game_min_level",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("rv_with_fireball_start_game_min_level"));
    }

    public boolean isBubbleQuestActiveInFB() {
        return getParameterFromFirebaseAsBoolean("bubbles_quest_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("bubbles_quest_active"));
    }

    public boolean isBubbleHeroActiveInFB() {
        return getParameterFromFirebaseAsBoolean("bubbles_hero_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("bubbles_hero_active"));
    }

    public boolean isShareButtonActiveRC() {
        return getParameterFromFirebaseAsBoolean("share_btn_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("share_btn_active"));
    }

    public int getShareButtonDailyLimitRC() {
        return getParameterFromFirebaseAsInt("share_btn_daily_limit",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("share_btn_daily_limit"));
    }

    public int getNumberOfCoinsToRewardShareRC() {
        return getParameterFromFirebaseAsInt("share_btn_coins_reward",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("share_btn_coins_reward"));
    }

    public boolean getInactiveUserInter() {
        return getParameterFromFirebaseAsBoolean("user_inactive_inter",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("user_inactive_inter"));
    }

    public boolean isFakeGeoRussia() {
        return getParameterFromFirebaseAsBoolean("fake_geo_russia",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_geo_russia"));
    }

    public int getInactiveUserInterSessionLimit() {
        return getParameterFromFirebaseAsInt("user_inactive_inter_session_limit",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("user_inactive_inter_session_limit"));
    }

    public boolean isServeyButtonActive() {
        return getParameterFromFirebaseAsBoolean("survey_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("survey_active"));
    }


    public boolean isAppsFlyerInAppValidationActive() {
        return getParameterFromFirebaseAsBoolean("appsflyer_inapp_validation",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("appsflyer_inapp_validation"));
    }

    public boolean isInterstitialOnStartActive() {
        return getParameterFromFirebaseAsBoolean("inter_on_start_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("inter_on_start_active"));
    }

    public boolean isAdsAiActive() {
        return getParameterFromFirebaseAsBoolean("ads_ai_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("ads_ai_active"));
    }

    /**
     * Float parameters are parsed from the string form by getParameterFromFirebaseAsFloat, with
     * their defaults cast from KEY_VALUE.
     */
    public float getAdsAiBannerAvgCPH() {
        return getParameterFromFirebaseAsFloat("ads_ai_banner_cph_average",
                (Float) RemoteConfigKeys.KEY_VALUE.get("ads_ai_banner_cph_average"));
    }

    public float getAdsAiInterAvgCPH() {
        return getParameterFromFirebaseAsFloat("ads_ai_interstitial_cph_average",
                (Float) RemoteConfigKeys.KEY_VALUE.get("ads_ai_interstitial_cph_average"));
    }

    public float getAdsAiRVAvgTotalWatchPH() {
        return getParameterFromFirebaseAsFloat("ads_ai_rv_total_watch_average",
                (Float) RemoteConfigKeys.KEY_VALUE.get("ads_ai_rv_total_watch_average"));
    }

    public boolean isClockWorkInterEnabled() {
        return getParameterFromFirebaseAsBoolean("clock_work_inter_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("clock_work_inter_active"));
    }

    public int getClockWorkInterTimeSec() {
        return getParameterFromFirebaseAsInt("clock_work_inter_delta_sec",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("clock_work_inter_delta_sec"));
    }

    public boolean isOdeeoActiveInFireBase() {
        return getParameterFromFirebaseAsBoolean("odeeo_ads_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("odeeo_ads_active"));
    }

    /**
     * The holiday challenge values are returned as strings with numeric-looking defaults such as
     * "3" or "50", so callers must parse them.
     */
    public String getIsHolidayChallengeActive() {
        return getParameterFromFirebaseAsString("hc_active", "3");
    }

    public String getHolidayChallengeMinRew1() {
        return getParameterFromFirebaseAsString("hc_min_rew1", "50");
    }

    public String getHolidayChallengeMinRew2() {
        return getParameterFromFirebaseAsString("hc_min_rew2", "70");
    }

    public String getHolidayChallengeMinRew3() {
        return getParameterFromFirebaseAsString("hc_min_rew3", "90");
    }

    public String getHolidayChallengeMaxRew1() {
        return getParameterFromFirebaseAsString("hc_max_rew1", "100");
    }

    public String getHolidayChallengeMaxRew2() {
        return getParameterFromFirebaseAsString("hc_max_rew2", "120");
    }

    public String getHolidayChallengeMaxRew3() {
        return getParameterFromFirebaseAsString("hc_max_rew3", "140");
    }

    public String getHolidayChallengeItemsToCollect() {
        return getParameterFromFirebaseAsString("hc_items_to_collect", "5");
    }

    public boolean shouldShowApOpenOnLaunch(){
        return getParameterFromFirebaseAsBoolean("should_show_ap_open_on_launch",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("should_show_ap_open_on_launch"));
    }

    public int getFirstSessionToShowAppOpenOnLaunch(){
        return getParameterFromFirebaseAsInt("first_session_to_show_app_open_on_launch",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("first_session_to_show_app_open_on_launch"));
    }

    /**
     * Returns 0 without consulting remote config while ANRhandler.isActive is false. Otherwise it
     * returns the remote type, with 2 as the default.
     */
    public int getAnrHandlerType() {
        if (!ANRhandler.isActive) {
            return 0;
        }
        return getParameterFromFirebaseAsInt("anr_handler_type", 2);
    }

    public int getANRHandlerDelayOnStart() {
        return getParameterFromFirebaseAsInt("anr_handler_delay_on_start", 15);
    }

    public int anrHandlerGetCheckInterval() {
        return getParameterFromFirebaseAsInt("anr_handler_check_interval",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("anr_handler_check_interval"));
    }

    public int anrHandlerGetTimeToCheckDuration() {
        return getParameterFromFirebaseAsInt("anr_handler_time_to_check_duration",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("anr_handler_time_to_check_duration"));
    }

    public boolean getIsMemoryBossActive(){
        return getParameterFromFirebaseAsBoolean("is_memory_boss_active", false);
    }

    public boolean getOOMBundleActive(){
        return getParameterFromFirebaseAsBoolean("oom_bundle_active", true);
    }

    public int getOOMBundleMinLevel(){
        return getParameterFromFirebaseAsInt("oom_bundle_min_level", 100);
    }
    public int getOOMBundleMaxCoins(){
        return getParameterFromFirebaseAsInt("oom_bundle_max_coins", 40);
    }
    public int getOOMBundleLevelsCooldown(){
        return getParameterFromFirebaseAsInt("oom_bundle_levels_cooldown", 5);
    }

    public boolean shouldShowProgressDialogBeforeInter() {
        return getParameterFromFirebaseAsBoolean("progress_dialog_before_inter",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("progress_dialog_before_inter"));
    }

    public boolean isFakeNoMainInterstitial() {
        return getParameterFromFirebaseAsBoolean("fake_no_main_interstitial",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_main_interstitial"));
    }

    /**
     * Generic string lookup with a null default. When nothing is fetched or stored,
     * sharedPreferenceValuesAsString returns that null.
     */
    public String getStringForKey(String key) {
        return getParameterFromFirebaseAsString(key, null);
    }

    public boolean showInterAfterLevelFinishPop() {
        return getParameterFromFirebaseAsBoolean("show_Inter_After_Level_Finish_Pop",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("show_Inter_After_Level_Finish_Pop"));
    }

    public boolean isLoadingInterOnMagicTimeActive() {
        return getParameterFromFirebaseAsBoolean("load_inter_on_magic",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("load_inter_on_magic"));
    }

    public int getPercentOfBannerHeightToAdd() {
        return getParameterFromFirebaseAsInt("percent_of_banner_height_to_add",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("percent_of_banner_height_to_add"));
    }

    public boolean isNativeBannerActiveOnRemoteConfig() {
        return getParameterFromFirebaseAsBoolean("native_banner_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("native_banner_active"));
    }

    public boolean fakeNoFillForNativeAd() {
        return getParameterFromFirebaseAsBoolean("fake_no_fill_native",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_fill_native"));
    }

    public boolean getIfFpsPerDeviceIsActive() {
        return getParameterFromFirebaseAsBoolean("fps_per_device_is_active", false);
    }

    public int getBannerRefreshRateInSeconds() {
        return getParameterFromFirebaseAsInt("banner_refresh_rate_seconds",
                (Integer) RemoteConfigKeys.KEY_VALUE.get("banner_refresh_rate_seconds"));
    }

    public boolean shouldLoadAppOpenAdBeforeInitSdk() {
        return getParameterFromFirebaseAsBoolean("app_open_load_before_sdk_init",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("app_open_load_before_sdk_init"));
    }

    public boolean isInterstitialWaterFallActiveOnRemote() {
        return getParameterFromFirebaseAsBoolean("interstitial_water_fall",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("interstitial_water_fall"));
    }

    public boolean isFakeNoFillForMainInterstitial() {
        return getParameterFromFirebaseAsBoolean("fake_no_fill_main_interstitial",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_fill_main_interstitial"));
    }

    public boolean isFakeNoFillForSecondaryInterstitial() {
        return getParameterFromFirebaseAsBoolean("fake_no_fill_secondary_interstitial",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_fill_secondary_interstitial"));
    }

    public boolean isFakeNoFillForSecondaryRv() {
        return getParameterFromFirebaseAsBoolean("fake_no_fill_secondary_rv",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_fill_secondary_rv"));
    }

    public boolean isFakeNoFillForRewardedInter() {
        return getParameterFromFirebaseAsBoolean("fake_no_fill_rewarded_inter",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_fill_rewarded_inter"));
    }

    /**
     * Checks the device id against a JSON object with a "devices" string array, read straight from
     * the map. Any missing value, malformed JSON, non-string entry or null id ends in a catch and
     * gives false.
     */
    public boolean isQaDevice(String deviceId) {
        if (mValues != null && !mValues.isEmpty()) {

            FirebaseRemoteConfigValue remoteConfigValue = mValues.get("qa_android_test_devices_ids");
            if (remoteConfigValue != null) {
                try {
                    String qaDevicesIdsJson = remoteConfigValue.asString();
                    JSONObject qaDevicesIdsJsonObject = null;
                    try {
                        qaDevicesIdsJsonObject = new JSONObject(qaDevicesIdsJson);
                        JSONArray qaDevicesIdsJsonArray = qaDevicesIdsJsonObject.getJSONArray("devices");
                        for (int i = 0; i < qaDevicesIdsJsonArray.length(); i++) {
                            // The cast throws ClassCastException for a non-string element, and the
                            // outer catch turns that into false instead of checking the remaining
                            // entries.
                            if (((String) qaDevicesIdsJsonArray.get(i)).contentEquals(deviceId))
                                return true;
                        }
                    }
                    catch (JSONException jsone) {}
                }
                catch (Exception e) {}
            }
        }
        return false;
    }

    public boolean isRealFillRateReportingActive() {
        return getParameterFromFirebaseAsBoolean("real_fill_rate_reporting_firebase", (Boolean) RemoteConfigKeys.KEY_VALUE.get("real_fill_rate_reporting_firebase"));
    }

    public boolean isRvWaterFallActiveOnRemote(){
        return getParameterFromFirebaseAsBoolean("rv_water_fall",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("rv_water_fall"));
    }

    public boolean isBannerWaterFallActiveInFireBase() {
        return getParameterFromFirebaseAsBoolean("banner_waterfall_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("banner_waterfall_active"));
    }
    public boolean isFakeNoFillForBanner() {
        return getParameterFromFirebaseAsBoolean("fake_no_fill_banner",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_fill_banner"));
    }

    public boolean isFakeNoFillForSecondaryBanner() {
        return getParameterFromFirebaseAsBoolean("fake_no_fill_secondary_banner",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_fill_secondary_banner"));
    }

    public boolean isFakeNoFillForNativeBanner() {
        return getParameterFromFirebaseAsBoolean("fake_no_fill_native_banner",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_no_fill_native_banner"));
    }

    public boolean showInterForRv(){
        return getParameterFromFirebaseAsBoolean("show_inter_for_rv",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("show_inter_for_rv"));
    }

    public String getInterstitialTestGroup(){
        return getParameterFromFirebaseAsString(RemoteConfigKeys.INTERSTITIAL_TEST_GROUP,
                (String) RemoteConfigKeys.KEY_VALUE.get(RemoteConfigKeys.INTERSTITIAL_TEST_GROUP));
    }

    public boolean isGeoEdgeActive(){
        return getParameterFromFirebaseAsBoolean(RemoteConfigKeys.GEOEDGE_ACTIVE,
                (Boolean) RemoteConfigKeys.KEY_VALUE.get(RemoteConfigKeys.GEOEDGE_ACTIVE));
    }

    public boolean getFasterBallSpeed() {
        return getParameterFromFirebaseAsBoolean("faster_ball_speed",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("faster_ball_speed"));
    }

    public boolean getEndlessOutOfMovesPopup(){
        return getParameterFromFirebaseAsBoolean("endless_out_of_moves_pop_up",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("endless_out_of_moves_pop_up"));
    }

    public boolean isFakeLowOnMemory() {
        return getParameterFromFirebaseAsBoolean("fake_low_memory",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("fake_low_memory"));
    }

    public boolean shouldUseIronSourceOnAndroid12(){
        return getParameterFromFirebaseAsBoolean("use_iron_source_on_android_12",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("use_iron_source_on_android_12"));
    }

    public boolean isGoogleSavedGamesActive() { return getParameterFromFirebaseAsBoolean("google_saved_games", (Boolean) RemoteConfigKeys.KEY_VALUE.get("google_saved_games")); }

    /**
     * The parameter holds user ids joined by "+". The backslash-escaped split treats "+"
     * literally, so "u1+u2" gives ["u1","u2"], and userID "u2" returns true. An empty or missing
     * parameter returns false.
     */
    public boolean isFaceBookActive(String userID) {
        boolean isActive = false;
        String uniqueUserIdString = getParameterFromFirebaseAsString("unique_uid_for_facebook_connect", (String) RemoteConfigKeys.KEY_VALUE.get("unique_uid_for_facebook_connect"));
        if (!TextUtils.isEmpty(uniqueUserIdString)) {
            String[] uniqueUserIdArr = uniqueUserIdString.split("\\+");
            Logger.logmsg("nortarix_game_snapshot", "List of users ID's fetched from Firebase is\n" + "%s", getToStringFromStringArray(uniqueUserIdArr));
            for(String ID : uniqueUserIdArr) {
                if (ID.contentEquals(userID)) {
                    isActive = true;
                    break;
                }
            }
        }
        return isActive;
    }

    /**
     * Joins the array for logging, so ["a","b"] becomes "{a,b}" and an empty array becomes "{}".
     */
    private String getToStringFromStringArray(String[] stringArray) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        for (int i = 0; i < stringArray.length; i++) {
            stringBuilder.append(stringArray[i]);
            if (i < stringArray.length - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public String getNativeAdPosition() {
        return getParameterFromFirebaseAsString("native_ad_position", (String) RemoteConfigKeys.KEY_VALUE.get("native_ad_position"));
    }

    public boolean isNativeAdAbovePopUpActive() {
        return getParameterFromFirebaseAsBoolean("is_native_ad_for_start_pop_up_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("is_native_ad_for_start_pop_up_active"));
    }

    /**
     * shouldShowOfflineBanners and shouldShowOfflineInterstitial both delegate here, so this one
     * flag controls both.
     */
    public boolean offlineAdsActive() {
        return getParameterFromFirebaseAsBoolean("offline_ads_active", (Boolean) RemoteConfigKeys.KEY_VALUE.get("offline_ads_active"));
    }

    /**
     * Hard-coded to false; no remote parameter is read.
     */
    public boolean shouldUseInviteFriends() {
        return false;
    }

    public boolean isReorderLevels() {
        return getParameterFromFirebaseAsBoolean("reorder_levels_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("reorder_levels_active"));
    }

    public boolean isDeleteAccountActiveInFireBase() {
        return getParameterFromFirebaseAsBoolean("delete_account_active",
                (Boolean) RemoteConfigKeys.KEY_VALUE.get("delete_account_active"));
    }
}
