/*
 * Bundles several callback bodies in one class: an event-store critical section, a Task
 * continuation that records the outcome of a remote config fetch, a swipe-refresh handler and a
 * list-picker handler. Each instance holds an integer kind and two untyped objects, owner and
 * extra, which each method casts to the types it expects. Only onRegionSelected branches on kind;
 * the other methods assume one fixed pair of types. The picker bodies write the chosen entry into
 * the owner's model fields and views, then call its change hooks.
 */
package app.callbacks;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.NwDashboard.switchdetail.ScheduleAdapter;
import com.lorsara.telrotra.NwDashboard.switchdetail.SpanningTreeSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import java.util.Date;

import app.dashboard.ValuePickerDialog;
import app.dialogs.SortDialog;
import my.dialog.NetworkSiteActivity;

public final class TaskCallback implements SynchronizationGuard.CriticalSection, Continuation, SwipeRefreshLayout.OnRefreshListener, PickerDialog.OnValuePickedListener, ValuePickerDialog.ValueSelectListener {
    // Selects which of the bundled callback bodies runs.
    public final int kind;
    /**
     * owner is the object the body acts on and extra its argument. A mismatch with the method's
     * casts throws ClassCastException only when the callback runs.
     */
    public final Object owner;
    public final Object extra;

    public TaskCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * kind is ignored, and this returns eventStore.hasPendingEventsFor for the TransportContext in extra.
     */
    @Override
    public Object execute() {
        return ((Uploader) this.owner).eventStore.hasPendingEventsFor((TransportContext) this.extra);
    }

    @Override
    public void onRefresh() {
        // owner is the device pager adapter and extra the device category, so the refresh reloads
        // only that category's tab.
        DeviceListFragment.DevicePagerAdapter adapter = (DeviceListFragment.DevicePagerAdapter) owner;
        SortDialog.DeviceCategory category = (SortDialog.DeviceCategory) extra;
        DeviceListFragment.reloadTab(adapter.fragment, category);
    }

    @Override
    public void onRegionSelected(int i) {
        switch (kind) {
            case 3:
                SwitchTraceRouteFragment fragment = (SwitchTraceRouteFragment) owner;
                String[] list = (String[]) extra;

                // The entry must be a decimal string. The hop limit is set before the record is
                // reset.
                fragment.getViewModel().maxHopInput.setValue(Integer.parseInt(list[i]));
                fragment.getViewModel().resetRecord();
                return;
            case 4:
                WirelessSettingsFragment fragment2 = (WirelessSettingsFragment) owner;
                String[] list2 = (String[]) extra;

                // The fragment is marked dirty for every index, including the last one, which
                // changes nothing else.
                fragment2.listener.setDirty(true);
                // Index 0 turns isolation off. Any middle index turns it on and takes the VLAN id
                // from the text before the first space, so an entry "20 x" gives 20.
                if (i == 0) {
                    fragment2.pendingSsidDetails.is_vlan_isolation = false;
                    fragment2.vlanText.setText(fragment2.requireContext().getString(R.string.Off));
                } else if (i != list2.length - 1) {
                    fragment2.pendingSsidDetails.is_vlan_isolation = true;
                    fragment2.pendingSsidDetails.vlan_id = Integer.valueOf(list2[i].split(" ")[0]);
                    fragment2.vlanText.setText(list2[i]);
                }
                return;
            case 5:
                ScheduleAdapter.DayViewHolder holder = (ScheduleAdapter.DayViewHolder) owner;
                String[] list3 = (String[]) extra;

                // The day entry is found through the holder's absolute adapter position. The time
                // and weekday requests both follow the view updates, in that order.
                holder.adapter.details[holder.getAbsoluteAdapterPosition()].endTime = list3[i];
                holder.endText.setText(list3[i]);
                holder.updateAllDaySwitch();
                holder.adapter.listener.onTimeSelectionRequested();
                holder.adapter.listener.onWeekdaySelectionRequested();
                return;
            case 6:
                SpanningTreeSettingActivity activity  = (SpanningTreeSettingActivity) owner;
                String[] options = (String[]) extra;

                activity.deviceTree.protocol = options[i];
                // Only "mstp" and "rstp" get a label. Any other protocol string is still stored
                // but shows an empty label.
                activity.protocolText.setText(options[i].equals("mstp") ? "Multiple Spanning Tree Protocol (MSTP)" : options[i].equals("rstp") ? "Rapid Spanning Tree Protocol (RSTP)" : "");
                activity.markChanged();
                return;
            case 7:
                VoiceVlanSettingActivity activity2 = (VoiceVlanSettingActivity) owner;
                String[] options2 = (String[]) extra;

                activity2.qosText.setText(options2[i]);
                // The QoS priority is converted from the chosen display text, so the picker
                // entries must be strings that convertQosPriorityToRawData accepts.
                activity2.deviceVoiceVlan.qosPriority = SwitchSetting.VoiceVLAN.convertQosPriorityToRawData(options2[i]);
                activity2.detailHelper.dismissDialog();
                activity2.showSaveButton();
                return;
            default:
                NetworkSiteActivity activity3 = (NetworkSiteActivity) owner;
                String[] options3 = (String[]) extra;
                activity3.configText.setText(options3[i]);
                // Index 0 clears createMode and shows the region, timezone and credential
                // sections. Any other index sets createMode and shows only the backup section.
                if (i == 0) {
                    activity3.createMode = false;
                    activity3.backupLayout.setVisibility(View.GONE);
                    activity3.regionLayout.setVisibility(View.VISIBLE);
                    activity3.timezoneLayout.setVisibility(View.VISIBLE);
                    activity3.localCredentialLayout.setVisibility(View.VISIBLE);
                } else {
                    activity3.createMode = true;
                    activity3.regionLayout.setVisibility(View.GONE);
                    activity3.timezoneLayout.setVisibility(View.GONE);
                    activity3.localCredentialLayout.setVisibility(View.GONE);
                    activity3.backupLayout.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) owner;
        Date date = (Date) extra;

        // A successful fetch stores status -1 and the time from the Date in extra. A throttled
        // failure stores 2 and any other failure stores 1, both leaving the fetch time unchanged.
        if (task.isSuccessful()) {
            ConfigMetadataClient storage = fetchHandler.frcMetadata;
            // Writes hold storage.frcInfoLock, so they do not interleave with other holders of that lock.
            // apply() saves to disk asynchronously.
            synchronized (storage.frcInfoLock) {
                storage.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception writes nothing.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    ConfigMetadataClient storage2 = fetchHandler.frcMetadata;
                    synchronized (storage2.frcInfoLock) {
                        storage2.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigMetadataClient storage3 = fetchHandler.frcMetadata;
                    synchronized (storage3.frcInfoLock) {
                        storage3.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is returned unchanged, so the next step in the chain gets the original fetch
        // result.
        return task;
    }
}
