/*
 * Wraps one NotificationManagerCompat obtained from the context. notify posts under the given id,
 * so a second notify with the same id replaces the first. The nested Compat class offers static
 * channel lookup and channel creation on whatever manager is passed in.
 */
package notifications;

import android.app.NotificationChannel;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the push notifications through NotificationManagerCompat.
 */
public final class NotificationHelper {

    public final NotificationManagerCompat notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    public final void notify(int id, android.app.Notification notification) {
        notificationManager.notify(id, notification);
    }

    public static final class Compat {
        public static NotificationChannel getChannel(NotificationManagerCompat manager, String channelId) {
            return manager.getNotificationChannel(channelId);
        }

        public static void createChannel(NotificationManagerCompat manager, NotificationChannel channel) {
            manager.createNotificationChannel(channel);
        }
    }
}
