package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.ScheduleAdapter;
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import dashboard.DashboardHost;

/**
 * Kind 3: the band steering 5 GHz RSSI threshold picker of WirelessSettingsFragment (choices
 * "-60" to "-80"). The picked value goes into the pending band steering and the threshold text.
 * Kind 5: the port edit dialog's VLAN picker; the picked "id" or "id (name)" becomes the ports' PVID.
 * Kind 6: the QoS trust mode picker ("802.1p (CoS)", "DSCP", "CoS+DSCP"); the pick becomes the device's trust mode.
 * Kind 7: the voice VLAN id picker of VoiceVlanSettingActivity; a picked VLAN becomes the device's
 * voice VLAN id, while "Add VLAN" is only shown (the picker's dismiss listener then opens the
 * new-VLAN dialog). Kind 8: the dashboard tab's pull-to-refresh (values: its DashboardListener).
 */
public final class StringChoiceAdapter implements PickerDialog.OnValuePickedListener, SwipeRefreshLayout.OnRefreshListener, app.dashboard.ValuePickerDialog.ValueSelectListener {
    public final int kind;
    public final Object target;
    public final Object values;

    public StringChoiceAdapter(int kind, Object target, Object values) {
        this.kind = kind;
        this.target = target;
        this.values = values;
    }

    @Override
    public final void onRefresh() {
        if (kind == 8) {
            ((DashboardHost.DashboardListener) values).onRefresh();
        }
    }

    @Override
    public void onRegionSelected(int position) {
        String picked = ((String[]) values)[position];
        if (kind == 5) {
            PortEditDialog dialog = (PortEditDialog) target;
            if (dialog.portConfig.vlan == null) {
                dialog.portConfig.vlan = new NetworkDeviceSwitch.ConfigPortVlan();
            }
            dialog.portConfig.vlan.pvid = Integer.valueOf(picked.split(" ")[0]);
            dialog.binding.vlanText.setText(picked);
            return;
        }
        if (kind == 6) {
            QoSSettingActivity activity = (QoSSettingActivity) target;
            activity.deviceQos.trustMode = SwitchSetting.QoS.convertTrustDisplayToRawData(picked);
            activity.trustModeText.setText(picked);
            activity.markChanged();
            return;
        }
        if (kind == 4) {
            // Kind 4: the PoE schedule day row's start hour picker (values: the hours before its end).
            ScheduleAdapter.DayViewHolder holder = (ScheduleAdapter.DayViewHolder) target;
            holder.adapter.details[holder.getAbsoluteAdapterPosition()].startTime = picked;
            holder.startText.setText(picked);
            holder.updateAllDaySwitch();
            holder.adapter.listener.onTimeSelectionRequested();
            holder.adapter.listener.onWeekdaySelectionRequested();
            return;
        }
        if (kind == 7) {
            VoiceVlanSettingActivity activity = (VoiceVlanSettingActivity) target;
            activity.vlanIdText.setText(picked);
            if (activity.vlanOptions.contains(picked)) {
                activity.deviceVoiceVlan.vlanId = Integer.valueOf(picked.split(" ")[0]);
                activity.showSaveButton();
            }
            return;
        }
        WirelessSettingsFragment f = (WirelessSettingsFragment) target;
        if (f.pendingSsidDetails.band_steering == null) {
            SsidDetails.BandSteering saved = f.ssidDetails.band_steering;
            f.pendingSsidDetails.band_steering = new SsidDetails.BandSteering(Boolean.TRUE.equals(saved.is_enable), saved.type);
            f.pendingSsidDetails.band_steering.client_percent_5g = saved.client_percent_5g;
        }
        f.pendingSsidDetails.band_steering.rssi_threshold_5g = Integer.valueOf(picked);
        f.thresholdText.setText(picked + " dBm");
        f.listener.setDirty(true);
    }
}
