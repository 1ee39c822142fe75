/*
 * Background task that fetches one page of up to 30 inventory entries matching searchKey, sorted
 * by network name and limited to the activity's device type and model. It parses the reply into an
 * OrgInventoryInfoList for InventoryResultListener. When finished it posts a ScreenActionRunnable
 * built with code 15 and this task to the UI thread.
 */
package app.client;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace;
import com.lorsara.util.ezmcloud.model.OrgInventoryInfoList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class InventoryFetchTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity_Replace activity;
    public final String searchKey;
    public final int pageIndex;

    @Override
    public Object getResult() throws Exception {
        // pageIndex is passed straight through; the listener treats page 0 as a new search.
        return EzmGsonUtils.parseJsonResult(OrgInventoryInfoList.class, EzmUtils.getEzmClient().listInventory(searchKey,
                EzmUtils.InventorySortType.network_name.name(),
                pageIndex,
                30,
                activity.type,
                "unused",
                "+",
                null,
                activity.model));
    }

    public InventoryFetchTask(DashboardDeviceDetailActivity_Replace activity, Handler handler, InventoryResultListener listener, String searchKey, int pageIndex) {
        super(handler, listener);
        this.activity = activity;
        this.searchKey = searchKey;
        this.pageIndex = pageIndex;
    }

    @Override
    public void setFinish() {
        activity.runOnUiThread(new androidx.activity.ScreenActionRunnable(15, this));
    }
}
