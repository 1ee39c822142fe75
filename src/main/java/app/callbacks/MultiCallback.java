/*
 * Bundles several callback bodies in one class: an event-store critical section, a Wi-Fi connect
 * result handler, a swipe-refresh handler and a list-picker handler. Each instance carries an
 * integer kind and two untyped objects, owner and extra, which every method casts to the types its
 * branch expects. execute and onRegionSelected branch on kind. onConnectResult and onRefresh
 * ignore kind and assume one fixed pair of types. The selected body writes straight into the
 * owner's fields and views, then triggers that owner's follow-up calls, such as dialogs, view
 * model updates or change flags.
 */
package app.callbacks;

import android.content.Context;
import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.NwDashboard.DashboardFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleAdapter;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;
import com.lorsara.telrotra.NwDashboard.switchdetail.SpanningTreeSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.Ddns;
import com.lorsara.util.ezmcloud.model.NetworkWideRadioInfo;
import com.lorsara.util.ezmcloud.model.RadioInfo;

import java.util.List;
import java.util.Map;

import app.dashboard.BonjourResetListener;
import app.dashboard.ValuePickerDialog;
import app.dialogs.ClientSortDialog;
import app.dialogs.RegularDialog;
import app.switches.ui.ClickDispatcher;
import dashboard.DashboardHost;
import kotlin.NoWhenBranchMatchedException;
import my.data.Language;
import my.dialog.NetworkSiteActivity;
import my.util.BonjourWatcher;
import my.util.EzmUtils;
import my.util.RadioSettingUtil;
import popup.KeyboardHideTask;
import wifi.connect.WifiConnector;

public final class MultiCallback implements SynchronizationGuard.CriticalSection, PickerDialog.OnValuePickedListener, SwipeRefreshLayout.OnRefreshListener, WifiConnector.ConnectResultListener, ValuePickerDialog.ValueSelectListener {
    // Selects which of the bundled callback bodies runs.
    public final int kind;
    /**
     * owner is the object the chosen body acts on and extra is its argument. Both are cast inside
     * each method, so a pair that does not match the kind throws ClassCastException only when the
     * callback fires, not at construction.
     */
    public final Object owner;
    public final Object extra;

    public MultiCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * With kind 0, this returns the result of eventStore.loadBatch for the TransportContext in extra. Any
     * other kind treats extra as a map and records one dropped-event entry per pair, passing the
     * value as the count and the key as given. An empty map records nothing, and those kinds
     * return null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 0:
                return ((Uploader) owner).eventStore.loadBatch((TransportContext) extra);
            default:
                Uploader uploader = (Uploader) owner;
                // The raw Map cast is unchecked; a value that is not an Integer fails only when
                // entry.getValue() is read inside the loop.
                Map<String, Integer> portMap = (Map) extra;
                for (Map.Entry<String, Integer> entry : portMap.entrySet()) {
                    // Every pair is recorded with reason INVALID_PAYLOD, so the map's keys alone
                    // tell the recorded entries apart.
                    uploader.clientHealthMetricsStore.recordLogEventDropped(entry.getValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
        }
    }


