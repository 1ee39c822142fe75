/*
 * Takes the link aggregation list loaded for a switch detail screen, copies it into the activity's
 * history and hands it to the port panel as trunk data; either outcome ends the loading state.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.List;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;

import my.binder.DevicePortPanel;
import my.util.EzmAsyncTask;
import my.util.EzmResultList;
import my.util.PortDataHandler;

public final class SwitchPortResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchPortResultListener(DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch) {
        this.activity = dashboardDeviceDetailActivity_switch;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object obj) {
        EzmResultList ezmResultList = (EzmResultList) obj;
        // history is cleared and refilled rather than replaced, so any holder of that same list
        // object sees the new entries.
        this.activity.history.clear();
        this.activity.history.addAll(new ArrayList(ezmResultList.list));
        DevicePortPanel devicePortPanel = this.activity.binder;
        List list = ezmResultList.list;
        PortDataHandler portDataHandler = devicePortPanel.portData;
        // If no port data is bound yet, the trunk data stays only in history and the panel is not
        // refreshed.
        if (portDataHandler != null) {
            portDataHandler.setTrunk(list);
            devicePortPanel.portAdapter.notifyDataSetChanged();
        }
        this.activity.setLoading(false);
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch = this.activity;
        int i = DashboardDeviceDetailActivity_switch.defaultCode;
        dashboardDeviceDetailActivity_switch.setLoading(false);
    }
}
