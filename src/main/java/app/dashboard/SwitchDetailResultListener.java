/*
 * Handles the switch detail request of a DashboardDeviceDetailActivity_switch. On success it
 * stores the parsed device, fills the screen and its port panel, and builds the follow-up tasks,
 * each with its own listener. These are link aggregations (only for the plain Switch type, kept as
 * currentTask), VLANs and the image, and loading is switched on for them. On failure it fills the
 * screen from whatever device detail the activity already holds, may show an error dialog, and
 * turns loading off.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.Empty;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import app.actions.OnceDeliver;
import app.dialogs.RegularDialog;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;
import my.util.PortDataHandler;

public final class SwitchDetailResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchDetailResultListener(DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch) {
        this.activity = dashboardDeviceDetailActivity_switch;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object obj) {
        Empty empty = (Empty) obj;
        DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch = this.activity;
        // Only the Switch type gets link aggregation data; the VLAN and image tasks below are
        // created for every type.
        if (dashboardDeviceDetailActivity_switch.switchType == EzmUtils.SwitchType.Switch) {
            dashboardDeviceDetailActivity_switch.currentTask = new LinkAggregationsTask(dashboardDeviceDetailActivity_switch, dashboardDeviceDetailActivity_switch.handler, new SwitchPortResultListener(dashboardDeviceDetailActivity_switch));
        }
        new VlanFetchTask(dashboardDeviceDetailActivity_switch, dashboardDeviceDetailActivity_switch.handler, new SwitchVlanListResultListener(dashboardDeviceDetailActivity_switch));
        dashboardDeviceDetailActivity_switch.setLoading(true);
        new SwitchImageTask(dashboardDeviceDetailActivity_switch, dashboardDeviceDetailActivity_switch.handler, new ImageResultListener(dashboardDeviceDetailActivity_switch));
        // deviceDetail is assigned before populateDeviceDetails and bindPortData because both read
        // it from the activity.
        this.activity.deviceDetail = (NetworkDeviceSwitch) empty;
        this.activity.populateDeviceDetails();
        try {
            // Binding errors are swallowed, so a bad port list cannot stop the success path.
            this.activity.binder.bindPortData(new PortDataHandler(this.activity.deviceDetail));
        } catch (Exception unused) {
        }
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch = this.activity;
        int i = DashboardDeviceDetailActivity_switch.defaultCode;
        // On failure deviceDetail keeps its earlier value, which may be null if no load has
        // succeeded; the binding below is guarded the same way.
        dashboardDeviceDetailActivity_switch.populateDeviceDetails();
        try {
            this.activity.binder.bindPortData(new PortDataHandler(this.activity.deviceDetail));
        } catch (Exception unused) {
        }
        DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch2 = this.activity;
        // An error dialog appears only when the screen was opened from a notification. failureDialog
        // holds the dialog.
        if (dashboardDeviceDetailActivity_switch2.openedFromNotification) {
            dashboardDeviceDetailActivity_switch2.setLoading(false);
            String string = this.activity.getString(R.string.OperationFailTitle);
            String string2 = this.activity.getString(R.string.OperationFailMessage);
            DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch3 = this.activity;
            dashboardDeviceDetailActivity_switch3.failureDialog = new RegularDialog(dashboardDeviceDetailActivity_switch3, string, string2, dashboardDeviceDetailActivity_switch3.getString(R.string.OK), new OnceDeliver(29, this));
            this.activity.failureDialog.show();
        }
        // Every failure reaches this line, so loading ends even when no dialog is shown.
        this.activity.setLoading(false);
    }
}
