/*
 * Relays host edits from the connectivity diagnostic to the fragment's view model; only
 * onHostChanged acts, adding the name and host as a ping target, while deletions and renames are
 * ignored.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

public final class ConnectivityListener implements DiagConnectivityFragment.DiagnosticCallback {
    public final DiagConnectivityFragment fragment;

    public ConnectivityListener(DiagConnectivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDeleted() { }

    @Override
    public final void onHostNameChanged(String name) { }

    @Override
    public final void onHostChanged(String name, String host) {
        fragment.getViewModel().addPingHost(name, host);
    }
}
