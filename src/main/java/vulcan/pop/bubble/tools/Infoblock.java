/*
 * Static helpers that read the app's install and version details through
 * BubbleShooterOriginal._activity and the package manager. Several of them classify the user by
 * comparing the first-install and last-update times with each other, or with local midnight on a
 * cutoff day. Other helpers build a device name, work out a country code from SIM, network or
 * locale, and write premium and segment values to shared preferences and an analytics user
 * property. Most methods catch exceptions and return a default or sentinel value instead of
 * failing. All members are static, so the NativeActivity base class is never instantiated through
 * them.
 */
package vulcan.pop.bubble.tools;

import android.app.NativeActivity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;

import com.nortarix.global_module.utils.SharedPreferncesManager;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vulcan.pop.bubble.main.BubbleShooterOriginal;

public class Infoblock extends NativeActivity {

    public static String getVersionInfo() {
        try {
            PackageInfo pInfo = BubbleShooterOriginal._activity.getPackageManager().getPackageInfo(BubbleShooterOriginal._activity.getPackageName(), 0);
            ApplicationInfo appInfo = BubbleShooterOriginal._activity.getPackageManager().getApplicationInfo(BubbleShooterOriginal._activity.getPackageName(), 0);
            File file = new File(appInfo.publicSourceDir);
            // Integer division truncates to whole MiB: a 5,767,168-byte APK (5.5 MiB) reports 5.
            long apkSize = file.length() / 1024/1024;

            return "First install time : " + getDate(pInfo.firstInstallTime)
                    + "\nLast update time : " + getDate(pInfo.lastUpdateTime)
                    + "\nVersion code : " + pInfo.versionCode
                    + "\nVersion name : " + pInfo.versionName
                    + "\npackage name : " + pInfo.packageName
                    + "\napk size : " + apkSize + "\n";
        } catch (Exception e) {
            // Any failure, including a missing package or a null activity, gives an empty string
            // rather than a partial report.
            return "";
        }
    }

