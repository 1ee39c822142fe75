/*
 * Handles a tap on one alert row. An unread alert gets a background coroutine on the alerts view
 * model, passed the alert ids and the group index and position. An alert with status Occurred and
 * a device id also opens a device detail screen. The screen class comes from the alert's inventory
 * type. The view model supplies the org, filter and network ids passed as extras, together with a
 * formatted occurrence time. The coroutine is launched before startActivity, and neither step
 * waits for the other.
 */
package app.telrotra.ui;

import android.content.Intent;
import android.os.Bundle;

import app.ui.adapter.AlertListAdapter.OnAlertInfoClickListener;
import com.lorsara.telrotra.NetworkTab.AlertsActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.R;

import java.util.Date;
import java.util.List;

import my.data.AlertInfo;
import my.data.AlertType;
import my.util.EzmUtils;
import kotlin.NoWhenBranchMatchedException;

public final class AlertClickListener implements OnAlertInfoClickListener {

    /**
     * Host screen: it supplies the view model, serves as the Intent context and starts the detail
     * activity.
     */
    public final AlertsActivity activity;

    public AlertClickListener(AlertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlertInfoClick(int groupIndex, int position, AlertInfo info) {
        if (!info.isRead()) {
            AlertsViewModel viewModel = activity.getAlertViewModel();
            List<String> ids = info.getIds();
            // Runs on the Default dispatcher inside the view model's scope, so the work is tied to
            // the view model's lifetime rather than to this click.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PostCommitValueJob(viewModel, ids, groupIndex, position, null));
        }
        // Alerts that are not Occurred, or that have no device id, stop here, so only the unread
        // handling above applies to them.
        if (info.getStatus() == AlertType.Occurred && info.getDeviceId() != null) {
            Bundle bundle = new Bundle();
            Intent intent = null;
            EzmUtils.InventoryType tag = EzmUtils.getEnumItemByTag(EzmUtils.InventoryType.class, info.getType());
            // When the type string maps to no InventoryType the lookup returns null, and the tap
            // opens nothing.
            if (tag == null) {
                return;
            }
            switch (tag) {
                case AP:
                    intent = new Intent(activity, DashboardDeviceDetailActivity.class);
                    break;
                case Switch:
                    intent = new Intent(activity, DashboardDeviceDetailActivity_switch.class);
                    break;
                case Switch_Ext:
                    intent = new Intent(activity, DashboardDeviceDetailActivity_switch.class);
                    // The extender uses the same switch detail screen as Switch and differs only
                    // by this extra switch type tag in the bundle.
                    bundle.putString("PARAMS_SWITCH_TYPE", EzmUtils.SwitchType.Switch_Extender.getTag());
                    break;
                case Gateway:
                    intent = new Intent(activity, DashboardDeviceDetailActivity_gateway.class);
                    break;
                // Any other InventoryType value throws, so intent is never null past this switch.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            bundle.putString("PARAMS_ORG_ID", activity.getAlertViewModel().orgId);
            bundle.putString("PARAMS_HV_ID", activity.getAlertViewModel().deviceFilter);
            bundle.putString("PARAMS_NETWORK_ID", activity.getAlertViewModel().networkId);
            bundle.putString("PARAMS_DEVICE_ID", info.getDeviceId());
            bundle.putString("PARAMS_DEVICE_MAC", info.getMac());
            String occurredDate;
            // Alerts from today show "Today at" instead of the date
            AlertsViewModel viewModel = activity.getAlertViewModel();
            long timestamp = info.getDate();
            // The current time is divided by 1000 to turn milliseconds into seconds, the same unit
            // info.getDate() is passed in to formatDate and convertSecondToDateString.
            String nowDateString = viewModel.formatDate(new Date().getTime() / 1000L);
            String recordDateString = viewModel.formatDate(timestamp);
            String timeString = EzmUtils.convertSecondToDateString(timestamp, viewModel.timeZone, "hh:mm aa");
            // Example: when both dates format to the same string, the result is the Today_at text,
            // a space and a time such as 03:45 PM in the view model's time zone; otherwise it is
            // the formatted date, a space and that time.
            if (kotlin.jvm.internal.Intrinsics.areEqual(nowDateString, recordDateString)) {
                recordDateString = viewModel.getApplication().getString(R.string.Today_at);
            }
            occurredDate = recordDateString + ' ' + timeString;
            bundle.putString("PARAMS_DEVICE_OCCURRED_DATE", occurredDate);

            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