    @Override
    public void onConnectResult(boolean connected) {
        // owner must be a DashboardDeviceDetailActivity and extra the MAC string. kind plays no
        // part in this method.
        DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) owner;
        String mac = (String) extra;
        // A finishing activity gets no loading change, dialog or Bonjour start, so a late connect
        // result is dropped.
        if (activity.isFinishing())
            return;
        if (!connected) {
            activity.showLoading(false);
            activity.showErrorDialog(activity.getString(R.string.ConnectWiFiFailedMessage), null);
        } else {
            // The watcher is created once and kept on the activity. It is keyed on
            // activity.device.mac, while the listener gets the mac from extra. Later calls reuse
            // the existing watcher and the listener attached on first creation.
            if (activity.bonjourWatcher == null) {
                activity.bonjourWatcher = new BonjourWatcher(activity, activity.device.mac);
                activity.bonjourWatcher.addEventListener(new BonjourResetListener(activity, mac));
            }
            // startBonjour(true) runs on every successful result, whether or not the watcher was
            // just created.
            activity.bonjourWatcher.startBonjour(true);
        }
    }


    @Override
    public void onRefresh() {
        // owner is the clients pager adapter and extra the connection type, so a refresh reloads
        // the adapter's fragment for that one type.
        DashboardClientsFragment.ClientsPagerAdapter adapter = (DashboardClientsFragment.ClientsPagerAdapter) this.owner;
        ClientSortDialog.ConnectionType type = (ClientSortDialog.ConnectionType) this.extra;
        adapter.fragment.setActivityWiredMode(type);
    }

    @Override
    public void onRegionSelected(int i) {
        switch (kind) {
            case 2:
                UserProfileActivity activity = (UserProfileActivity) this.owner;
                String[] languageDisplays = (String[]) this.extra;
                // Index 0 always selects automatic language. Any other index is resolved from its
                // display string, so languageDisplays must line up with the picker rows.
                EzmUtils.setLanguage(activity, i == 0 ? Language.Auto.INSTANCE : Language.Companion.parseDisplayName(languageDisplays[i]));
                // The keyboard-hide task is posted on a new Handler for 500 ms later, and the
                // dialog is dismissed right away without waiting for it.
                new Handler().postDelayed(new KeyboardHideTask(10, activity), 500L);
                activity.dashboardSsidDetail.dismissDialog();
                return;
            case 4:
                DashboardFragment fragment = (DashboardFragment) this.owner;
                String[] list = (String[]) this.extra;
                DashboardHost dashboard = fragment.ui;
                // With no ui attached the pick is ignored and nothing is changed.
                if (dashboard != null) {
                    String item = list[i];
                    // The check passes when i is at most the profile count. For example, with 3
                    // profiles, indexes 0 to 3 pass and 4 is ignored. list[i] has already been
                    // read above this check.
                    if (dashboard.ssidProfiles.size() > i - 1) {
                        // previous is saved before retryCount and the label change, so the
                        // rollback below can restore it.
                        int previous = dashboard.retryCount;
                        dashboard.retryCount = i;
                        dashboard.binding.amountText.setText(item);
                        // Roll back the selection when it cannot be applied now.
                        if (!dashboard.listener.isBusy()) {
                            dashboard.retryCount = previous;
                            // On rollback, retryCount returns to its old value and updateSsidLabel
                            // is asked to redraw for it, after amountText was already set to the
                            // new item.
                            dashboard.updateSsidLabel(previous);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                DiagTracerouteFragment diagTracerouteFragment = (DiagTracerouteFragment) this.owner;
                String[] hops = (String[]) this.extra;
                // The chosen entry must be a decimal string. A non-numeric entry throws
                // NumberFormatException before the record is reset.
                diagTracerouteFragment.getViewModel().maxHopInput.setValue(Integer.parseInt(hops[i]));
                diagTracerouteFragment.getViewModel().resetRecord();
                return;
            case 7:
                ScheduleAdapter.ScheduleViewHolder holder = (ScheduleAdapter.ScheduleViewHolder) this.owner;
                String hour = ((String[]) this.extra)[i];

                ((SsidDetails.DailySchedule) holder.adapter.schedules.get(holder.getAbsoluteAdapterPosition())).start_time = hour;
                holder.startText.setText(hour);
                holder.syncAllDaySwitch();
                holder.adapter.listener.onScheduleChanged();
                return;
            case 8:
                InterfaceWanFragment interfaceWanFragment = (InterfaceWanFragment) this.owner;
                String[] providers = (String[]) this.extra;
                interfaceWanFragment.binding.ddnsProviderText.setText(providers[i]);
                // The provider enum is looked up from the same display string written to the text
                // view, so the picker entries must match EzmUtils display tags.
                EzmUtils.DdnsProvider provider = EzmUtils.getEnumItemByDisplayTag(interfaceWanFragment.requireContext(), EzmUtils.DdnsProvider.class, providers[i]);
                Ddns ddns = interfaceWanFragment.getViewModel().getEditableWan().getDdns();
                // With no DDNS block on the editable WAN, only the fragment-level provider is set.
                // The dialog is still dismissed.
                if (ddns != null) {
                    ddns.setProvider(provider.getTag());
                }
                interfaceWanFragment.setDdnsProvider(provider);
                interfaceWanFragment.optionDialog.dismissDialog();
                return;
            case 9:
                RadioSettingUtil radioSettingUtil = (RadioSettingUtil) this.owner;
                NetworkRadioFragment radioFragment = (NetworkRadioFragment) this.extra;
                // Mesh is first switched off on every band, and on 6G only when that radio exists,
                // so at most one band has mesh on afterwards.
                radioSettingUtil.getNetworkRadio24().set_mesh_enable(Boolean.FALSE);
                radioSettingUtil.getNetworkRadio5().set_mesh_enable(Boolean.FALSE);
                NetworkWideRadioInfo networkRadio6 = radioSettingUtil.getNetworkRadio6();
                if (networkRadio6 != null) {
                    networkRadio6.set_mesh_enable(Boolean.FALSE);
                }
                EzmUtils.RadioType radioType = EzmUtils.RadioType.RADIO_24G;
                // Index 1 picks 2.4G, 2 picks 5G and 3 picks 6G. Any other index, including 0,
                // skips to apply and notify with mesh off on all bands and shows no dialog.
                if (i != 1) {
                    if (i != 2) {
                        radioType = EzmUtils.RadioType.RADIO_6G;
                        if (i == 3) {
                            NetworkWideRadioInfo networkRadio62 = radioSettingUtil.getNetworkRadio6();
                            // Without a 6G radio, index 3 enables nothing but still reaches the
                            // confirmation dialog for 6G, because the tx power check below is
                            // skipped.
                            if (networkRadio62 != null) {
                                networkRadio62.set_mesh_enable(Boolean.TRUE);
                            }
                            RadioInfo networkRadio63 = radioSettingUtil.getNetworkRadio6();
                            if (networkRadio63 != null) {
                                boolean txPowerOff = false;
                                Integer txPower = networkRadio63.txPower;
                                // Only a tx power of exactly 0 skips the dialog. A null or
                                // non-zero value falls through to the confirmation below.
                                if (txPower != null && txPower.intValue() == 0) {
                                    txPowerOff = true;
                                }
                                if (txPowerOff) {
                                    radioFragment.getRadioViewModel().applySetting(radioSettingUtil);
                                    radioFragment.getDashboardViewModel().notifyChanged();
                                    return;
                                }
                            }
                        } else {
                            radioFragment.getRadioViewModel().applySetting(radioSettingUtil);
                            radioFragment.getDashboardViewModel().notifyChanged();
                            return;
                        }
                    } else {
                        radioType = EzmUtils.RadioType.RADIO_5G;
                        radioSettingUtil.getNetworkRadio5().set_mesh_enable(Boolean.TRUE);
                        Integer txPower = radioSettingUtil.getNetworkRadio5().txPower;
                        if (txPower != null && txPower.intValue() == 0) {
                            // For example, index 2 with 5G tx power 0 turns mesh on for 5G,
                            // applies and notifies, and returns with no dialog. A tx power of 17
                            // shows the dialog instead.
                            radioFragment.getRadioViewModel().applySetting(radioSettingUtil);
                            radioFragment.getDashboardViewModel().notifyChanged();
                            return;
                        }
                    }
                } else {
                    radioSettingUtil.getNetworkRadio24().set_mesh_enable(Boolean.TRUE);
                    Integer txPower = radioSettingUtil.getNetworkRadio24().txPower;
                    if (txPower != null && txPower.intValue() == 0) {
                        radioFragment.getRadioViewModel().applySetting(radioSettingUtil);
                        radioFragment.getDashboardViewModel().notifyChanged();
                        return;
                    }
                }
                Context context = radioFragment.requireContext();
                StringBuilder sb = new StringBuilder();
                // The dialog title is the Indoor or Outdoor label, then the band, a space and the
                // confirmation title string. An indoor 5G pick reads as the Indoor text, then " 5G
                // ", then the title.
                if (radioFragment.getRadioViewModel().category == NetworkRadioFragment.SettingCategory.INDOOR) {
                    sb.append(context.getString(R.string.Indoor));
                } else {
                    sb.append(context.getString(R.string.Outdoor));
                }
                String band;
                switch (radioType) {
                    case RADIO_24G:
                        band = " 2.4G";
                        break;
                    case RADIO_5G:
                        band = " 5G";
                        break;
                    case RADIO_6G:
                        band = " 6G";
                        break;
                    default:
                        // radioType is always one of the three bands here, and any other enum
                        // value throws.
                        throw new NoWhenBranchMatchedException();
                }
                sb.append(band);
                sb.append(" ");
                sb.append(context.getString(R.string.dashboard_network_wide_setting_radio_tx_power_confirmation_title));
                // The YES button runs ClickDispatcher kind 3 with the fragment and the band. The
                // dialog is stored on the fragment as channelSheet.
                radioFragment.channelSheet = new RegularDialog(context, sb.toString(), context.getString(R.string.Open_Mesh_MSG), context.getString(R.string.YES), new ClickDispatcher(3, radioFragment, radioType), context.getString(R.string.Cancel));
                radioFragment.channelSheet.show();
                // The setting is applied and notified right after the dialog is shown, before the
                // user answers it.
                radioFragment.getRadioViewModel().applySetting(radioSettingUtil);
                radioFragment.getDashboardViewModel().notifyChanged();
                return;
            case 10:
                SpanningTreeSettingActivity activity2 = (SpanningTreeSettingActivity) this.owner;
                String[] choices = (String[]) this.extra;
                // The choice must be a decimal string. Parsing happens before the text and change
                // flag are updated, so a bad entry leaves those untouched.
                activity2.deviceTree.bridgePriority = Integer.parseInt(choices[i]);
                activity2.setPriorityText(choices[i]);
                activity2.markChanged();
                return;
            default:
                // Every kind not listed above lands here, and extra is read as a List rather than
                // an array.
                NetworkSiteActivity siteActivity = (NetworkSiteActivity) this.owner;
                List<String> configurationList = (List) this.extra;
                // An empty configuration list makes the pick a no-op.
                if (configurationList.size() > 0) {
                    // The same index i reads both pendingList and configurationList, so the two
                    // lists must keep the same order.
                    siteActivity.networkId = siteActivity.pendingList.get(i).id;
                    siteActivity.backupText.setText(configurationList.get(i));
                    return;
                }
        }
    }
}
