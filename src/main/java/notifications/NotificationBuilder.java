package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The push notification builder: the fields set by the messaging service are handed to
 * NotificationCompat.Builder when build() is called.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {

    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public String groupKey;
    public boolean groupSummary;
    /** Holds the small icon set by the caller (notification.icon). */
    public final Notification notification;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.notification = new Notification();
    }

    public static CharSequence limitText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setPriority(priority);
        setGroup(groupKey);
        setGroupSummary(groupSummary);
        setSmallIcon(notification.icon);
        return super.build();
    }
}
