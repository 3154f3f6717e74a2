/*
 * Checks the device and install facts that BubbleShooterOriginal and Infoblock both expose to the
 * native game, asserting each one through both classes. The facts are new install versus update,
 * user country, tablet size, version name, data directory, asset listing, and the stored segment
 * and premium values.
 */
package vulcan.pop.bubble.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortarix.global_module.utils.SharedPreferncesManager;
import com.nortarix.global_module.utils.utilities;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Calendar;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J14: the device and install facts the native game reads. */
public class InfoblockTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewInstallAndAnUpdatedOneAreToldApart() {
        startApp();
        assertTrue(BubbleShooterOriginal.getIfNewUser());
        assertTrue(Infoblock.getIfNewUser());
        // On a fresh install the update check is false, even with a limit far in the future.
        assertUpdatedBefore(false, 1, 1, 2100);

        // Rewrites the install record in place, so the getters see an install followed by a later
        // update.
        PackageInfo install = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PACKAGE);
        install.firstInstallTime = noonOf(18, 12, 2016);
        install.lastUpdateTime = noonOf(1, 3, 2017);
        assertFalse(BubbleShooterOriginal.getIfNewUser());
        assertFalse(Infoblock.getIfNewUser()); // updated, and installed before 19.12.2016
        assertUpdatedBefore(true, 19, 12, 2016);
        // An install at noon on the limit day itself does not count as before the limit; a limit
        // one day later does.
        assertUpdatedBefore(false, 18, 12, 2016);
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void theUserCountryComesFromTheSimThenTheNetworkThenTheLocale() {
        BubbleShooterOriginal activity = startApp();
        ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
        phone.setSimCountryIso("fr");
        phone.setNetworkCountryIso("de");
        // The SIM country wins when it is set, and it is upper-cased.
        assertCountry("FR");

        phone.setSimCountryIso("");
        // An empty SIM country falls through to the network country.
        assertCountry("DE");

        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        // For a CDMA phone the network country is skipped, and the country of the en-rGB locale is
        // used.
        assertCountry("GB");

        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        phone.setNetworkCountryIso("");
        // With no network country on a GSM phone, the locale is used as well.
        assertCountry("GB");
    }

    @Test
    public void theScreenPackageAndAssetFactsAnswerFromTheDevice() {
        startApp();
        assertFalse(BubbleShooterOriginal.isTablet());
        // The large and xlarge size qualifiers both count as a tablet; the default size does not.
        RuntimeEnvironment.setQualifiers("+large");
        assertTrue(BubbleShooterOriginal.isTablet());
        RuntimeEnvironment.setQualifiers("+xlarge");
        assertTrue(BubbleShooterOriginal.isTablet());

        assertEquals("1.0", BubbleShooterOriginal.getCurrentAppVersionName());
        assertEquals("1.0", Infoblock.getCurrentAppVersionName());
        String dataDir = app.getApplicationInfo().dataDir;
        assertFalse(dataDir.isEmpty());
        assertEquals(dataDir, BubbleShooterOriginal.getDataDirPath());
        assertEquals(dataDir, Infoblock.getDataDirPath());
        // Asset paths are expected joined together, each with an @ in front.
        assertEquals("@sounds_ogg/music_loop.ogg@sounds_ogg/pop.ogg", utilities.enumerateFiles("sounds_ogg"));
    }

    @Test
    public void theSegmentAndThePremiumStatusAreStored() {
        startApp();
        Infoblock.setSegmentType("big_spenders");
        Infoblock._updateIfPremium("vip", "2026-12-31");

        assertEquals("big_spenders", SharedPreferncesManager.getString("segmentation_type"));
        // The segment is kept both in preferences and as a Firebase Analytics user property.
        assertEquals("big_spenders", FirebaseAnalytics.getInstance(app).getUserProperty("i_segmentation"));
        // Only the first argument of _updateIfPremium is checked, stored under this key.
        assertEquals("vip", SharedPreferncesManager.getString("ISPREMIUM_SP_STRING"));
    }

    /** Both implementations: updated since install, and first installed before that day. */
    private static void assertUpdatedBefore(boolean expected, int day, int month, int year) {
        assertEquals(expected, BubbleShooterOriginal.getIfFromUpdateWithDateLimit(day, month, year));
        assertEquals(expected, Infoblock.getIfFromUpdateWithDateLimit(day, month, year));
    }

    private static void assertCountry(String expected) {
        assertEquals(expected, BubbleShooterOriginal.getUserCountry());
        assertEquals(expected, Infoblock.getUserCountry());
    }

    private static long noonOf(int day, int month, int year) {
        Calendar noon = Calendar.getInstance();
        noon.clear();
        // Calendar months are zero-based, hence month - 1; clear() first zeroes seconds and
        // milliseconds, so the result is exactly noon local time.
        noon.set(year, month - 1, day, 12, 0);
        return noon.getTimeInMillis();
    }
}
