/*
 * Holds the string keys of remotely configured parameters as constants and pairs some of them with
 * in-app default values. The top-level constants feed KEY_VALUE, an unmodifiable map built once
 * while the class initialises, so lookups and defaults share the same constant rather than
 * repeating a literal. PushNotifications has its own two keys and its own defaults map, while Ads
 * holds only key strings and no defaults. Map values are boxed Boolean, Integer, Float or String,
 * and a caller must cast to the exact type that was put.
 */
package com.nortarix.global_module.remoteconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract with no abstract methods, so it cannot be created with new and everything is reached
 * statically as RemoteConfigKeys.NAME. A Java name and its string often differ: SHOW_INTER_ON_EXIT
 * maps to show_interstitial_on_exit_game. When searching for a remote key, use the string value,
 * not the field name.
 */
public abstract class RemoteConfigKeys {
    /**
     * Has no entry in KEY_VALUE, so KEY_VALUE.get(IS_MEMORY_BOSS_ACTIVE) returns null, and
     * unboxing that into a boolean throws NullPointerException.
     */
    public static final String IS_MEMORY_BOSS_ACTIVE = "is_memory_boss_active";
    public static final String ANZU_ADS_ACTIVE = "anzu_ads_active";
    /**
     * Its default in KEY_VALUE is the Integer 10, a whole number rather than a fraction such as
     * 0.1.
     */
    public static final String PERCENT_OF_BANNER_HEIGHT_TO_ADD = "percent_of_banner_height_to_add";
    public static final String MINIMUM_LEVEL_TO_SHOW_DAILY_BONUS = "minimum_level_to_show_daily_bonus";
    /**
     * Its default is the String "A", so reading it as anything but String throws
     * ClassCastException.
     */
    public static final String DYNAMIC_ABC_TESTING_LEVEL_SET = "dynamic_abc_testing_level_set";
    /**
     * The Java name drops the word "for" that the key string fake_no_fill_for_rv keeps.
     */
    public static final String FAKE_NO_FILL_RV = "fake_no_fill_for_rv";
    public static final String APP_OPEN_AD_ACTIVE = "app_open_active";
    public static final String APP_OPEN_LOAD_BEFORE_SDK_INIT = "app_open_load_before_sdk_init";
    /**
     * Works as a pair with EXPIRATION_TIME_FOR_INTERSTITIALS_MINUTES; their defaults are false and
     * the Integer 50.
     */
    public static final String EXPIRATION_FOR_INTERSTITIALS_ACTIVE = "expiration_for_interstitials_active";
    public static final String EXPIRATION_TIME_FOR_INTERSTITIALS_MINUTES = "expiration_time_for_interstitials_minutes";
    /**
     * Paired with EXPIRATION_TIME_FOR_RV_MINUTES the same way, with the same defaults of false and
     * 50.
     */
    public static final String EXPIRATION_FOR_RV_ACTIVE = "expiration_for_rv_active";
    public static final String EXPIRATION_TIME_FOR_RV_MINUTES = "expiration_time_for_rv_minutes";
    public static final String SHOW_INTER_ON_EXIT = "show_interstitial_on_exit_game";
    public static final String OFFLINE_GIFT_ACTIVE = "offline_gift_active";
    public static final String RV_SCALE_ACTIVE = "rv_scale_active";
    public static final String RV_SCALE_ON_X_WINS = "rv_scale_on_x_wins";
    /**
     * Its default is the String "CPI", not a boolean or number, even though the neighbouring
     * RV_SCALE keys default to false and 1.
     */
    public static final String RV_SCALE_SEGMENT = "rv_scale_segment";
    /**
     * Despite the flag-like name, its default is the Integer 10, so a (Boolean) cast of the
     * looked-up value throws ClassCastException.
     */
    public static final String SHOW_WEB_DIALOG_EACH_SESSION = "show_web_dialog_each_session";
    /**
     * Its default is "NONE" in upper case; String comparison is case-sensitive, so "none" would
     * not match it.
     */
    public static final String ABC_TEST_CONS_OOM_GROUP = "abc_test_cons_oom_group";
    public static final String ABC_TEST_CONS_OOM_ACTIVE = "abc_test_cons_oom_active";
    public static final String SHOW_RV_WITH_FIREBALL_START_GAME = "show_rv_with_fireball_start_game";
    /**
     * Together with RV_WITH_FIREBALL_START_GAME_MIN_LEVEL, its defaults are the Integers 3 and 5,
     * while the switch above defaults to false.
     */
    public static final String NUM_TIMES_TO_SHOW_RV_WITH_FIREBALL_START_GAME = "num_times_to_show_rv_with_fireball_start_game";
    public static final String RV_WITH_FIREBALL_START_GAME_MIN_LEVEL = "rv_with_fireball_start_game_min_level";
    public static final String SHOW_STATIC_INTER = "show_static_inter";
    public static final String BUBBLES_HERO_ACTIVE = "bubbles_hero_active";
    public static final String BUBBLE_QUEST_ACTIVE = "bubbles_quest_active";
    public static final String SHARE_BTN_ACTIVE = "share_btn_active";
    /**
     * The daily limit and the coin reward default to the Integers 3 and 5.
     */
    public static final String SHARE_BTN_DAILY_LIMIT = "share_btn_daily_limit";
    public static final String SHARE_BTN_COINS_REWARD = "share_btn_coins_reward";
    public static final String USER_INACTIVE_INTER = "user_inactive_inter";
    /**
     * Its default is 0, an Integer, while USER_INACTIVE_INTER defaults to false.
     */
    public static final String USER_INACTIVE_INTER_SESSION_LIMIT = "user_inactive_inter_session_limit";
    public static final String SURVEY_ACTIVE = "survey_active";
    public static final String APPSFLYER_IN_APP_VALIDATION = "appsflyer_inapp_validation";
    public static final String INTER_ON_START_ACTIVE = "inter_on_start_active";
    public static final String ADS_AI_ACTIVE = "ads_ai_active";
    /**
     * The ADS_AI averages are stored as Float because their literals carry the f suffix. A
     * (Double) cast of the looked-up value throws ClassCastException; use Float or Number instead.
     */
    public static final String ADS_AI_BANNER_CPH_AVERAGE = "ads_ai_banner_cph_average";
    public static final String ADS_AI_BANNER_IPH_AVERAGE = "ads_ai_banner_iph_average";
    public static final String ADS_AI_INTERSTITIAL_CPH_AVERAGE = "ads_ai_interstitial_cph_average";
    public static final String ADS_AI_INTERSTITIAL_IPH_AVERAGE = "ads_ai_interstitial_iph_average";
    /**
     * The only ADS_AI average with no entry in KEY_VALUE, so its lookup returns null.
     */
    public static final String ADS_AI_RV_CPH_AVERAGE = "ads_ai_rv_cph_average";
    public static final String ADS_AI_RV_IPH_AVERAGE = "ads_ai_rv_iph_average";
    /**
     * The Java name contains PH, but the key string ads_ai_rv_total_watch_average does not; its
     * default is 1.3f.
     */
    public static final String ADS_AI_RV_TOTAL_WATCH_PH_AVERAGE = "ads_ai_rv_total_watch_average";
    public static final String FAKE_GEO_RUSSIA = "fake_geo_russia";
    public static final String CLOCK_WORK_INTER_ACTIVE = "clock_work_inter_active";
    /**
     * Defaults to the Integer 120, next to CLOCK_WORK_INTER_ACTIVE, which defaults to false.
     */
    public static final String CLOCK_WORK_INTER_DELTA_SEC = "clock_work_inter_delta_sec";
    public static final String ODEEO_ADS_ACTIVE = "odeeo_ads_active";
    public static final String OFFLINE_ADS_ACTIVE = "offline_ads_active";
    public static final String REORDER_LEVELS_ACTIVE = "reorder_levels_active";
    public static final String DELETE_ACCOUNT_ACTIVE = "delete_account_active";
    /**
     * Neither SUPER_BOOSTER_MODE nor SUPER_BOOSTER_SEGMENT has an entry in KEY_VALUE.
     */
    public static final String SUPER_BOOSTER_MODE = "super_booster_mode";
    public static final String SUPER_BOOSTER_SEGMENT = "super_booster_segment";

