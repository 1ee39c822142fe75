/*
 * Applies one page of inventory results to the replace screen's device list. Entries are kept only
 * when their model matches the activity's model. Page 0 replaces the adapter's devices while later
 * pages append, and the resulting count decides whether the list or the empty-state text is shown.
 * On failure it shows the loading indicator and stores a new fetch task for the same page and
 * search key as the activity's loadTask.
 */
package app.client;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace;
import com.lorsara.util.ezmcloud.model.OrgInventoryInfoList;

import java.util.ArrayList;
import java.util.List;

import my.util.EzmAsyncTask;

public final class InventoryResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity_Replace activity;
    /**
     * The page this listener was built for; 0 marks a new search.
     */
    public final int pageIndex;
    public final String searchKey;

    public InventoryResultListener(int pageIndex, DashboardDeviceDetailActivity_Replace activity,
                                   String searchKey) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.searchKey = searchKey;
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        activity.showLoading(true);
        // The replacement task gets a fresh listener with the same page and key, so any further
        // failure repeats the same request again.
        activity.loadTask = new InventoryFetchTask(activity, DashboardDeviceDetailActivity_Replace.HANDLER,
                new InventoryResultListener(pageIndex,
                        activity,
                        searchKey),
                searchKey,
                pageIndex);
    }

    @Override
    public void onSuccess(Object result) {
        OrgInventoryInfoList inventoryInfoList = (OrgInventoryInfoList) result;
        boolean isNewSearch = pageIndex == 0;

        // keep only the devices whose model matches the activity's device model
        List<OrgInventoryInfoList.OrgInventoryInfo> orgInventoryInfoList = new ArrayList<>();
        // The filter can keep fewer entries than the page held, even none, so an appended page may
        // add zero rows.
        for (OrgInventoryInfoList.OrgInventoryInfo info : inventoryInfoList.devices) {
            try {
                // The model match ignores case. An entry with a null model throws here and is
                // skipped by the catch. If activity.model is null, every entry is skipped.
                if (info.model.toLowerCase().equals(activity.model.toLowerCase())) {
                    orgInventoryInfoList.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isNewSearch) {
            activity.replaceAdapter.devices.clear();
            activity.replaceAdapter.devices.addAll(orgInventoryInfoList);
            activity.replaceAdapter.notifyDataSetChanged();
        } else {
            activity.replaceAdapter.devices.addAll(orgInventoryInfoList);
            // The start of the inserted range is computed after addAll. For example, with 30 rows
            // shown and 12 kept, the size becomes 42, so the start is 42 - 12 = 30 and the count
            // is 12.
            activity.replaceAdapter.notifyItemRangeInserted(activity.replaceAdapter.devices.size() - orgInventoryInfoList.size(), orgInventoryInfoList.size());
        }

        // This check runs after either branch, so an empty first page shows the no-device text,
        // while an empty later page leaves the earlier rows visible.
        if (activity.replaceAdapter.getItemCount() > 0) {
            activity.noDeviceText.setVisibility(View.GONE);
            activity.deviceList.setVisibility(View.VISIBLE);
        } else {
            activity.deviceList.setVisibility(View.GONE);
            activity.noDeviceText.setVisibility(View.VISIBLE);
        }
    }
}
