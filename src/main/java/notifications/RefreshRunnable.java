package notifications;

import android.app.Activity;

import com.lorsara.telrotra.NetworkTab.AlertsActivity;

/**
 * Runs on the UI thread of the activity on top when a push arrives. 1: the open alerts screen
 * reloads its list.
 */
public final class RefreshRunnable implements Runnable {

    public final Activity activity;
    public final int type;

    public RefreshRunnable(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 1) {
            ((AlertsActivity) activity).getAlertViewModel().refreshNotificationList();
        }
    }
}
