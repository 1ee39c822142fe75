/*
 * Receives host dialog callbacks from the connectivity test activity. Saving a host adds it, with
 * its name, to that activity's view model as a ping host, while alias changes and delete requests
 * do nothing.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

public final class ConnectivityTestListener implements DolphinConnectivityTestActivity.HostDialogListener {

    public final DolphinConnectivityTestActivity activity;

    public ConnectivityTestListener(DolphinConnectivityTestActivity dolphinConnectivityTestActivity) {
        this.activity = dolphinConnectivityTestActivity;
    }

    @Override
    public void onAliasChanged(String name) {
    }

    @Override
    public void onDeleteRequested() {
    }

    @Override
    public void onHostSaved(String name, String host) {
        activity.getViewModel().addPingHost(name, host);
    }
}
