/*
 * Deferred task whose behaviour is fixed by the action code given at construction. Codes 0 and 1
 * only show a short "wait" toast. Any other code schedules a code-2 ActionRunnable on the
 * activity's static mainHandler for each pager fragment that implements DashboardDataListener.
 */
package app.dashboard;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.fragment.strict.ActionRunnable;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;

import java.util.List;

public final class DashboardDelayedRunnable implements Runnable {
    public final int action;
    public final DashboardActivity activity;

    @Override
    public final void run() {
        // Codes 0 and 1 behave the same. Every other value, for example 2 or -1, takes the default
        // branch.
        switch (action) {
            case 0: {
                Toast.makeText(activity, "Please wait for query done.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                Toast.makeText(activity, "Please wait for query done.", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // Skipped while the activity is finishing or being recreated, so no fragment work is
                // posted for a closing screen (its pages are then detached).
                if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
                    List fragments = activity.pagerAdapter.fragments;

                    // Entries that are not DashboardDataListener are skipped. If the visible page
                    // is a listener, it is posted with delay 0, and hidden listener pages wait 800
                    // ms, so the page on screen is handled first.
                    for (Object ddl : fragments) {
                        if (ddl instanceof DashboardActivity.DashboardDataListener) {
                            ActionRunnable dr = new ActionRunnable(2, activity, (Fragment) ddl);
                            DashboardActivity.mainHandler.postDelayed(dr,
                                    ((Fragment) ddl).isVisible() ? 0: 800l);
                        }
                    }
                }
                return;
            }
        }
    }

    public DashboardDelayedRunnable(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
