/*
 * Loads radar statistics for one device of a network in the background and parses the response
 * into a RadarStats model. On completion it clears the owning DashboardFragment's resumeTask,
 * marks its Client source as no longer loading and asks it to update its refresh state.
 */
package com.lorsara.telrotra.NwDashboard;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.RadarStats;

import app.dashboard.RadarStatsListener;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class RadarStatsTask extends EzmAsyncTask {
    public final String networkId;
    public final DashboardFragment owner;
    public final String deviceMac;
    public final String token;

    public RadarStatsTask(final String token, final String networkId, final String deviceMac, final DashboardFragment owner, final Handler handler, final RadarStatsListener listener) {
        super(handler, listener);
        this.token = token;
        this.networkId = networkId;
        this.deviceMac = deviceMac;
        this.owner = owner;
    }

    @Override
    public final Object getResult() {
        return EzmGsonUtils.parseJsonResult(RadarStats.class, EzmUtils.getEzmClient().getRadar(token, networkId, deviceMac));
    }

    @Override
    public final void setFinish() {
        final DashboardFragment owner = this.owner;
        // Takes the handler lock before the flag map's lock, the same order ClientVpnTask uses.
        synchronized (owner.handler) {
            owner.resumeTask = null;
            synchronized (owner.getLoadingFlags()) {
                owner.getLoadingFlags().put(DashboardActivity.DataSource.Client, Boolean.FALSE);
                owner.updateRefreshState();
            }
        }
    }
}
