/*
 * Fetches VPN client statistics for one device of a network in the background and returns the
 * response as a JSON object. When the task ends, it marks the ClientVpn source as finished in the
 * owning DashboardFragment. setFinish locks the owner's handler first and then its loading-flag
 * map, the same order RadarStatsTask uses, and clears the owner's alertsTask before it updates the
 * flags.
 */
package com.lorsara.telrotra.NwDashboard;

import android.os.Handler;

import app.dashboard.GatewaySizeListener;
import kotlin.jvm.internal.Intrinsics;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class ClientVpnTask extends EzmAsyncTask {
    public final String networkId;
    public final DashboardFragment owner;
    public final String deviceMac;
    public final String token;

    public ClientVpnTask(final String token, final String networkId, final String deviceMac, final DashboardFragment owner, final Handler handler, final GatewaySizeListener listener) {
        super(handler, listener);
        this.token = token;
        this.networkId = networkId;
        this.deviceMac = deviceMac;
        this.owner = owner;
    }

    @Override
    public final Object getResult() {
        return EzmUtils.getEzmClient().getVpnClientStatistics(token, networkId, deviceMac).getAsJsonObject(); // the VPN client count ("size")
    }

    @Override
    public final void setFinish() {
        final DashboardFragment owner = this.owner;
        synchronized(owner.handler) {
            owner.alertsTask = null;
            synchronized(owner.getLoadingFlags()) {
                owner.getLoadingFlags().put(DashboardActivity.DataSource.ClientVpn, Boolean.FALSE);
                // the gateway list has already finished loading
                if(Intrinsics.areEqual(owner.getLoadingFlags().get(DashboardActivity.DataSource.GatewayList_Api), Boolean.FALSE)) {
                    // Posts only when GatewayList_Api maps to exactly FALSE; a missing entry reads
                    // as null and posts nothing.
                    owner.handler.post(new androidx.activity.UiTaskRunnable(14, owner));
                }
                owner.updateRefreshState();
            }
        }
    }
}
