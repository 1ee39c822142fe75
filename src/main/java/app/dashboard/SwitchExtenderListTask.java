/*
 * Fetches one page of switch extender devices for the dashboard's network and parses it into a
 * SwitchProfileList for a SwitchProfileTaskListener. getResult turns the filter, page, sort field
 * and direction into the query arguments. setFinish clears the activity's switchExtTask under the
 * mainHandler lock.
 */
package app.dashboard;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.SwitchProfileTaskListener;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class SwitchExtenderListTask extends EzmAsyncTask {
    public final DashboardActivity activity;
    public final String filter;
    public final int page;
    public final String sortField;
    public final boolean descending;

    public SwitchExtenderListTask(DashboardActivity dashboardActivity, Handler handler, SwitchProfileTaskListener listener, String filter, int page, String sortField, boolean descending) {
        super(handler, listener);
        this.activity = dashboardActivity;
        this.filter = filter;
        this.page = page;
        this.sortField = sortField;
        this.descending = descending;
    }

    @Override
    public final Object getResult() throws Exception {
        boolean hasFilter = filter != null && !filter.isEmpty();

        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        DashboardActivity dashboardActivity = activity;
        String orgId = dashboardActivity.orgId;
        String hvId = dashboardActivity.hvId;
        String networkId = dashboardActivity.networkId;
        String switchType = EzmUtils.SwitchType.Switch_Extender.getTag();

        // The page size is fixed at 30 per request.
        Integer count = 30;

        String sort = sortField;
        if (sortField == null) {
            // Without a sort field, the list is ordered by mac.
            sort = "mac";
        }

        // Direction is sent as a sign: "+" unless descending is true, then "-".
        String order = "+";
        if (descending) {
            order = "-";
        }

        String search = null;
        // A null or empty filter sends null. Otherwise the text has its regex metacharacters
        // escaped and is wrapped, so "ab" becomes "(?i)(ab)".
        if (hasFilter) {
            StringBuilder builder = new StringBuilder("(?i)(");
            // Escaping makes the filter match literally: "a.b" becomes "(?i)(a\.b)", so the dot no
            // longer matches any character, and (?i) makes the match case-insensitive.
            builder.append(filter.replaceAll("[\\\\^$.|?*+()\\[\\]{}]", "\\\\$0"));
            builder.append(")");
            search = builder.toString();
        }

        return EzmGsonUtils.parseJsonResult(SwitchProfileList.class,
                ezmClient.listSwitchDevices(orgId, hvId, networkId, switchType, page, count, sort, order, search));
    }

    @Override
    public final void setFinish() {
        // The clear happens under the lock on DashboardActivity.mainHandler, so code that locks
        // the same object sees a consistent switchExtTask.
        synchronized (DashboardActivity.mainHandler) {
            this.activity.switchExtTask = null;
        }
    }
}
