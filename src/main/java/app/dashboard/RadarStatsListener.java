/*
 * Applies a radar statistics result to a dashboard fragment. If the fragment's host UI exists, it
 * zeroes the device and client counters, walks every HealthItem, and builds an IntArrayHolder per
 * item from the matching result section. It then writes online and offline counts into the bound
 * text views and hides offline views for zero counts. Anomaly devices from AP channel utilisation
 * are appended to ssidDetails whether or not the UI exists. Failure leaves the fragment unchanged.
 */
package app.dashboard;

import android.view.View;

import dashboard.DashboardHost;
import dashboard.DashboardHost.HealthItem;
import dashboard.DashboardHost.IntArrayHolder;
import com.lorsara.telrotra.NwDashboard.DashboardFragment;
import com.lorsara.util.ezmcloud.model.RadarStats;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import my.util.EzmAsyncTask;

public final class RadarStatsListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardFragment activity;

    @Override
    public final void onSuccess(Object result) {
        RadarStats resultStatus = (RadarStats) result;
        // Throws if the result is null, before any state changes.
        Intrinsics.checkNotNullParameter(resultStatus, "result");
        // Cleared even when ui is null, so a missing UI does not keep the refresh pending.
        activity.needsRefresh = false;
        DashboardHost ui = activity.ui;

        if (ui != null) {
            /* reset previous statistics. */
            ui.switchExtOffCount = ui.switchExtTotalCount = ui.clientTotalCount =
                    ui.apTotalCount = ui.apOffCount = ui.switchTotalCount = ui.switchOffCount = 0;
            ArrayList ups = new ArrayList();
            // ups gets one entry per HealthItem in declaration order. GatewayOnline,
            // SwitchExtOnline and any unhandled item add null.
            for (HealthItem hi : HealthItem.values()) {
                IntArrayHolder hdr = null;
                switch (hi) {
                    case GatewayOnline: {
                        // With no gatewayOnline section, both WAN texts are set from null.
                        DashboardHost.setWanText(ui.binding.wan1Text, resultStatus.gatewayOnline == null ? null : resultStatus.gatewayOnline.wan1);
                        DashboardHost.setWanText(ui.binding.wan2Text, resultStatus.gatewayOnline == null ? null : resultStatus.gatewayOnline.wan2);
                        break;
                    }
                    case SwitchExtOnline: {
                        Integer num = resultStatus.switchExtTotalCount;
                        // Extended switch counts are copied only when the total is present;
                        // otherwise both stay 0.
                        if (num != null) {
                            ui.switchExtTotalCount = num.intValue();
                            ui.switchExtOffCount = resultStatus.switchExtOffCount;
                        }
                        break;
                    }
                    case SwitchOnline: {
                        ui.switchTotalCount = resultStatus.switchTotalCount;
                        ui.switchOffCount = resultStatus.switchOffCount;
                        DashboardHost.getHealthLabel(ui.context, hi);
                        resultStatus.switchOnline.score.intValue();
                        // The holder carries just the offline switch count, for example {2} with
                        // two switches down.
                        hdr = new IntArrayHolder(new int[]{ui.switchOffCount});
                        break;
                    }
                    case ApOnline: {
                        ui.apTotalCount = resultStatus.apTotalCount;
                        ui.apOffCount = resultStatus.apOffCount;
                        DashboardHost.getHealthLabel(ui.context, hi);
                        resultStatus.apOnline.score.intValue();
                        hdr = new IntArrayHolder(new int[]{ui.apOffCount});
                        break;
                    }
                    case SwitchCpuAvailability: {
                        // devList always has exactly one element. It is 0 when isAnomaly is 0 or
                        // no device list is given, otherwise the anomaly device count. For
                        // example, isAnomaly 1 with three listed devices gives [3], which becomes
                        // the holder {3}.
                        List devList = (resultStatus.switchCpuMemory.isAnomaly.intValue() == 0) ?
                                new ArrayList() {
                                    {
                                        add(0);
                                    }
                                } :
                                (resultStatus.switchCpuMemory.anomalyDeviceList == null ? new ArrayList() {
                                    {
                                        add(0);
                                    }
                                } : new ArrayList() {
                                    {
                                        add(resultStatus.switchCpuMemory.anomalyDeviceList.size());
                                    }
                                });
                        DashboardHost.getHealthLabel(ui.context, hi);
                        resultStatus.switchCpuMemory.score.intValue();
                        resultStatus.switchCpuMemory.isAnomaly.intValue();
                        int[] npa = new int[devList.size()];
                        for (int cidx = 0, len = npa.length; cidx < len; ++cidx) {
                            npa[cidx] = (int) devList.get(cidx);
                        }

                        hdr = new IntArrayHolder(npa);
                        break;
                    }
                    case ApCpuAvailability: {
                        // Same rule as for switch CPU and memory, applied to the AP CPU and memory
                        // section.
                        List devList = (resultStatus.apCpuMemory.isAnomaly.intValue() == 0) ?
                                new ArrayList() {
                                    {
                                        add(0);
                                    }
                                }
                                : (resultStatus.apCpuMemory.anomalyDeviceList == null ? new ArrayList() {
                                    {
                                        add(0);
                                    }
                                } : new ArrayList() {
                                    {
                                        add(resultStatus.apCpuMemory.anomalyDeviceList.size());
                                    }
                                });
                        DashboardHost.getHealthLabel(ui.context, hi);
                        resultStatus.apCpuMemory.score.intValue();
                        resultStatus.apCpuMemory.isAnomaly.intValue();
                        int[] npa = new int[devList.size()];
                        for (int cidx = 0, len = npa.length; cidx < len; ++cidx) {
                            npa[cidx] = (int) devList.get(cidx);
                        }

                        hdr = new IntArrayHolder(npa);
                        break;
                    }
                    case ChannelAvailability: {
                        // Same one-element rule for AP channel utilisation. This same device list
                        // is later appended to ssidDetails.
                        List devList = (resultStatus.apChannelUtil.isAnomaly.intValue() == 0) ?
                                new ArrayList() {
                                    {
                                        add(0);
                                    }
                                } :
                                (resultStatus.apChannelUtil.anomalyDeviceList == null ? new ArrayList() {
                                    {
                                        add(0);
                                    }
                                } : new ArrayList() {
                                    {
                                        add(resultStatus.apChannelUtil.anomalyDeviceList.size());
                                    }
                                });
                        DashboardHost.getHealthLabel(ui.context, hi);
                        resultStatus.apChannelUtil.score.intValue();
                        resultStatus.apChannelUtil.isAnomaly.intValue();
                        int[] npa = new int[devList.size()];
                        for (int cidx = 0, len = npa.length; cidx < len; ++cidx) {
                            npa[cidx] = (int) devList.get(cidx);
                        }

                        hdr = new IntArrayHolder(npa);
                        break;
                    }
                    case Client5gRatio: {
                        int client24 = resultStatus.apTotalClientCount24G;
                        int client5 = resultStatus.apTotalClientCount5G;
                        // Prefers apClient5GRate and falls back to apClient56GRate when the first
                        // is null.
                        RadarStats.ApClient5GRate rate = (resultStatus.apClient5GRate != null) ? resultStatus.apClient5GRate : resultStatus.apClient56GRate;
                        // The client total is the sum of both bands. For example, 12 on 2.4G and
                        // 30 on 5G gives 42, and the holder is {12, 30}.
                        ui.clientTotalCount = client24 + client5;
                        DashboardHost.getHealthLabel(ui.context, hi);
                        rate.score.intValue();
                        int[] counts = new int[]{client24, client5};
                        rate.isAnomaly.intValue();
                        hdr = new IntArrayHolder(counts);
                        break;
                    }
                    default:
                        break;
                }
                ups.add(hdr);
            }
            // Online counts are derived as total minus offline. For example, 10 APs with 2 offline
            // show "8" and "2".
            ui.binding.apOnlineText.setText(new StringBuilder().append(ui.apTotalCount - ui.apOffCount).toString());
            ui.binding.apOfflineText.setText(new StringBuilder().append(ui.apOffCount).toString());
            ui.binding.switchOnlineText.setText(new StringBuilder().append(ui.switchTotalCount - ui.switchOffCount).toString());
            ui.binding.switchOfflineText.setText(new StringBuilder().append(ui.switchOffCount).toString());
            ui.binding.switchExtOnlineText.setText(new StringBuilder().append(ui.switchExtTotalCount - ui.switchExtOffCount).toString());
            ui.binding.switchExtOfflineText.setText(new StringBuilder().append(ui.switchExtOffCount).toString());
            ui.binding.clientCountText.setText(new StringBuilder().append(ui.clientTotalCount).toString());

            // Each offline view is shown only for a nonzero offline count.
            ui.binding.apOfflineView.setVisibility(ui.apOffCount==0? View.GONE : View.VISIBLE);
            ui.binding.switchOfflineView.setVisibility(ui.switchOffCount==0? View.GONE : View.VISIBLE);
            ui.binding.switchExtOfflineView.setVisibility(ui.switchExtOffCount==0? View.GONE : View.VISIBLE);
        }

        // The devices are added to whatever ssidDetails already holds; nothing here clears it.
        ArrayList ssidDetails = activity.ssidDetails;
        List<RadarStats.AnomalyDevice>
                anomalyDevices = resultStatus.apChannelUtil.anomalyDeviceList;
        if (anomalyDevices != null) {
            Intrinsics.checkNotNullExpressionValue(anomalyDevices, "result.apChannelUtil.anomalyDeviceList");
            ssidDetails.addAll(anomalyDevices);
        }
    }

    public RadarStatsListener(DashboardFragment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Apart from the null check, failure changes nothing on the fragment or its UI.
        int noValue = DashboardFragment.NO_VALUE;
    }
}
