/*
 * Receives host-edit events from the switch connectivity test screen and acts only on host
 * creation, which it forwards to the activity's view model as a new ping host. Alias changes and
 * host deletions are accepted and do nothing, apart from rejecting a null name.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityTestListener implements SwitchConnectivityTestActivity.HostEditListener {
    public final SwitchConnectivityTestActivity activity;

    @Override // com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity.HostEditListener
    public final void onAliasChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override // com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity.HostEditListener
    public final void onHostDeleted() {
    }

    public ConnectivityTestListener(SwitchConnectivityTestActivity switchConnectivityTestActivity) {
        this.activity = switchConnectivityTestActivity;
    }

    @Override // com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity.HostEditListener
    public final void onHostCreated(String name, String host) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(host, "host");
        // The name and host pass on unchanged, so an empty string still reaches the view model;
        // only null is rejected above.
        this.activity.getViewModel().addPingHost(name, host);
    }
}
