package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

/**
 * Acts only on ping requests, while cancel and name selection do nothing here.
 */
public final class ConnectivityListener implements DiagConnectivityFragment.DiagnosticCallback {
    public final DiagConnectivityFragment fragment;

    public ConnectivityListener(DiagConnectivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() { }

    @Override
    public final void onNameSelected(String name) { }

    @Override
    public final void onPingRequested(String name, String host) {
        fragment.getViewModel().startPing(name, host);
    }
}
