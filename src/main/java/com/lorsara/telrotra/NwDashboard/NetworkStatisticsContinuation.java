/*
 * Acts as a Java-side Kotlin continuation that receives a NetworkDeviceStatisticsResponse for
 * DashboardActivity and posts it through DashboardActivity.mainHandler as a DispatchRunnable
 * tagged 7.
 */
package com.lorsara.telrotra.NwDashboard;

import com.lorsara.sse.network.data.NetworkDeviceStatisticsResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import motion.DispatchRunnable;

public final class NetworkStatisticsContinuation implements Continuation<NetworkDeviceStatisticsResponse> {
    public final DashboardActivity activity;

    public NetworkStatisticsContinuation(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        // The empty context has no dispatcher, so resumption happens on whichever thread completes
        // the call.
        return EmptyCoroutineContext.INSTANCE;
    }

    // Hands the result over to the main thread
    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        // obj is the raw Kotlin Result value, holding either the response or a failure, and is
        // forwarded unopened.
        DashboardActivity.mainHandler.post(new DispatchRunnable(7, this, obj));
    }
}