    /**
     * Different from FAKE_NO_FILL_MAIN_INTERSTITIAL further down. The strings
     * fake_no_main_interstitial and fake_no_fill_main_interstitial are separate keys, each with
     * its own default of false.
     */
    public static final String FAKE_NO_MAIN_INTERSTITIAL = "fake_no_main_interstitial";
    /**
     * The string mixes cases and stops at "Pop" without "_up". Map lookups use case-sensitive
     * String equality, so the remote key must match this exact spelling. Its default is true.
     */
    public static final String SHOW_INTER_AFTER_LEVEL_FINISH_POP_UP = "show_Inter_After_Level_Finish_Pop";
    public static final String PROGRESS_DIALOG_BEFORE_INTER = "progress_dialog_before_inter";
    /**
     * Unlike the check interval and duration below, which default to 5 and 2, the handler type has
     * no entry in KEY_VALUE.
     */
    public static final String ANR_HANDLER_TYPE = "anr_handler_type";
    public static final String ANR_HANDLER_CHECK_INTERVAL = "anr_handler_check_interval";
    public static final String ANR_HANDLER_TIME_TO_CHECK_DURATION = "anr_handler_time_to_check_duration";
    public static final String LOAD_INTER_ON_MAGIC = "load_inter_on_magic";

    public static final String NATIVE_BANNER_ACTIVE = "native_banner_active";
    public static final String INTERSTITIAL_WATER_FALL = "interstitial_water_fall";
    /**
     * Defaults to the Integer 0. It is a different key from Ads.BANNER_REFRESH_RATE, whose string
     * banner_refresh_rate has no default in this file.
     */
    public static final String BANNER_REFRESH_RATE_SECONDS = "banner_refresh_rate_seconds";
    public static final String FAKE_NO_FILL_NATIVE = "fake_no_fill_native";
    public static final String FAKE_NO_FILL_SECONDARY_INTERSTITIAL = "fake_no_fill_secondary_interstitial";
    public static final String FAKE_NO_FILL_MAIN_INTERSTITIAL = "fake_no_fill_main_interstitial";
    public static final String FAKE_NO_FILL_SECONDARY_RV = "fake_no_fill_secondary_rv";
    public static final String FAKE_NO_FILL_REWARDED_INTER = "fake_no_fill_rewarded_inter";
    public static final String REAL_FILL_RATE_REPORTING_FIREBASE = "real_fill_rate_reporting_firebase";
    public static final String RV_WATER_FALL = "rv_water_fall";

