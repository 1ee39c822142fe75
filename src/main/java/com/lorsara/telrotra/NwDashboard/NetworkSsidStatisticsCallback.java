package com.lorsara.telrotra.NwDashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.sse.network.data.NetworkDeviceStatisticsResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Receives the network's SSID statistics (the live host's ssid_traffic RPC) and hands the
 * per-device results to every pager fragment on the main handler, then ends their
 * Statistics_Dolphin loading state. A failed call hands over an empty list.
 */
final class NetworkSsidStatisticsCallback implements Continuation<Object> {

    public final DashboardActivity activity;

    NetworkSsidStatisticsCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        List results;
        try {
            ResultKt.throwOnFailure(result);
            results = new ArrayList(((NetworkDeviceStatisticsResponse) result).getDeviceList());
        } catch (Throwable e) {
            e.printStackTrace();
            results = new ArrayList();
        }
        final List statistics = results;
        DashboardActivity.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Fragment fragment : activity.pagerAdapter.fragments) {
                    if (fragment instanceof DashboardActivity.DataListener) {
                        DashboardActivity.DataListener listener = (DashboardActivity.DataListener) fragment;
                        listener.onStatisticsLoaded(statistics);
                        listener.onLoadingChanged(DashboardActivity.DataSource.Statistics_Dolphin, false);
                    }
                }
            }
        });
    }
}
