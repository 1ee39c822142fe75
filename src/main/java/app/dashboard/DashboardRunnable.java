/*
 * Dispatches on an action code fixed at construction. Code 0 warns with a toast. Code 1 starts a
 * summary load and any other code starts a details load, both through the activity's apiClient for
 * its networkId. Each load gets a result object built around the activity and a
 * NoopResumeContinuation.
 */
package app.dashboard;

import android.widget.Toast;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardClientCallback;
import com.lorsara.telrotra.NwDashboard.DashboardClientListener;
import com.lorsara.telrotra.NwDashboard.NoopResumeContinuation;

public final class DashboardRunnable implements Runnable {
    public final int action;
    public final DashboardActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                Toast.makeText(activity, "Please wait for query done.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                // The listener keeps the activity so the summary result can be applied to it.
                DashboardClientListener cb = new DashboardClientListener(activity);
                activity.apiClient.loadSummary(activity.networkId, null, cb, new NoopResumeContinuation());
                return;
            }
            default: {
                // Reached for every code other than 0 and 1. Null is passed for the four arguments
                // between networkId and the callback.
                activity.apiClient.loadDetails(
                        activity.networkId, null, null, null, null,
                        new DashboardClientCallback(activity), new NoopResumeContinuation());
                return;
            }
        }
    }

    public DashboardRunnable(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