    /**
     * Here the string spells "waterfall" without an underscore and adds "_active". The
     * interstitial and RV strings keep "water_fall", so matching by pattern across the three
     * fails.
     */
    public static final String BANNER_WATER_FALL = "banner_waterfall_active";
    /**
     * These three banner keys leave out the word "for" that appears in the Java names.
     */
    public static final String FAKE_NO_FILL_FOR_BANNER = "fake_no_fill_banner";
    public static final String FAKE_NO_FILL_FOR_SECONDARY_BANNER = "fake_no_fill_secondary_banner";
    public static final String FAKE_NO_FILL_FOR_NATIVE_BANNER = "fake_no_fill_native_banner";
    public static final String SHOW_INTER_FOR_RV = "show_inter_for_rv";
    public static final String USE_IRON_SOURCE_ON_ANDROID_12 = "use_iron_source_on_android_12";

    /**
     * Unlike most neighbours, this field and GEOEDGE_ACTIVE are not final. Static fields
     * initialise in textual order, so KEY_VALUE is keyed by the strings they held when the class
     * initialised. Reassigning either field later changes the field but not the map's key.
     */
    public static String INTERSTITIAL_TEST_GROUP = "inter_test_group";
    public static String GEOEDGE_ACTIVE = "geoedge_active";
    public static final String FASTER_BALL_SPEED = "faster_ball_speed";
    public static final String ENDLESS_OUT_OF_MOVES_POP_UP = "endless_out_of_moves_pop_up";
    public static final String GOOGLE_SAVED_GAMES = "google_saved_games";
    /**
     * Has no entry in KEY_VALUE, so its lookup returns null.
     */
    public static final String FPS_PER_DEVICE_IS_ACTIVE = "fps_per_device_is_active";
    /**
     * Defaults to Integer.MAX_VALUE, 2147483647. No int session count can be larger, and adding 1
     * to that value in int arithmetic wraps to -2147483648.
     */
    public static final String FIRST_SESSION_TO_SHOW_APP_OPEN_ON_LAUNCH = "first_session_to_show_app_open_on_launch";
    /**
     * Defaults to the String "Unknown", with a capital U.
     */
    public static final String NATIVE_AD_POSITION = "native_ad_position";
    /**
     * Defaults to lowercase "none", while ABC_TEST_CONS_OOM_GROUP and INTERSTITIAL_TEST_GROUP use
     * "NONE". A case-sensitive check for one spelling will not match the other.
     */
    public static final String UNIQUE_UID_FOR_FACEBOOK_CONNECT = "unique_uid_for_facebook_connect";
    public static final String FAKE_LOW_MEMORY = "fake_low_memory";
    /**
     * Defaults to false. Read it together with FIRST_SESSION_TO_SHOW_APP_OPEN_ON_LAUNCH, whose
     * default is the largest int.
     */
    public static final String SHOULD_SHOW_AP_OPEN_ON_LAUNCH = "should_show_ap_open_on_launch";
    /**
     * The Java name says ABOVE_POP_UP, but the string says for_start_pop_up. Its default is true.
     */
    public static final String IS_NATIVE_AD_ABOVE_POP_UP_ACTIVE = "is_native_ad_for_start_pop_up_active";

    // Holiday Challenge
    public static final String HOLIDAY_CHALLENGE_ACTIVE = "hc_active";
    /**
     * None of the hc_ keys, HOLIDAY_CHALLENGE_ACTIVE included, has an entry in KEY_VALUE, so a
     * lookup for any of them returns null. The strings put the digit straight after "rew" with no
     * underscore, as in hc_max_rew1.
     */
    public static final String HOLIDAY_CHALLENGE_MAX_REW_1 = "hc_max_rew1";
    public static final String HOLIDAY_CHALLENGE_MIN_REW_1 = "hc_min_rew1";
    public static final String HOLIDAY_CHALLENGE_MAX_REW_2 = "hc_max_rew2";
    public static final String HOLIDAY_CHALLENGE_MIN_REW_2 = "hc_min_rew2";
    public static final String HOLIDAY_CHALLENGE_MAX_REW_3 = "hc_max_rew3";
    public static final String HOLIDAY_CHALLENGE_MIN_REW_3 = "hc_min_rew3";
    /**
     * The last hc_ key, also without a default here.
     */
    public static final String HOLIDAY_CHALLENGE_ITEMS_TO_COLLECT = "hc_items_to_collect";

