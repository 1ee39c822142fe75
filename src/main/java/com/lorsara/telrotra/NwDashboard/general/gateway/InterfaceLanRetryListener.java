/*
 * Connects the add-LAN dialog back to its InterfaceLanFragment: when the dialog reports
 * completion, it asks the fragment's view model to refresh.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway;

import app.dialogs.GatewayAddLanDialog;

public final class InterfaceLanRetryListener implements GatewayAddLanDialog.OnLanAddedListener {
    public final InterfaceLanFragment fragment;

    @Override
    public final void onComplete() {
        fragment.getViewModel().refresh();
    }

    public InterfaceLanRetryListener(InterfaceLanFragment fragment) {
        this.fragment = fragment;
    }
}
