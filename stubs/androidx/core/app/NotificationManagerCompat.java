/*
 * Stand-in for AndroidX Core's NotificationManagerCompat, written for this project: posts and
 * cancels notifications through the framework NotificationManager.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationManagerCompat {

    private final NotificationManager mManager;

    private NotificationManagerCompat(NotificationManager manager) {
        mManager = manager;
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public void notify(int id, Notification notification) {
        mManager.notify(id, notification);
    }

    public void cancel(int id) {
        mManager.cancel(id);
    }

    public void cancelAll() {
        mManager.cancelAll();
    }

    /** Below API 24 the framework cannot tell, and notifications count as enabled. */
    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return mManager.areNotificationsEnabled();
        }
        return true;
    }
}