    /**
     * Built as an anonymous HashMap subclass whose instance initializer runs the put calls, then
     * wrapped in an unmodifiable view. Afterwards put, remove and clear throw
     * UnsupportedOperationException, and only the view holds the inner map, so its contents stay
     * fixed. It is built once, when RemoteConfigKeys first initialises.
     */
    public static final Map<String, Object> KEY_VALUE = Collections.unmodifiableMap(new HashMap<String, Object>() {
        {
            // Each put autoboxes its literal: false becomes Boolean, 5 Integer, 2.5f Float, and
            // quoted text String. HashMap keeps no insertion order, so iterating KEY_VALUE does
            // not follow these lines. If two constants ever held equal strings, the later put
            // would silently replace the earlier value.
            put(ANZU_ADS_ACTIVE, false);
            put(MINIMUM_LEVEL_TO_SHOW_DAILY_BONUS, 5);
            put(DYNAMIC_ABC_TESTING_LEVEL_SET, "A");
            put(FAKE_NO_FILL_RV, false);
            put(APP_OPEN_AD_ACTIVE, true);
            put(APP_OPEN_LOAD_BEFORE_SDK_INIT, false);
            put(EXPIRATION_TIME_FOR_INTERSTITIALS_MINUTES, 50);
            put(EXPIRATION_FOR_INTERSTITIALS_ACTIVE, false);
            put(EXPIRATION_TIME_FOR_RV_MINUTES, 50);
            put(EXPIRATION_FOR_RV_ACTIVE, false);
            put(SHOW_INTER_ON_EXIT, false);
            put(OFFLINE_GIFT_ACTIVE, true);
            put(RV_SCALE_ACTIVE, false);
            put(RV_SCALE_ON_X_WINS, 1);
            put(RV_SCALE_SEGMENT, "CPI");
            // The Integer 10 goes under a key whose name sounds like a flag, so callers must read
            // it as Integer.
            put(SHOW_WEB_DIALOG_EACH_SESSION, 10);
            put(ABC_TEST_CONS_OOM_GROUP, "NONE");
            put(ABC_TEST_CONS_OOM_ACTIVE, false);
            put(SHOW_RV_WITH_FIREBALL_START_GAME, false);
            put(NUM_TIMES_TO_SHOW_RV_WITH_FIREBALL_START_GAME, 3);
            put(RV_WITH_FIREBALL_START_GAME_MIN_LEVEL, 5);
            put(SHOW_STATIC_INTER, false);
            put(BUBBLES_HERO_ACTIVE, false);
            put(BUBBLE_QUEST_ACTIVE, false);
            put(SHARE_BTN_ACTIVE, false);
            put(SHARE_BTN_DAILY_LIMIT, 3);
            put(SHARE_BTN_COINS_REWARD, 5);
            put(USER_INACTIVE_INTER, false);
            put(USER_INACTIVE_INTER_SESSION_LIMIT, 0);
            put(SURVEY_ACTIVE, false);
            put(APPSFLYER_IN_APP_VALIDATION, true);
            put(INTER_ON_START_ACTIVE, false);
            put(ADS_AI_ACTIVE, false);
            put(ADS_AI_BANNER_CPH_AVERAGE, 2.5f);
            put(ADS_AI_BANNER_IPH_AVERAGE, 40f);
            put(ADS_AI_INTERSTITIAL_CPH_AVERAGE, 2.5f);
            put(ADS_AI_INTERSTITIAL_IPH_AVERAGE, 20f);
            // Float 1.3f widens to the double 1.2999999523162842 through Number.doubleValue(),
            // while 2.5f widens exactly to 2.5. Compare these averages with a tolerance, not with
            // ==.
            put(ADS_AI_RV_TOTAL_WATCH_PH_AVERAGE, 1.3f);
            put(ADS_AI_RV_IPH_AVERAGE, 10f);
            put(FAKE_GEO_RUSSIA, false);
            put(CLOCK_WORK_INTER_ACTIVE, false);
            put(CLOCK_WORK_INTER_DELTA_SEC, 120);
            put(ODEEO_ADS_ACTIVE, false);
            put(SHOULD_SHOW_AP_OPEN_ON_LAUNCH, false);
            // The same maximum int noted on the field, stored as an Integer.
            put(FIRST_SESSION_TO_SHOW_APP_OPEN_ON_LAUNCH, Integer.MAX_VALUE);
            put(ANR_HANDLER_CHECK_INTERVAL, 5);
            put(ANR_HANDLER_TIME_TO_CHECK_DURATION, 2);
            put(PROGRESS_DIALOG_BEFORE_INTER, false);
            put(FAKE_NO_MAIN_INTERSTITIAL,false);
            put(SHOW_INTER_AFTER_LEVEL_FINISH_POP_UP,true);
            put(LOAD_INTER_ON_MAGIC, false);
            put(PERCENT_OF_BANNER_HEIGHT_TO_ADD, 10);
            put(NATIVE_BANNER_ACTIVE, false);
            put(FAKE_NO_FILL_NATIVE, false);
            // Zero is stored as an Integer, the same type as the other numeric defaults besides
            // the Float averages.
            put(BANNER_REFRESH_RATE_SECONDS, 0);
            put(INTERSTITIAL_WATER_FALL, false);
            put(FAKE_NO_FILL_SECONDARY_INTERSTITIAL, false);
            put(FAKE_NO_FILL_MAIN_INTERSTITIAL, false);
            put(FAKE_NO_FILL_SECONDARY_RV, false);
            put(FAKE_NO_FILL_REWARDED_INTER, false);
            put(REAL_FILL_RATE_REPORTING_FIREBASE, false);
            put(RV_WATER_FALL, false);
            put(BANNER_WATER_FALL, false);
            put(FAKE_NO_FILL_FOR_BANNER, false);
            put(FAKE_NO_FILL_FOR_SECONDARY_BANNER, false);
            put(FAKE_NO_FILL_FOR_NATIVE_BANNER, false);
            put(SHOW_INTER_FOR_RV, false);
            // Uses the value INTERSTITIAL_TEST_GROUP holds at class initialisation, and stores the
            // upper-case default "NONE".
            put(INTERSTITIAL_TEST_GROUP,"NONE");
            put(GEOEDGE_ACTIVE, false);
            put(FASTER_BALL_SPEED, false);
            put(ENDLESS_OUT_OF_MOVES_POP_UP, false);
            put(GOOGLE_SAVED_GAMES, false);
            put(UNIQUE_UID_FOR_FACEBOOK_CONNECT, "none");
            put(FAKE_LOW_MEMORY, false);
            put(USE_IRON_SOURCE_ON_ANDROID_12, false);
            put(NATIVE_AD_POSITION, "Unknown");
            put(IS_NATIVE_AD_ABOVE_POP_UP_ACTIVE, true);
            put(OFFLINE_ADS_ACTIVE, false);
            put(REORDER_LEVELS_ACTIVE, false);
            put(DELETE_ACCOUNT_ACTIVE, false); // remote config key and activate flag

        }});

