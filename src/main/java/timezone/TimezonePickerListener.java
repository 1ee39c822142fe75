package timezone;

import com.lorsara.telrotra.CreateNetworkActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleAdapter;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.IGMPSnoopingSettingActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.Arrays;
import java.util.List;

import app.dashboard.ValuePickerDialog;

/**
 * Picker callback of the time-zone list. kind 1: the create-network form; the picked entry of
 * options becomes the shown time zone and the form is checked again.
 */
public final class TimezonePickerListener implements PickerDialog.OnValuePickedListener, ValuePickerDialog.ValueSelectListener {
    public final int kind;
    public final List<String> options;
    public final Object target;

    public TimezonePickerListener(int kind, List<String> options, Object target) {
        this.kind = kind;
        this.options = options;
        this.target = target;
    }

    /** kind 2: a schedule row's end time; 3: a switch's voice VLAN id; 4: a switch's IGMP version. */
    public TimezonePickerListener(int kind, Object target, String[] options) {
        this(kind, Arrays.asList(options), target);
    }

    @Override
    public final void onRegionSelected(int position) {
        if (kind != 1) {
            pickOther(position);
            return;
        }
        CreateNetworkActivity activity = (CreateNetworkActivity) target;
        activity.binding.timezoneText.setText(options.get(position));
        activity.updateNextButtonState();
    }

    private void pickOther(int position) {
        String picked = options.get(position);
        switch (kind) {
            case 2: {
                ScheduleAdapter.ScheduleViewHolder holder = (ScheduleAdapter.ScheduleViewHolder) target;
                ((SsidDetails.DailySchedule) holder.adapter.schedules.get(holder.getAbsoluteAdapterPosition())).end_time = picked;
                holder.endText.setText(picked);
                holder.syncAllDaySwitch();
                holder.adapter.listener.onScheduleChanged();
                break;
            }
            case 3: {
                // "Add VLAN" is no known id, so the picker's dismiss listener then opens the new-VLAN dialog.
                NetworkSwitchSettingActivity activity = (NetworkSwitchSettingActivity) target;
                activity.voiceVlanIdText.setText(picked);
                if (activity.pendingList.contains(picked)) { // "10 (Staff)" or "20": the id leads, as the Add-VLAN path stores it
                    activity.switchSetting.vlan.voiceVLAN.isEnable = true;
                    activity.switchSetting.vlan.voiceVLAN.vlanId = Integer.valueOf(picked.split(" ")[0]);
                    activity.applyLayout.setVisibility(android.view.View.VISIBLE);
                }
                break;
            }
            case 4: {
                IGMPSnoopingSettingActivity activity = (IGMPSnoopingSettingActivity) target;
                activity.deviceIgmp.version = picked.toLowerCase();
                activity.tvVersionDetail.setText(picked);
                activity.markModified();
                break;
            }
        }
    }
}
