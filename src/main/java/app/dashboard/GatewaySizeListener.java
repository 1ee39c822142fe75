/*
 * Stores the integer "size" field of a JSON reply in the dashboard's selectedPeriod, or null when
 * the call fails.
 */
package app.dashboard;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardFragment;

import my.util.EzmAsyncTask;

public final class GatewaySizeListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardFragment dashboard;

    public GatewaySizeListener(DashboardFragment dashboardFragment) {
        this.dashboard = dashboardFragment;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        this.dashboard.selectedPeriod = null;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public void onSuccess(Object obj) {
        // If the reply has no "size" member, get returns null and this throws a
        // NullPointerException.
        this.dashboard.selectedPeriod = ((JsonObject) obj).get("size").getAsInt();
    }
}