    /**
     * A static nested class that is abstract for the same reason as the outer one. Its two keys
     * get defaults only in DEFAULT_VALUES below, so looking them up in KEY_VALUE returns null, and
     * a caller needing every default must read both maps.
     */
    public abstract static class PushNotifications {
        public static final String PUSH_NOTIFICATION_USER_PROPERTY_IMAGE = "push_notification_user_property_image";
        public static final String PUSH_NOTIFICATION_USER_PROPERTY_COINS = "push_notification_user_property_coins";
        /**
         * Built the same way as KEY_VALUE, as an anonymous HashMap filled in an initializer and
         * wrapped unmodifiable, holding two Boolean values, true and false.
         */
        public static final Map<String, Object> DEFAULT_VALUES = Collections.unmodifiableMap(new HashMap<String, Object>(){
            {
            put(PUSH_NOTIFICATION_USER_PROPERTY_IMAGE, true);
            put(PUSH_NOTIFICATION_USER_PROPERTY_COINS, false);
            }
        });
    }

    /**
     * An abstract inner class, not a static one. Its static fields compile only because each is a
     * constant String initialised from a literal. No instance is needed: code reads them as
     * RemoteConfigKeys.Ads.NAME, and no defaults map exists for any of these keys.
     */
    public abstract class Ads {
        /**
         * These six strings are the names of the keys that carry unit ids, not id values
         * themselves.
         */
        public static final String ADMOB_BANNER_UNIT_ID = "admob_banner_unit_id";
        public static final String ADMOB_INTER_UNIT_ID = "admob_inter_unit_id";
        public static final String ADMOB_VIDEO_UNIT_ID = "admob_video_unit_id";
        public static final String ADMOB_NATIVE_INTER_UNIT_ID = "admob_native_inter_unit_id";
        public static final String ADMOB_NATIVE_BANNER_UNIT_ID = "admob_native_banner_unit_id";
        public static final String ADMOB_NATIVE_SESSION_START_UNIT_ID = "admob_native_session_start_unit_id";

        /**
         * The CONTROLLER suffix in the Java names is not reflected consistently:
         * daily_bonus_active and missions_active end in "active", while race_controller and
         * jolt_streak_controller keep "controller".
         */
        public static final String DAILY_BONUS_ACTIVE_CONTROLLER = "daily_bonus_active";
        public static final String MISSIONS_ACTIVE_CONTROLLER = "missions_active";
        public static final String RACES_ACTIVE_CONTROLLER = "race_controller";
        public static final String JOLTS_STREAK_ACTIVE_CONTROLLER = "jolt_streak_controller";

        /**
         * The first string begins with "packages_data" and the other two with "package_data_", so
         * a prefix match on one spelling misses the others.
         */
        public static final String COMPLEXITY_PACKAGES = "packages_data";
        public static final String COMPLEXITY_PACKAGES_ROI = "package_data_roi";
        public static final String COMPLEXITY_PACKAGES_CPI = "package_data_cpi";

        /**
         * Constants without public are package-private and visible only inside
         * com.nortarix.global_module.remoteconfig.
         */
        static final String GDPR_POPUPS_QUANTITY = "gdpr_popups_quantity";
        static final String SESSIONS_QUANTITY_BEFORE_REPEATING_GDPR_POPUP = "sessions_quantity_before_repeating_gdpr_popup";
        static final String VIDEO_QUANTITY_BEFORE_REPEATING_GDPR_POPUP = "video_quantity_before_repeating_gdpr_popup";

        public static final String BANNER_REFRESH_RATE = "banner_refresh_rate";


