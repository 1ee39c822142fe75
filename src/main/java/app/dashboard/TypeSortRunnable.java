/*
 * Deferred call that stores a data source and a reverse flag and passes them to the fragment's
 * onLoadingChanged when run.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardFragment;

public final
class TypeSortRunnable implements Runnable {

    public final DashboardFragment     owner;
    public final DashboardActivity.DataSource type;
    public final boolean reverse;

    public TypeSortRunnable (DashboardFragment owner, DashboardActivity.DataSource type, boolean reverse) {
        this.owner   = owner;
        this.type    = type;
        this.reverse = reverse;
    }

    @Override
    public void run() {
        // Uses the values captured at construction, not the fragment's current state.
        this.owner.onLoadingChanged(this.type, this.reverse);
    }
}
