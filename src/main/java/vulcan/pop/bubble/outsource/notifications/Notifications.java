/*
 * Schedules local notifications as exact wake-up alarms that broadcast to NotificationPublisher at
 * a future wall-clock time, and tracks whether the app was opened from one. Each alarm is keyed by
 * its id, and the id also encodes a type as id / 100; type 5 alarms carry the requested day count
 * as a welcome-back gift. InitNotificationData copies flags from the launching intent into static
 * fields, and the getters read them later. ClearNotifications and ClearAllNotifications remove
 * notifications already shown, by id block or all at once.
 */
package vulcan.pop.bubble.outsource.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.nortarix.global_module.Logger;

import java.util.Locale;

import vulcan.pop.bubble.main.BubbleShooterOriginal;

public class Notifications {

    private static final long INTERVAL_MINUTE = 60 * 1000;
    private static final int MAX_NOTIFICATION_COUNT = 100;
    private static boolean isFromNotification;
    private static int isFromWelcomeBackNotification;

    public static void ScheduleNotification(int id, int days, int hours, int minutes, String title, String msg) {
        // Needs BubbleShooterOriginal._activity to be set already; if it is null, this line throws
        // a NullPointerException before the null check below runs.
        Context context = BubbleShooterOriginal._activity.getApplicationContext();

        if (context == null)
            return;

        long currentTime = System.currentTimeMillis();
        // Gives an absolute trigger time, not a duration: days=1, hours=2, minutes=30 gives now +
        // 86,400,000 + 7,200,000 + 1,800,000 = now + 95,400,000 ms. The long casts matter because
        // days * 86,400,000 in int arithmetic overflows from 25 days upward.
        long delay = currentTime + ((long) days * 24 * 60 * 60 * 1000) + ((long) hours * 60 * 60 * 1000) + ((long) minutes * 60 * 1000);
        // The logged hours are truncated, so the 95,400,000 ms example logs as 26 hours rather
        // than 26.5.
        Logger.logmsg("qa_notifications", String.format(Locale.getDefault(),"Scheduling broadcast notification with id %d to %d hours from now", id, millisToHours(delay - currentTime)));

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = getNotificationReceiverIntent(id, context, msg, title);
        int notificationType = getNotificationType(id);
        // Only ids 500–599 map to type 5, for example id 512, and only those get the gift extra
        // holding the day count.
        if(notificationType==5)
        {
            intent.putExtra("welcomeBackGift",days);
        }

        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // The id is the request code, so each id owns its own PendingIntent. Scheduling the
            // same id again matches the same class and action, so FLAG_UPDATE_CURRENT refreshes
            // its extras and the alarm replaces the earlier one.
            pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (pendingIntent != null && am != null) {
            // RTC_WAKEUP to wakeup the phone
            try
            {
                // If setExact is refused, for example without the exact-alarm permission, an
                // inexact alarm is set instead.
                am.setExact(AlarmManager.RTC_WAKEUP, delay, pendingIntent);
            }
            catch (Exception e)
            {
                am.set(AlarmManager.RTC_WAKEUP, delay, pendingIntent);
            }
        }
    }

    /**
     * Integer division splits ids into blocks of MAX_NOTIFICATION_COUNT: ids 0–99 are type 0 and
     * 200–299 are type 2.
     */
    private static int getNotificationType(int id) {
        return id / MAX_NOTIFICATION_COUNT;
    }

    private static Intent getNotificationReceiverIntent(int id, Context context, String msg, String title) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationPublisher.class);
        // The action takes part in intent matching, so changing it makes new PendingIntents no
        // longer match alarms already scheduled with the old action.
        intent.setAction("com.example.helloandroid.alarms");
        intent.putExtra(NotificationPublisher.NOTIFICATION_ID, id);
        intent.putExtra(NotificationPublisher.NOTIFICATION_MSG, msg);
        intent.putExtra(NotificationPublisher.NOTIFICATION_TITLE, title);
        return intent;
    }

    private static int millisToHours(long delay) {
        return (int) (delay / 1000 / 60 / 60);
    }

    /**
     * Call this with the intent that launched the activity, before the getters are read. A missing
     * "fromNotification" extra reads as false. The gift value only ever rises: if 3 was stored
     * earlier and this intent carries 2, 3 is kept.
     */
    public static void InitNotificationData(Intent intent){
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            isFromNotification = extras.getBoolean("fromNotification");
            if(isFromNotification){
                Logger.logmsg("qa_notifications", "fromNotification is true", true);
            }else{
                Logger.logmsg("qa_notifications", "fromNotification is false", true);
            }

            int welcomeBackGift = extras.getInt("welcomeBackGift",0);
            if(isFromWelcomeBackNotification<welcomeBackGift){
                isFromWelcomeBackNotification = welcomeBackGift;
                Logger.logmsg("qa_notifications", " Welcome back gift isFrom welcome gift days number is: "+isFromWelcomeBackNotification, true);
            }

        }else{
            Logger.logmsg("qa_notifications", " Welcome back gift isFrom no extras", true);
        }

    }
    /**
     * A one-shot read: it returns true once after a launch from a notification, then clears the
     * flag so later calls return false.
     */
    public static boolean getIfFromNotificationOnce() {
        if(isFromNotification){
            isFromNotification = false;
            return true;
        }else{
            return false;
        }
    }

    /**
     * Reading the gift value also cancels every notification on display, as a side effect. The
     * stored value is not reset here.
     */
    public static int getIsFromWelcomeBackNotification(){
        ClearAllNotifications();
        return isFromWelcomeBackNotification;
    }

    public static void ClearAllNotifications() {
        // Nothing is cancelled unless the activity reports Play services as available.
        if (BubbleShooterOriginal._activity.isGooglePlayServicesAvailable()) {

            Logger.logmsg("qa_notifications", "ClearAllNotifications");
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(BubbleShooterOriginal._activity.getApplicationContext());
            // cancelAll removes only notifications already posted; alarms set by
            // ScheduleNotification stay scheduled.
            notificationManager.cancelAll();
        }
    }

    public static void ClearNotifications(int type, int count) {
        Logger.logmsg("qa_notifications", "clear notifacation start", true);
        if (BubbleShooterOriginal._activity.isGooglePlayServicesAvailable()) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(BubbleShooterOriginal._activity.getApplicationContext());
            // Walks one type's id block: type=2 and count=3 cancels ids 200, 201 and 202. A count
            // above MAX_NOTIFICATION_COUNT spills into the next type's ids.
            for (int i = MAX_NOTIFICATION_COUNT * type, max = MAX_NOTIFICATION_COUNT * type + count; i < max; i++) {
                Logger.logmsg("qa_notifications", "clear notifacation number = %d", i);
                notificationManager.cancel(i);
            }
        }
        Logger.logmsg("qa_notifications", "clear notifacation end", true);
    }

    public static void AskPermission()
    {

    }

}