        /**
         * The _NAME suffix on these Java names, and on STONES_QUANTITY_NAME, does not appear in
         * the strings.
         */
        public static final String AUTO_DESTROY_TIMEOUT_NAME = "auto_destroy_timeout";
        public static final String PAUSE_STRATEGY_NAME = "pause_strategy";
        public static final String INCREASE_INTERSTITIALS_CACHING_AMOUNT_ON_DISCONNECTIONS = "increase_interstitials_caching_amount_on_disconnections";
        public static final String INCREASE_INTERSTITIALS_CACHING_AMOUNT_ON_LOWSPEED = "increase_interstitials_caching_amount_on_lowspeed";
        public static final String INCREASE_BANNERS_CACHING_AMOUNT_ON_DISCONNECTIONS = "increase_banners_caching_amount_on_disconnections";
        public static final String INCREASE_BANNERS_CACHING_AMOUNT_ON_LOWSPEED = "increase_banners_caching_amount_on_lowspeed";
        public static final String STONES_QUANTITY_NAME = "stones_quantity";
        public static final String ANR_HANDLER_DELAY_ON_START = "anr_handler_delay_on_start";
        public static final String SHOULD_SHOW_OFFLINE_BANNERS = "should_show_offline_banners";
        public static final String SHOULD_SHOW_OFFLINE_INTERSTITIALS = "should_show_offline_interstitials";
        public static final String NUMBER_OF_OFFLINE_INTERSTITIAL_TO_CACHE = "number_of_offline_interstitial_to_cache";
        public static final String NUMBER_OF_OFFLINE_BANNERS_TO_CACHE = "number_of_offline_banners_to_cache";
        public static final String DYNAMIC_ASSETS_VALIDATE_ASSETS = "dynamic_assets_validate_assets";
        /**
         * The Java names end in the digit, but the strings put it in the middle, as bucket_1_vid.
         */
        static final String BUCKET_VID_1 = "bucket_1_vid";
        static final String BUCKET_VID_2 = "bucket_2_vid";
        static final String BUCKET_VID_3 = "bucket_3_vid";

        public static final String VIDEO_WIDGET_LEVEL_FAIL_AD_UNIT = "video_widget_level_fail_ad_unit";
        public static final String VIDEO_WIDGET_LEVEL_CLEAR_AD_UNIT = "video_widget_level_clear_ad_unit";
        static final String NUMBER_OF_TIMES_TO_SHOW_VIDEO_WIDGET_ON_EACH_SESSION = "number_of_times_to_show_video_widget_on_each_session";
        /**
         * The string shortens the name to dup_level_rows_min_level_num.
         */
        public static final String DUPLICATE_LEVEL_MIN_LEVEL_NUM = "dup_level_rows_min_level_num";
        public static final String MAX_LEVEL_ROWS_NUM = "max_level_rows_num";
        static final String MOVE_BOARD_UP = "move_board_up";

        public static final String GET_FIREBALL_RV_IS_ACTIVE = "get_fireball_rv_is_active";
        public static final String HOW_MANY_DAYS_BEFORE_TO_SHOW_SALE = "how_many_days_before_to_show_sale";
        public static final String HOW_MANY_HOURS_BEFORE_TO_SHOW_SALE = "how_many_hours_before_to_show_sale";

        public static final String OOM_BUNDLE_ACTIVE = "oom_bundle_active";
        public static final String OOM_BUNDLE_MAX_COINS = "oom_bundle_max_coins";
        public static final String OOM_BUNDLE_MIN_LEVEL = "oom_bundle_min_level";
        public static final String OOM_BUNDLE_LEVELS_COOLDOWN = "oom_bundle_levels_cooldown";

        public static final String GET_BOOST_RV_IS_ACTIVE = "get_boost_rv_is_active";
        public static final String GET_BOMB_RV_IS_ACTIVE = "get_bomb_rv_is_active";
        public static final String QUEST_ACTIVE_CONTROLLER = "quest_active";
        public static final String SHOULD_SHOW_COINS_BAR_ON_ARCADE = "should_show_coins_bar_on_arcade";
        public static final String SHOULD_PLAY_COINS_ANIMATION_ON_ARCADE = "should_play_coins_animation_on_arcade";
        public static final String SHOULD_SHOW_COINS_PROGRESS_ON_GAME_END = "should_show_coins_progress_on_game_end";
        /**
         * The Java name ends INT while the string ends "inter".
         */
        public static final String MIN_LEVEL_COOLDOWN_INT = "min_level_cooldown_inter";
        public static final String ACCELERATOR_MODE = "accelerator_mode";
        public static final String RATE_US_CONFIG = "rate_us_config";
        public static final String RATE_US_CONFIG_MIN_LEVEL = "rate_us_config_min_level";
        public static final String GET_NATIVE_RATE_US_IS_ACTIVE = "get_native_rate_us_is_active";
        public static final String CHURN_GROUP = "churn_group_abc_testing";
        public static final String USE_PRE_INTERSTITIAL_LAYER = "use_pre_interstitial_layer";
        /**
         * The Java name ends in DIALO while the string is the full word promotional_dialog; the
         * string is what matters for lookups.
         */
        public static final String FIREBASE_PARAMETER_PROMOTIONAL_DIALO = "promotional_dialog";
        public static final String FIREBASE_PARAMETER_OOM_VIDEO_FOCUSED = "video_focused_oom_non_payers_abstract";
        public static final String IS_CHURN_75_100 = "is_churn_75_100";

