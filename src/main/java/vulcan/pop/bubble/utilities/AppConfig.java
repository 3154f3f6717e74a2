/*
 * Compile-time feature switches for the game and a read-only table of ad mediation network lists
 * keyed by network name.
 */
package vulcan.pop.bubble.utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig {
    /**
     * These static final booleans are constants inlined into code that reads them, so changing one
     * requires recompiling every user.
     */
    public static final boolean PROMOTIONAL_DIALOG_ACTIVE = false;
    public static final boolean ENABLE_NATIVE_ADS = false;
    public static final boolean ORIGNAL_FLAGS_ACTIVE = false;
    public static final boolean SHOOTER_CLASSIC_FLAGS_ACTIVE = false;
    public static final boolean OUT_OF_MOVES_VIDEO_FOCUSED_ACTIVE = false;
    public static final boolean ENABLE_INSTALL_CONVERSION_DATA = true;
    public static final boolean _NEW_STORE = true;
    // QA stuff
    public static final boolean QA_ENABLED = false;

    public static class AdNetworks {
        private static final String ADMOB = "Admob";
        private static final String IRONSOURCE = "IronSource";
        private static final String UNITY = "Unity";
        private static final String AOL = "AOL";
        private static final String VUNGLE = "Vungle";
        private static final String APPLOVIN = "Applovin";
        private static final String FACEBOOK = "Facebook";
        private static final String INMOBI = "Inmobi";

        /**
         * Private backing map written only in the static block below; callers see it through
         * MEDIATION_NETWORKS.
         */
        private static final Map<String, List<String>> sMediationNetworks = new HashMap<>();

        public static final Map<String, List<String>> MEDIATION_NETWORKS;

        static {
            // Anonymous ArrayList subclasses with empty bodies, so both lists start empty.
            final List<String> adMobMediationNetwork = new ArrayList<String>() {
            };

            final List<String> ironSourceMediationNetwork = new ArrayList<String>() {
            };

            sMediationNetworks.put(ADMOB, adMobMediationNetwork);
            sMediationNetworks.put(IRONSOURCE, ironSourceMediationNetwork);

            // Callers cannot change the map itself, but the lists stored in it are still mutable
            // ArrayLists.
            MEDIATION_NETWORKS = Collections.unmodifiableMap(sMediationNetworks);
        }
    }

}