    /**
     * Formats the time as two-digit day and month and a four-digit year, separated by dashes, in
     * the device's default time zone.
     */
    private static String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        return DateFormat.format("dd-MM-yyyy", cal).toString();
    }

    public static int getCurrentAppVersionCode(){
        // Stays 0 if the lookup throws, so callers cannot tell a failure apart from a version code
        // of 0.
        int currVersionCode = 0;
        try {
            PackageInfo pInfo = BubbleShooterOriginal._activity.getPackageManager().getPackageInfo(BubbleShooterOriginal._activity.getPackageName(), 0);
            Log.i("DevOne", "pInfo.versionCode : " + pInfo.versionCode);
            currVersionCode = pInfo.versionCode;
        }catch(Exception e){
        }

        return currVersionCode;
    }

    public static String getCurrentAppVersionName(){
        String currVersionName = "";
        try {
            PackageInfo pInfo = BubbleShooterOriginal._activity.getPackageManager().getPackageInfo(BubbleShooterOriginal._activity.getPackageName(), 0);
            Log.i("DevOne", "pInfo.versionName : " + pInfo.versionName);
            currVersionName = pInfo.versionName;
        }catch(Exception e){
            // A fixed sentinel string marks failure, unlike getCurrPackageName, which returns an
            // empty string.
            currVersionName = "getCurrentAppVersionName_error";
        }

        return currVersionName;
    }

    public static String getCurrPackageName(){
        String packageName = "";
        try {
            PackageInfo pInfo = BubbleShooterOriginal._activity.getPackageManager().getPackageInfo(BubbleShooterOriginal._activity.getPackageName(), 0);
            packageName = pInfo.packageName;
        }catch(Exception e){
        }

        return packageName;
    }

    /**
     * True when the app has never been updated (the install and update times are equal) or when it
     * was first installed at or after local midnight of a fixed cutoff day. False on any
     * exception.
     */
    public static boolean getIfNewUser() {
        boolean result = false;

        try {
            PackageInfo pInfo = BubbleShooterOriginal._activity.getPackageManager().getPackageInfo(BubbleShooterOriginal._activity.getPackageName(), 0);

            Log.i("DevOne", "pInfo.firstInstallTime : " + pInfo.firstInstallTime);
            Log.i("DevOne", "pInfo.lastUpdateTime : " + pInfo.lastUpdateTime);

            {
                Date date2016_12_19 = null;

                // getInstance starts from the current time in the default zone. Setting each
                // field, with MONTH counted from zero, pins it to local midnight of the cutoff
                // day, so the cutoff moves with the device's time zone.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, 2016);
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DATE, 19);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.MILLISECOND, 00);
                date2016_12_19 = calendar.getTime();

                Date firstInstallDate = null;
                Date lastUpdateTimeDate = null;
                calendar.setTime(new Date(pInfo.firstInstallTime));

                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.MILLISECOND, 00);
                firstInstallDate = calendar.getTime();

                calendar.setTime(new Date(pInfo.lastUpdateTime));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.MILLISECOND, 00);
                lastUpdateTimeDate = calendar.getTime();

                // The comparison uses the raw install millis, not the midnight-truncated copies. A
                // user with equal install and update times counts as new even if installed before
                // the cutoff.
                if (pInfo.firstInstallTime == pInfo.lastUpdateTime || pInfo.firstInstallTime >= date2016_12_19.getTime()) {
                    result = true;
                }
            }

        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * Unlike getIfNewUser, there is no install-equals-update clause: a never-updated install made
     * before the cutoff returns false here.
     */
    public static boolean getIfNewUser_23_7_17() {
        boolean result = false;
        try {
            PackageInfo pInfo = BubbleShooterOriginal._activity.getPackageManager().getPackageInfo(BubbleShooterOriginal._activity.getPackageName(), 0);

            Log.i("DevTwo", "pInfo.firstInstallTime : " + pInfo.firstInstallTime);
            Log.i("DevTwo", "pInfo.lastUpdateTime : " + pInfo.lastUpdateTime);

            //Check if the first install is on or after 23.7.17
            {
                Date date2017_7_23 = null;

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, 2017);
                calendar.set(Calendar.MONTH, 6);
                calendar.set(Calendar.DATE, 23);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.MILLISECOND, 00);
                date2017_7_23 = calendar.getTime();

                Date firstInstallDate = null;
                Date lastUpdateTimeDate = null;
                calendar.setTime(new Date(pInfo.firstInstallTime));

                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.MILLISECOND, 00);
                firstInstallDate = calendar.getTime();

                calendar.setTime(new Date(pInfo.lastUpdateTime));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.MILLISECOND, 00);
                lastUpdateTimeDate = calendar.getTime();

                // Any install at or after the cutoff midnight counts, whether or not an update
                // followed. Exceptions leave the result false.
                if (pInfo.firstInstallTime >= date2017_7_23.getTime()) {
                    result = true;
                }
            }


        } catch (Exception e) {

        }
        return result;
    }

    /**
     * An update after the first install makes lastUpdateTime differ from firstInstallTime; a fresh
     * install keeps them equal.
     */
    public static boolean getIfFromUpdate() {
        boolean result = false;

        try {
            PackageInfo pInfo = BubbleShooterOriginal._activity.getPackageManager().getPackageInfo(BubbleShooterOriginal._activity.getPackageName(), 0);

            if (pInfo.firstInstallTime != pInfo.lastUpdateTime) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * The month parameter counts from 1 and is shifted to Calendar's zero-based MONTH below:
     * month=3 sets MONTH=2.
     */
    public static boolean getIfFromUpdateWithDateLimit(int day, int month, int year) {
        boolean result = false;

        try {
            PackageInfo pInfo = BubbleShooterOriginal._activity.getPackageManager().getPackageInfo(BubbleShooterOriginal._activity.getPackageName(), 0);

            Log.i("DevOne", "pInfo.firstInstallTime : " + pInfo.firstInstallTime);
            Log.i("DevOne", "pInfo.lastUpdateTime : " + pInfo.lastUpdateTime);

            {
                Date dateLimit = null;

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DATE, day);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.MILLISECOND, 00);
                dateLimit = calendar.getTime();

                // Both conditions are needed: the app was updated, and it was first installed
                // strictly before the limit's local midnight. With day=15, an install on day 14 of
                // that month qualifies and one on day 15 does not.
                if (pInfo.firstInstallTime != pInfo.lastUpdateTime && pInfo.firstInstallTime < dateLimit.getTime()) {
                    result = true;
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    public static String getDeviceName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A case-sensitive prefix test avoids repeating the maker: maker "Maker" with model "Maker
        // Z" returns "Maker Z", while model "Z" returns "Maker Z" through the concatenation below.
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static void _updateIfPremium(String vipStatus, String vipDate)
    {
        String appTag = "DevThree";
        Log.i(appTag, "_updateIfPremium: " + vipStatus + " : " + vipDate);

        // Without initialised preferences the status is only logged and nothing is stored.
        if(!SharedPreferncesManager.isInitialised()) {
            Log.i(appTag, "SharedPreff NOT INITIALISED");
            return;
        }
        else
        {
            Log.i(appTag, "Writing data...");
            // The same key is written twice, once with each value of the boolean flag, and then
            // read back only for the log line.
            SharedPreferncesManager.saveString("ISPREMIUM_SP_STRING", vipStatus, true);
            SharedPreferncesManager.saveString("ISPREMIUM_SP_STRING", vipStatus, false);
            Log.i(appTag, "Checking data... => " + SharedPreferncesManager.getString("ISPREMIUM_SP_STRING"));
        }
    }

    public static String getUserCountry() {
        try {
            final TelephonyManager tm = (TelephonyManager) BubbleShooterOriginal._activity.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            // The lookup order is: a two-letter SIM country, then, on non-CDMA phones, a
            // two-letter network country, then the configured locale's country. The locale country
            // can be empty.
            if (simCountry != null && simCountry.length() == 2) { // SIM country
                Log.i("QA country", "country from sim: " + simCountry);
                return simCountry.toUpperCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                final String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country
                    Log.i("QA country", "1 country from network: " + networkCountry);
                    return networkCountry.toUpperCase();
                } else {
                    String country = BubbleShooterOriginal._activity.getResources().getConfiguration().locale.getCountry();
                    Log.i("QA country", " 2 country from configuration: " + country);

                    return country.toUpperCase();
                }
            } else {
                String country = BubbleShooterOriginal._activity.getResources().getConfiguration().locale.getCountry();
                Log.i("QA country", "3 country from configuration: " + country);
                return country.toUpperCase();
            }
        } catch (Exception e) {
            // The sentinel also covers a null TelephonyManager, whose calls throw inside the try.
            return "getUserCountry_error";
        }
    }

    public static void setSegmentType(String value) {
        // If the analytics wrapper is null, nothing is stored, not even the preference. The user
        // property is set only when the inner instance also exists.
        if (BubbleShooterOriginal._activity._FireBaseAnalytics != null) {
            SharedPreferncesManager.saveString("segmentation_type", value, true);
            if (BubbleShooterOriginal._activity._FireBaseAnalytics.getFirebaseAnalyticsInstance() != null) {
                BubbleShooterOriginal._activity._FireBaseAnalytics.getFirebaseAnalyticsInstance().setUserProperty("i_segmentation", value);
            }
        }
    }

    public static String getDataDirPath(){
        try {
            PackageInfo pInfo = BubbleShooterOriginal._activity.getPackageManager().getPackageInfo(BubbleShooterOriginal._activity.getPackageName(), 0);
            String dataDir = pInfo.applicationInfo.dataDir;
            // A null directory becomes an empty string, so this path returns "" rather than null.
            if(dataDir==null || dataDir==""){
                dataDir = "";
            }

            return  dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            // Only a failed package lookup is caught here; other exceptions reach the caller.
            return "";
        }
    }
}