        public static final String MIN_LEVEL_TO_SHOW_INTERSTITIAL_FROM = "min_level_to_show_interstitial_from";
        /**
         * "looses" is spelled this way in the string too, and lookups must use that exact text.
         */
        public static final String LOOSES_BEFORE_EASE = "looses_before_ease";
        /**
         * The Java name says SPEND where the string says purchase.
         */
        public static final String EXPECTED_TO_SPEND_25_PERCENT = "expected_to_purchase_25_percent";
        public static final String REMOVE_ADS_PURCHASE_TYPE = "remove_ads_purchase_type";
        public static final String SAVE_LEVEL_COINS_AMOUNT = "save_level_coins_amount";
        public static final String IN_APP_AI_FEATURE_ACTIVE = "in_app_ai_feature_active";
        public static final String IS_CHALLENGE_MODE_ACTIVE = "is_challenge_mode_active";
        /**
         * The Java name repeats IS, but the string is is_map_rv_active.
         */
        static final String IS_MAP_RV_IS_ACTIVE = "is_map_rv_active";
        public static final String IS_CONSECUTIVE_OUT_OF_MOVES = "is_consecutive_oom_active";
        /**
         * The string reorders the words into consecutive_oom_for_cpi_user_active and differs from
         * IS_CONSECUTIVE_OUT_OF_MOVES by more than a suffix.
         */
        public static final String IS_CONSECUTIVE_OUT_OF_MOVES_FOR_CPI = "consecutive_oom_for_cpi_user_active";
        public static final String FIREBASE_KEY_OOM_FLOW = "out_of_moves_flow";
        public static final String SUPPORT_NON_PAYERS_MAIL = "support_non_payers_mail";
        public static final String SUPPORT_NON_PAYERS_PASSWORD = "support_non_payers_password";
        public static final String SUPPORT_PAYERS_MAIL = "support_payers_mail";
        public static final String SUPPORT_PAYERS_PASSWORD = "support_payers_password";

        /**
         * The five keys of this group share the unlimited_boosters prefix, except the switch,
         * which starts with "is_".
         */
        public static final String IS_UNLIMITED_BOOSTERS_ACTIVE = "is_unlimited_boosters_active";
        public static final String UNLIMITED_BOOSTERS_MIN_LOOSES_IN_LEVEL = "unlimited_boosters_min_looses_in_level";
        public static final String UNLIMITED_BOOSTERS_MIN_SHOTS_USED = "unlimited_boosters_min_shots_used";
        public static final String UNLIMITED_BOOSTERS_VIDEO_COUNT = "unlimited_boosters_video_count";
        public static final String UNLIMITED_BOOSTERS_TIME = "unlimited_boosters_time";

        public static final String KEY_WATER_FALL = "enable_water_fall";
        public static final String WATER_MEDIATOR_PRIORITY = "water_fall_mediator_priority";
        /**
         * The Java names spell PREORITY, but the strings use "priority"; a search by string needs
         * the latter spelling.
         */
        static final String MEDIATOR_BANER_PREORITY = "mediator_banner_priority";
        static final String MEDIATOR_INTERSTITIAL_PREORITY = "mediator_interstitial_priority";
        static final String MEDIATOR_RV_PREORITY = "mediator_rv_priority";

        static final String LEVEL_FAILS = "level_fails";
        static final String LEVEL_MOVES = "level_moves";

        public static final String VID_VIDEO_PER_LEVEL = "vid_video_per_level";

        public static final String IS_EASE_MECHANISM_ACTIVE = "is_ease_mechanism_active";
        public static final String EASE_MECHANISM_V2_CONFIG = "ease_mechanism_v2_config";
        public static final String EASE_MECHANISM_BEST_COLOR = "ease_mechanism_best_color";
        public static final String EASE_MECHANISM_COLORS_DECREASING = "ease_mechanism_colors_decreasing";
        /**
         * Unlike the other constants, these three strings carry no feature prefix. Any other
         * constant with the value "timer" would equal this one under String.equals and address the
         * same map entry.
         */
        public static final String FIREBASE_KEY_OOM_TIMER = "timer";
        public static final String FIREBASE_KEY_OOM_CAP = "cap";
        public static final String FIREBASE_KEY_OOM_COOL = "cool";

        public static final String UNDO_FEATURE_AMOUNT = "undo_feature_amount";

        public static final String INACTIVE_INTERSTITIAL_COOL_DOWN = "inactive_interstitial_cool_down";
        public static final String USE_INACTIVE_INTERSTITIAL = "use_inactive_interstitial";
        public static final String GET_BOOST_RV_MAX_COUNT_PER_LEVEL = "get_boost_rv_max_count_per_level";
        public static final String GET_BOOST_RV_SEGMENT_ENABLE = "get_boost_rv_segment_enable";
        public static final String GET_COMBO_COUNT_TO_GET_BOMB = "combo_count_to_get_bomb";
        public static final String GET_HITS_COUNT_TO_GET_FIREBALL = "hits_count_to_get_fireball";
        /**
         * The Java name says RACES, but the string says royal_race_controller in the singular.
         */
        public static final String ROYAL_RACES_ACTIVE_CONTROLLER = "royal_race_controller";
        public static final String BOMB_MAX_COUNT = "bomb_max_count";
        public static final String FIREBALL_MAX_COUNT = "fireball_max_count";
        public static final String INTERSTITIAL_COOL_DOWN = "interstitial_cool_down";
        static final String ENABLE_INTERSTITIAL_INSTEAD_OF_RV_WITH_NO_FILL = "enable_interstitial_instead_of_rv_with_no_fill";

