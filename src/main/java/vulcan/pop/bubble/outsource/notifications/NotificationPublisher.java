/*
 * A broadcast receiver that turns an incoming intent into a posted notification. On API 26 and up
 * it makes sure the channel exists. It reads the title and message extras, falling back to string
 * resources, and builds a notification with the launcher icon. It attaches a PendingIntent that
 * reopens BubbleShooterOriginal with a fromNotification flag and a welcome-back day count, and
 * posts under the id carried in the intent. Static helpers check and request POST_NOTIFICATIONS on
 * API 33 and up, using the main activity's launcher. A shared-preference flag, once true, stops
 * any further request.
 */
package vulcan.pop.bubble.outsource.notifications;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.nortarix.global_module.Logger;
import com.nortarix.global_module.utils.SharedPreferncesManager;

import java.util.Locale;

import vulcan.pop.bubble.R;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

public class NotificationPublisher extends BroadcastReceiver {
    /**
     * Extra keys that senders and this receiver must agree on; they are not final, so reassigning
     * one at run time changes what is read.
     */
    public static String NOTIFICATION_MSG = "notification-msg";
    public static String NOTIFICATION_ID = "notification-id";
    public static String NOTIFICATION_TITLE = "notification-title";
    /**
     * Used both to create the channel and to build each notification, so both sides always name
     * the same channel.
     */
    public static final String CHANNEL_ID = "channel_id";
    public static final String WELCOME_BACK_GIFT = "welcomeBackGift";

    /**
     * Read with a false default; once stored as true, checkNotificationPermissionAndAskIfNeeded
     * returns before any check or request.
     */
    public static final String SHARED_PREFERENCE_KEY_HAS_DENIED_NOTIFICATION_PERMISSION = "shared_preference_key_has_denied_notification_permission";

    /**
     * Static, so it keeps the largest day count seen by any broadcast in this process and returns
     * to 0 when the process restarts.
     */
    private static int welcomeBackGiftDays = 0;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String titleToPresent;
        String msgToPresent;
        Logger.logmsg("qa_notifications", "Broadcast received");
        // The application context is used from here on rather than the receiver's short-lived
        // context.
        final Context appContext = context.getApplicationContext();

        if(intent == null) {
            Logger.logmsg("qa_notifications", "context ot intent are null....ABORTING notification");
            return;
        }

        // The channel is ensured before the builder is made, so on API 26 and up the notification
        // is posted to a channel that exists.
        createNotificationChannelIfNeeded(appContext);
        titleToPresent = getTitleFromIntent(appContext, intent);
        msgToPresent = getMessageFromIntent(appContext, intent);

