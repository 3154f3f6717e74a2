/*
 * Tests local notifications end to end on Robolectric. The native-facing Notifications calls
 * schedule exact alarms, the test fires them by passing their broadcast to NotificationPublisher,
 * and then it inspects the notifications shown, their channel and their launch intent. Other tests
 * cover the launch extras the game reads back, clearing by type, which needs a Play Services
 * package installed, and the notification permission prompt.
 */
package vulcan.pop.bubble.outsource.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.R;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J6: local notifications, from the native game's schedule call to the notification shown. */
public class NotificationsTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
    /**
     * Shadow of the application's AlarmManager, used to read and fire the alarms the app
     * schedules.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    @Test
    public void scheduledNotificationsAreShownWithTheirLatestTextWhenTheirAlarmsFire() {
        startApp();
        // An empty title and message are expected to fall back to the app name and the
        // notification_msg string.
        Notifications.ScheduleNotification(7, 0, 0, 30, "", "");
        Notifications.ScheduleNotification(503, 2, 3, 0, "Old title", "Old message");
        long before = System.currentTimeMillis();
        // Rescheduling id 503 replaces its earlier alarm, so two alarms remain, and the trigger
        // time is bracketed around this call only.
        Notifications.ScheduleNotification(503, 2, 3, 0, "Your gift", "Come back for it");
        long after = System.currentTimeMillis();

        assertEquals(2, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm gift = alarms.getScheduledAlarms().stream()
                .filter(alarm -> shadowOf(alarm.operation).getRequestCode() == 503).findFirst().get();
        // Days and hours from the call above: (2 × 24 + 3) h = 51 h = 183,600,000 ms after
        // scheduling.
        long delay = (2 * 24 + 3) * 3_600_000L;
        assertEquals(AlarmManager.RTC_WAKEUP, gift.type);
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, gift.getWindowLengthMs());
        assertTrue(gift.triggerAtTime >= before + delay && gift.triggerAtTime <= after + delay);

        // Fires the alarms in their sorted order, earliest trigger first, as a device would
        // deliver them.
        alarms.getScheduledAlarms().stream().sorted().forEach(this::fire);

        Notification reminder = shadowOf(notificationManager).getNotification(7);
        assertEquals(app.getString(R.string.app_name), reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_msg), reminder.extras.getString(Notification.EXTRA_TEXT));
        Notification shown = shadowOf(notificationManager).getNotification(503);
        assertEquals("Your gift", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back for it", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notificationManager.getNotificationChannel(shown.getChannelId()));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(BubbleShooterOriginal.class.getName(), opens.getComponent().getClassName());
        // The launch intent carries 2 in the WELCOME_BACK_GIFT extra for this schedule.
        assertEquals(2, opens.getIntExtra(NotificationPublisher.WELCOME_BACK_GIFT, 0));
    }

    @Test
    public void aLaunchFromAWelcomeBackNotificationIsToldOnceAndClearsTheShownNotifications() {
        installPlayServices();
        // Launch extras as a notification tap delivers them; Play Services is installed first
        // because clearing notifications needs it, as the clearing test shows.
        startApp(new Intent(Intent.ACTION_MAIN).putExtra("fromNotification", true).putExtra("welcomeBackGift", 3));
        post(503);

        // The from-notification flag is one-shot: true on the first read, false after that.
        assertTrue(Notifications.getIfFromNotificationOnce());
        assertFalse(Notifications.getIfFromNotificationOnce());
        assertEquals(3, Notifications.getIsFromWelcomeBackNotification());
        // Even the notification posted after start is expected to be gone.
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void clearingATypeCancelsItsFirstIdsAndNeedsPlayServices() {
        startApp();
        post(200);
        post(201);
        post(202);
        post(300);

        // Without a Play Services package, both clear calls leave all four notifications.
        Notifications.ClearNotifications(2, 2);
        Notifications.ClearAllNotifications();
        assertEquals(4, shadowOf(notificationManager).size());

        installPlayServices();
        Notifications.ClearNotifications(2, 2);
        int[] left = Arrays.stream(notificationManager.getActiveNotifications()).mapToInt(StatusBarNotification::getId).sorted().toArray();
        // Type 2 with count 2 clears ids 200 and 201, while 202 of the same type and 300 remain.
        assertArrayEquals(new int[] {202, 300}, left);
    }

    @Test
    public void aDeniedNotificationPermissionIsNotAskedForAgain() {
        BubbleShooterOriginal activity = startApp();
        NotificationPublisher.checkNotificationPermissionAndAskIfNeeded();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);

        // Answers the request as denied through the activity's own callback.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        NotificationPublisher.checkNotificationPermissionAndAskIfNeeded();
        idle();

        // The same request object means no new permission request was made.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    /**
     * The alarm goes off and Android delivers its broadcast to the receiver it names (Robolectric
     * delivers broadcasts only to manifest receivers that have an intent filter, so it is done here).
     */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        // Checks that the alarm targets NotificationPublisher before the receiver is invoked
        // directly.
        assertEquals(NotificationPublisher.class.getName(), broadcast.getComponent().getClassName());
        new NotificationPublisher().onReceive(app, broadcast);
    }

    private void post(int id) {
        // notify rejects a notification without a small icon, hence setSmallIcon.
        notificationManager.notify(id, new Notification.Builder(app, NotificationPublisher.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher).build());
    }

    private void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        // A package registered under the Play Services name is enough for the tests above to see
        // it as installed.
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }
}
