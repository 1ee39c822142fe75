/*
 * Background task that fetches one page of access points for the activity's organization, hv and
 * network from the cloud client, and parses the JSON into an ApNetworkList. The listener and main
 * Handler are handed to the EzmAsyncTask base. When the task finishes it clears the activity's
 * apTask reference.
 */
package app.dashboard;

import com.google.gson.JsonElement;
import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.ApNetworkTaskListener;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.ApNetworkList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class ApNetworkListTask extends EzmAsyncTask {
    public final DashboardActivity activity;
    public final String filter;
    public final int page;
    public final String sortBy;
    public final boolean descending;

    public ApNetworkListTask(DashboardActivity activity, Handler mainHandler, ApNetworkTaskListener taskListener, String filter, int page, String sortBy, boolean descending) {
        super(mainHandler, taskListener);
        this.activity = activity;
        this.filter = filter;
        this.page = page;
        this.sortBy = sortBy;
        this.descending = descending;
    }

    @Override
    public final Object getResult() throws Exception {
        // Null and empty filters both mean no filter, so the request sends null rather than a
        // pattern.
        boolean hasFilter = filter != null && !filter.isEmpty();

        // Page size is fixed at 30; sort defaults to "mac"; "-" means descending, "+" ascending; a
        // filter "ab" is sent as "(?i)(ab)", a case-insensitive pattern with its metacharacters escaped.
        JsonElement json = EzmUtils.getEzmClient().listAps(activity.orgId, activity.hvId, activity.networkId, page, 30, sortBy != null ? sortBy : "mac", descending ? "-" : "+", hasFilter ? "(?i)("+filter.replaceAll("[\\\\^$.|?*+()\\[\\]{}]", "\\\\$0")+")" : null);
        return EzmGsonUtils.parseJsonResult(ApNetworkList.class, json);
    }

    @Override
    public final void setFinish() {
        // Clearing apTask while holding the DashboardActivity.mainHandler monitor orders it with
        // any other block synchronized on that same object.
        synchronized(DashboardActivity.mainHandler) {
            activity.apTask = null;
        }
    }
}