        /**
         * These strings use the short bb_ prefix, and the last one runs levelbuilder together as
         * one word.
         */
        static final String BRICK_BREAKER_BALL_SPEED = "bb_ball_speed";
        static final String BRICK_BREAKER_BALL_SPEED_GET_FASTER = "bb_ball_speed_get_faster";
        static final String BRICK_BREAKER_SCHEDULE_BALL_GET_FASTER = "bb_schedule_ball_get_faster";
        static final String BRICK_BREAKER_MAX_LEVEL_BUILDER_LOSES = "bb_max_levelbuilder_loses";

        /**
         * SUPER_BOOST_ENABLED and SUPER_BOOSTER_V2_ENABLED are separate keys with different word
         * stems.
         */
        static final String SUPER_BOOST_ENABLED = "super_boost_enabled";
        static final String SUPER_BOOSTER_V2_ENABLED = "super_booster_v2_enabled";
        static final String SUPER_BOOST_MAX_TIMES_USED_PER_LEVEL = "super_boost_max_times_used_per_level";
        static final String SUPER_BOOST_MIN_LEVEL_ACTIVE = "super_boost_min_level_active";
        /**
         * "supper" is spelled this way in both the Java name and the string.
         */
        static final String SUPPER_BOOST_MAX_STEP = "supper_boost_max_step";

        public static final String RV_STORE_ACTIVE = "rv_store_active";
        public static final String RV_STORE_SEGMENT = "rv_store_segment";
        /**
         * "begginer" appears this way in the string as well as the name.
         */
        public static final String RV_STORE_NUM_VIDEOS_BEGGINER = "rv_store_num_videos_begginer";
        public static final String RV_STORE_NUM_VIDEOS_SUPER = "rv_store_num_videos_super";
        public static final String RV_STORE_NUM_VIDEOS_SHOOTER = "rv_store_num_videos_shooter";
        public static final String RV_STORE_MIN_LEVEL = "rv_store_min_level";

        public static final String USE_NATIVE_ADS = "use_native_ads";
        /**
         * The GET_ prefix and USER in the Java name do not appear in the string
         * org_level_set_type.
         */
        public static final String GET_ORG_USER_LEVEL_SET = "org_level_set_type";
        static final String USE_SPECIAL_BANNERS_PLACEMENTS_LEVEL_START = "use_special_banners_placements_level_start";
        static final String USE_SPECIAL_BANNERS_PLACEMENTS_LEVEL_CLEAR = "use_special_banners_placements_level_clear";
        static final String USE_SPECIAL_BANNERS_PLACEMENTS_LEVEL_FAIL = "use_special_banners_placements_level_fail";
        static final String USE_SPECIAL_BANNERS_PLACEMENTS_MAP = "use_special_banners_placements_map";

        static final String USE_VIDEO_WIDGET_PLACEMENTS_LEVEL_START = "use_video_widget_placements_level_start";
        static final String USE_VIDEO_WIDGET_PLACEMENTS_LEVEL_CLEAR = "use_video_widget_placements_level_clear";
        static final String USE_VIDEO_WIDGET_PLACEMENTS_LEVEL_FAIL = "use_video_widget_placements_level_fail";
        static final String USE_VIDEO_WIDGET_PLACEMENTS_MAP = "use_video_widget_placements_map";

        static final String TOURNAMENT_BTN_ANIM_ACTIVE_ON_LEVEL_FINISH = "tournament_btn_anim_active_on_level_finish";
        static final String TOURNAMENT_BTN_CUP_ANIM_ACTIVE = "tournament_btn_cup_anim_active";
        static final String USE_ADAPTIVE_BANNERS = "use_adaptive_banners";
        /**
         * The Java name says ENABLE, but the string starts with "use".
         */
        static final String ENABLE_INVITE_FRIENDS = "use_invite_friends";
        static final String CAN_SHOW_NON_TARGETED_ADS = "can_show_non_targeted_ads";
        public static final String IN_APP_UPDATE_TYPE = "in_app_update_type";


        /**
         * "losess" is spelled this way in both the Java name and the string.
         */
        static final String NUM_OF_MAX_LOSESS = "num_of_max_losess";
        public static final String REMOVE_ADS_PURCHASE_ACTIVE = "remove_ads_purchase_active";
        /**
         * The Java name talks of switch usage, but the string is num_of_vids_for_save_level.
         */
        public static final String SAVE_LEVEL_MAX_SWITCH_USAGE = "num_of_vids_for_save_level";
        public static final String SAVE_LEVEL_ACTIVE = "save_level_active";
        public static final String USE_FYBER_OFFER_WALL = "use_fyber_offer_wall";
    }
}
