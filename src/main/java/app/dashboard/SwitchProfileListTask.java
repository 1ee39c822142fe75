package app.dashboard;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.SwitchProfileRefreshListener;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

/**
 * Loads one page of switch devices, 30 per page, sorted by sortField and optionally filtered by
 * keyword.
 */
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
        String format;
        String str = this.keyword;
        boolean z = true;
        // A null or empty keyword means no filter, and str2 is passed on as null.
        if (str == null || str.isEmpty()) {
            z = false;
        }
        String str2 = null;
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        DashboardActivity dashboardActivity = this.activity;
        String str3 = dashboardActivity.orgId;
        String str4 = dashboardActivity.hvId;
        String str5 = dashboardActivity.networkId;
        String tag = EzmUtils.SwitchType.Switch.getTag();
        Integer valueOf = Integer.valueOf(this.page);
        Integer valueOf2 = 30;
        String str6 = this.sortField;
        if (str6 == null) {
            // Sorting falls back to the "mac" field when no field is given.
            str6 = "mac";
        }
        // The order flag is sent as a "-" (true) or "+" (false) prefix alongside the sort field.
        if (this.sortOrder) {
            format = "-";
        } else {
            format = "+";
        }
        // For example, the keyword "a.b" is sent as "(?i)(a\.b)".
        if (z) {
            // Case-insensitive match on the keyword taken literally
            str2 = "(?i)(" + this.keyword.replaceAll("[\\\\^$.|?*+()\\[\\]{}]", "\\\\$0") + ")";
        }
        return EzmGsonUtils.parseJsonResult(SwitchProfileList.class, ezmClient.listSwitchDevices(str3, str4, str5, tag, valueOf, valueOf2, str6, format, str2));
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
        // switchTask is cleared while holding DashboardActivity.mainHandler, so code that uses the
        // same lock sees the change in order.
        synchronized (DashboardActivity.mainHandler) {
            this.activity.switchTask = null;
        }
    }
}
