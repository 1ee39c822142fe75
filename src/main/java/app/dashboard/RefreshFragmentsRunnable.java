/*
 * Runs on the dashboard in one of two ways. Mode 0 shows a wait toast. Mode 1, or any other value,
 * schedules a TaskRunnable for every pager fragment that is a DashboardDataListener.
 */
package app.dashboard;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

import app.fragment.strict.TaskRunnable;

public final class RefreshFragmentsRunnable implements Runnable {
    public final DashboardActivity activity;
    public final int mode;

    public RefreshFragmentsRunnable(@NonNull final DashboardActivity activity, int mode) {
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
            // Nothing is posted once the activity is finishing or being recreated (its pages are
            // then detached).
            if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
                for (Fragment frag : activity.pagerAdapter.fragments) {
                    if (frag instanceof DashboardActivity.DashboardDataListener) {
                        // Visible fragments are posted with no delay and hidden ones after 100 ms,
                        // each with its own TaskRunnable on the shared main handler.
                        DashboardActivity.mainHandler.postDelayed(new TaskRunnable(8, activity, frag), frag.isVisible() ? 0L : 100L);
                    }
                }
            }
        }
    }
}
