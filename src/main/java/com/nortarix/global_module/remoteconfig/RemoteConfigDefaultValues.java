/*
 * Everything here is constant except the three mediator priorities, which start at 1 and can be
 * reassigned at run time. No value here is read from remote config.
 */
package com.nortarix.global_module.remoteconfig;

/**
 * Built-in values that the remote config getters answer when neither a fetched value nor a saved
 * copy exists.
 */
public class RemoteConfigDefaultValues {

    public static class Ads {
        public static final String ACCELERATOR_MODE = "default";
        public static final boolean USE_NATIVE_ADS = false;
        public static final String SUPPORT_PAYERS_MAIL = "";
        public static final String SUPPORT_NON_PAYERS_MAIL = "";
        public static final String SUPPORT_PAYERS_PASSWORD = "";
        public static final String SUPPORT_NON_PAYERS_PASSWORD = "";
        public static final boolean ENABLE_INTERSTITIAL_INSTEAD_OF_RV_WITH_NO_FILL = false;
        public static final boolean TOURNAMENT_BTN_ANIM_ACTIVE_ON_LEVEL_FINISH = true;
        public static final boolean TOURNAMENT_BTN_CUP_ANIM_ACTIVE = true;
        public static final boolean USE_ADAPTIVE_BANNERS = false;
        /**
         * Consent popup defaults, read together with the two counts below: 5 sessions before a
         * repeat, 3 popups, and 3 videos before a repeat.
         */
        public static final int SESSIONS_QUANTITY_BEFORE_REPEATING_GDPR_POPUP = 5;
        public static final int GDPR_POPUPS_QUANTITY = 3;
        public static final boolean CAN_SHOW_NON_TARGETED_ADS = true;
        public static final int VIDEO_QUANTITY_BEFORE_REPEATING_GDPR_POPUP = 3;
        public static final boolean IS_MAP_RV_IS_ACTIVE = false;
        public static final boolean DYNAMIC_ASSETS_VALIDATE_ASSETS = true;
        public static final boolean USE_FYBER_OFFER_WALL = false;
        public static final int BRICK_BREAKER_MAX_LEVEL_BUILDER_LOSES = 3;
        public static final int BRICK_BREAKER_BALL_SPEED = 10;
        public static final boolean BRICK_BREAKER_BALL_SPEED_GET_FASTER = false;
        public static final int BRICK_BREAKER_SCHEDULE_BALL_GET_FASTER = 30;
        public static final int DUPLICATE_LEVEL_MIN_LEVEL = 100;
        public static final int MAX_LEVEL_ROWS = 50;
        public static final int PAUSE_STRATEGY = 0;
        public static final int AUTO_DESTROY_TIMEOUT = 0;
        public static final int STONES_QUANTITY = 3;
        /**
         * The two sale defaults are in different units, 2 hours and 7 days, so each reader must
         * take the value in its own unit.
         */
        public static final int HOW_MANY_HOURS_BEFORE_TO_SHOW_SALE = 2;
        public static final int HOW_MANY_DAYS_BEFORE_TO_SHOW_SALE = 7;

        /**
         * Set by the ads module from its mediators before any remote override; 1 is AdMob, 2
         * ironSource, 3 MoPub.
         */
        public static int MEDIATOR_BANER_PREORITY = 1;
        /**
         * Unlike the constants above these are not final, so the value a reader sees depends on
         * whether the ads module has set it yet.
         */
        public static int MEDIATOR_INTERSTITIAL_PREORITY = 1;
        public static int MEDIATOR_RV_PREORITY = 1;

        /**
         * Special placements are off unless remote config turns them on.
         */
        public static boolean shouldUseAdsOnSpecialLocations(String location, String adType) {
            // Neither argument is read, so every location and ad type gets false from this method.
            return false;
        }
    }
}
