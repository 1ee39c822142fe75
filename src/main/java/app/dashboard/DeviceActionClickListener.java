/*
 * Handles a click by its action code. Only action 1 has a branch, and any other code does nothing.
 * That branch builds an EzmAsyncTask whose getResult sends the removal and parses the reply as a
 * StatusCode. Its onSuccess passes the fragment and category to DeviceListFragment.reloadTab,
 * while onFailure and setFinish do nothing.
 */
package app.dashboard;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.util.ezmcloud.model.FitDeviceInfo;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.util.ArrayList;

import app.dialogs.SortDialog;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

/**
 * The Remove button of the device list's remove-from-network dialog (action 1): closes the dialog,
 * asks the cloud to remove the device from its network, and reloads that category's list when the
 * cloud accepts.
 */
public final class DeviceActionClickListener implements View.OnClickListener {
    public final DeviceListFragment fragment;
    public final SortDialog.DeviceCategory category;
    public final String networkId;
    public final String deviceId;
    public final int action;

    public DeviceActionClickListener(DeviceListFragment fragment, SortDialog.DeviceCategory category, String networkId, String deviceId, int action) {
        this.fragment = fragment;
        this.category = category;
        this.networkId = networkId;
        this.deviceId = deviceId;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1:
                fragment.dialogHelper.dismiss();
                // The task reads orgId and hvId from this activity inside getResult, when the
                // request runs, not when the click happens.
                final DashboardActivity activity = fragment.getHostActivity();
                new EzmAsyncTask(DashboardActivity.taskHandler, new EzmAsyncTask.EzmCloudTaskResultListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DeviceListFragment.reloadTab(fragment, category);
                    }

                    // A failed removal leaves the list as it was, and nothing is reported here.
                    @Override
                    public void onFailure(EzmAsyncTask.EzmTaskError error) {
                    }
                }) {
                    @Override
                    public Object getResult() throws Exception {
                        // The API takes a list, and here it holds exactly one device, built from
                        // deviceId.
                        ArrayList<FitDeviceInfo> devices = new ArrayList<>();
                        devices.add(new FitDeviceInfo(deviceId));
                        return EzmGsonUtils.parseJsonResult(StatusCode.class,
                                EzmUtils.getEzmClient().removeFitDevices(activity.orgId, activity.hvId, networkId, devices));
                    }

                    @Override
                    public void setFinish() {
                    }
                };
                break;
        }
    }
}
