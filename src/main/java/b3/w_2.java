package b3;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.BigTextStyle; e holds the big text, applied when the style is set on a
 * builder (notifications.NotificationBuilder.setStyle).
 */
public class w_2 extends NotificationCompat.BigTextStyle {
    public CharSequence e;
}
