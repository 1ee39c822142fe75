/*
 * Background task that loads one page of switch devices for the dashboard and parses the reply
 * into a SwitchProfileList for the refresh listener. The page can be filtered by a keyword and
 * sorted by a field and direction. setFinish clears the activity's switchTask under the
 * mainHandler lock.
 */
package app.dashboard;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.SwitchProfileRefreshListener;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class SwitchProfileListTask extends EzmAsyncTask {
    public final DashboardActivity activity;
    public final String keyword;
    public final int page;
    public final String sortField;
    public final boolean sortOrder;

    public SwitchProfileListTask(DashboardActivity activity, Handler handler, SwitchProfileRefreshListener switchProfileRefreshListener, String keyword, int page, String sortField, boolean sortOrder) {
        super(handler, switchProfileRefreshListener);
        this.activity = activity;
        this.keyword = keyword;
        this.page = page;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        String order;
        String keyword = this.keyword;
        boolean hasKeyword = true;
        // A null or empty keyword means no filter, and search is passed on as null.
        if (keyword == null || keyword.isEmpty()) {
            hasKeyword = false;
        }
        String search = null;
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        DashboardActivity dashboardActivity = this.activity;
        String orgId = dashboardActivity.orgId;
        String hvId = dashboardActivity.hvId;
        String networkId = dashboardActivity.networkId;
        String tag = EzmUtils.SwitchType.Switch.getTag();
        Integer from = Integer.valueOf(this.page);
        // Each request asks for 30 entries, starting at the page value passed as from.
        Integer count = 30;
        String sort = this.sortField;
        // Example: a null sortField with sortOrder true sends sort "mac" and order "-"; sortOrder
        // false sends "+".
        if (sort == null) {
            sort = "mac";
        }
        if (this.sortOrder) {
            order = "-";
        } else {
            order = "+";
        }
        if (hasKeyword) {
            // Case-insensitive match on the keyword taken literally
            search = "(?i)(" + this.keyword.replaceAll("[\\\\^$.|?*+()\\[\\]{}]", "\\\\$0") + ")";
        }
        return EzmGsonUtils.parseJsonResult(SwitchProfileList.class, ezmClient.listSwitchDevices(orgId, hvId, networkId, tag, from, count, sort, order, search));
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
        // Synchronizing on DashboardActivity.mainHandler orders this reset with any other code
        // that locks the same object.
        synchronized (DashboardActivity.mainHandler) {
            this.activity.switchTask = null;
        }
    }
}
