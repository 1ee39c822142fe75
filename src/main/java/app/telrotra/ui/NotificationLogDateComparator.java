/*
 * Orders notification logs by date, oldest first, so NotificationListJob replays each device's
 * state changes in time order. Null dates sort first.
 */
package app.telrotra.ui;

import com.lorsara.util.ezmcloud.model.NotificationList;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NotificationLogDateComparator<T> implements Comparator {
    public NotificationLogDateComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((NotificationList.NotificationLog)obj).date, ((NotificationList.NotificationLog)obj2).date);
    }
}