        NotificationCompat.Builder builder = getNotificationCompatBuilder(titleToPresent, msgToPresent, appContext);
        // Null means the ic_launcher drawable was not found; the broadcast then ends with nothing
        // posted.
        if(builder == null) {
            return;
        }
        Intent resultIntent = getResultActivityIntent(appContext, intent);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
        int flag;
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, since every
        // notification uses request code 0 and the same target. API 31+ also requires an explicit
        // mutability flag.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with the same target for every notification, which is why the flag above
        // updates extras rather than creating a second PendingIntent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(appContext, 0, resultIntent, flag);
        builder.setContentIntent(resultPendingIntent);
        Notification notif = builder.build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);
        // The id from the intent is used as is: a later notification with the same id replaces the
        // earlier one, and a missing extra gives -1.
        notificationManager.notify(getIdFromIntent(intent), notif);
    }

    /**
     * Returns the larger of the intent's day count and the stored one, and keeps that maximum. For
     * example, with 3 stored, an extra of 2 returns 3, while an extra of 5 stores and returns 5.
     */
    private static int getWelcomeBackGiftDays(Intent intent) {
        int retVal = intent.getExtras().getInt(WELCOME_BACK_GIFT, 0);
        if(retVal > welcomeBackGiftDays) {
            welcomeBackGiftDays = retVal;
            Logger.logmsg("welcome back gift", "isFrom notification publisher days number is: " + welcomeBackGiftDays);
        }
        return welcomeBackGiftDays;
    }

    /**
     * A missing intent or extra yields -1.
     */
    private int getIdFromIntent(Intent intent) {
        int retVal = -1;

        if (intent != null) {
            retVal = intent.getIntExtra(NOTIFICATION_ID, -1);
            Logger.logmsg("qa_notifications", "Notification id from intent is " + retVal);
        }

        return retVal;
    }

    /**
     * A missing or empty title falls back to the app name; a null intent returns null.
     */
    private String getTitleFromIntent(Context context, Intent intent) {
        String retVal = null;
        if(intent != null) {
            retVal = intent.getStringExtra(NOTIFICATION_TITLE);
            if(TextUtils.isEmpty(retVal)) {
                Logger.logmsg("qa_notifications", "Notification title from intent is null..switching to default title");
                retVal = context.getString(R.string.app_name);
            } else {
                Logger.logmsg("qa_notifications", "Notification title from intent is " + retVal);
            }
        }
        return retVal;
    }
    
    /**
     * A missing or empty message falls back to the notification_msg resource; a null intent
     * returns null.
     */
    private String getMessageFromIntent(Context context, Intent intent) {
        String retVal = null;
        if(intent != null) {
            retVal = intent.getStringExtra(NOTIFICATION_MSG);
            if (TextUtils.isEmpty(retVal)) {
                Logger.logmsg("qa_notifications", "Notification msg from intent is null..switching to default title");
                retVal = context.getString(R.string.notification_msg);
            }
            else {
                Logger.logmsg("qa_notifications", "Notification msg from intent is " + retVal);
            }
        }
        return retVal;
    }

    private static Intent getResultActivityIntent(Context context, Intent intent) {
        Intent retVal;
        // The max-so-far day count is read here, so the launch intent carries it forward even when
        // this broadcast has a smaller value or none.
        int days = getWelcomeBackGiftDays(intent);
        Logger.logmsg("welcome back gift", "isFrom get result activity days from notif: " +  days);
        // An explicit intent to the main activity. The main action and launcher category make it
        // look like a launcher start, and the new-task flag allows the activity to start from
        // outside an existing activity task.
        retVal = new Intent(context, BubbleShooterOriginal.class);
        retVal.putExtra("fromNotification", true);

        retVal.putExtra(WELCOME_BACK_GIFT, days);

        retVal.setAction(Intent.ACTION_MAIN);
        retVal.addCategory(Intent.CATEGORY_LAUNCHER);
        retVal.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return retVal;
    }


    private static NotificationCompat.Builder getNotificationCompatBuilder(String title, String msg, Context context) {

        // The channel id is used only on API 26 and up; older versions ignore it.
        NotificationCompat.Builder retVal = new NotificationCompat.Builder(context, CHANNEL_ID);
        retVal.setContentTitle(title);
        retVal.setContentText(msg);
        String iconResName = "ic_launcher";
        // Looks up the icon by name in the drawable folder of this package; 0 means no such
        // resource.
        @SuppressLint("DiscouragedApi") int resourceId = context.getResources().getIdentifier(iconResName, "drawable", context.getPackageName());
        if(resourceId == 0)
            return null;
        Drawable drawable = context.getResources().getDrawable(resourceId);
        if(drawable == null)
            return null;
        // The cast requires the ic_launcher drawable to be a BitmapDrawable; its bitmap becomes
        // the large icon and the same resource id the small icon.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        retVal.setLargeIcon(bitmap);
        retVal.setSmallIcon(resourceId);
        // The notification is removed when the user taps it.
        retVal.setAutoCancel(true);
        return retVal;
    }

    private static void createNotificationChannelIfNeeded(Context applicationContext) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.logmsg("qa_notifications",
                    String.format(Locale.getDefault(),"Android api level is %d or higher creating notification channel", Build.VERSION_CODES.O));
            NotificationManager notificationManager = applicationContext.getApplicationContext().getSystemService(NotificationManager.class);
            // The channel is created only when absent, so later broadcasts find it and just log.
            if(notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                Logger.logmsg("qa_notifications", "Notification channel is null trying to create");
                String channelName = applicationContext.getString(R.string.channel_name);
                String channelDescription = applicationContext.getString(R.string.channel_description);
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(channel);
                // Reads the channel back from the manager to log the name and description it
                // actually holds.
                Logger.logmsg("qa_notifications",
                        String.format(Locale.getDefault(),"Notification channel created successfuly with name=%s, description=%s, channel id=%s",
                                notificationManager.getNotificationChannel(CHANNEL_ID).getName(),
                                notificationManager.getNotificationChannel(CHANNEL_ID).getDescription(),CHANNEL_ID));
            } else {
                Logger.logmsg("qa_notifications", "Notification channel already exists ");
            }
        } else {
            Logger.logmsg("qa_notifications",
                    String.format(Locale.getDefault(),"Scheduling stage - Android api level is below %d, not creating notification channel", Build.VERSION_CODES.O));
        }
    }

    public static void checkNotificationPermissionAndAskIfNeeded() {

        // Returns early once the denial flag is stored; the default false means a fresh install
        // goes on to check.
        if (SharedPreferncesManager.getBool(
                SHARED_PREFERENCE_KEY_HAS_DENIED_NOTIFICATION_PERMISSION, false)) {
            return;
        }

        // Below API 33 this is always true, so those versions return here.
        if (hasNotificationPermission()) {
            return;
        }

        Logger.logmsg("offline_ads", "The game does not have a notification permission");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The launcher comes from the main activity; if it is null, nothing is
                    // requested and no error is raised.
                    ActivityResultLauncher<String> requestPermissionLauncher = BubbleShooterOriginal._activity.getRequestPermissionLauncher();

                    if (requestPermissionLauncher != null) {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    }
                }
            });
        } else {
            Logger.logmsg("offline_ads", "The game has a notification permission");
        }
    }

    private static Activity getActivity() {
        return BubbleShooterOriginal._activity;
    }

    public static boolean hasNotificationPermission() {
        // Short-circuits: below API 33 notifications need no runtime grant, so no permission check
        // is made there.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }


}
