/*
 * Shows the same short "Please wait for query done." toast on the dashboard activity; mode 0, mode
 * 1 and any other value all reach an identical Toast call.
 */
package app.dashboard;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

public final class WaitToastRunnable implements Runnable {
    public final DashboardActivity activity;
    public final int mode;

    public WaitToastRunnable(@NonNull final DashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
        case 0:
            Toast.makeText(activity, "Please wait for query done.", Toast.LENGTH_SHORT).show();
            break;
        case 1:
        default:
            Toast.makeText(activity, "Please wait for query done.", Toast.LENGTH_SHORT).show();
        }
    }
}
