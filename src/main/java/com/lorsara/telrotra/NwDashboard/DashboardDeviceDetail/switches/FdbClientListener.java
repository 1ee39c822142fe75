/*
 * Applies the choices confirmed in a client option dialog to the FDB client view model, then
 * reloads it. Mode and VLAN id are copied as given, while a network name equal to the localized
 * None string becomes null.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import com.lorsara.telrotra.R;

import kotlin.jvm.internal.Intrinsics;

import app.net.ui.ClientOptionDialog;

import solvoto.SwitchClientViewModel;

public final class FdbClientListener implements ClientOptionDialog.Callback {
    public final SwitchFdbClientActivity activity;

    public FdbClientListener(SwitchFdbClientActivity switchFdbClientActivity) {
        this.activity = switchFdbClientActivity;
    }

    @Override // app.net.ui.ClientOptionDialog.Callback
    public final void onConfirm(Integer vlanId, String mode, String networkName) {
        SwitchClientViewModel viewModel = this.activity.viewModel();
        viewModel.mode = mode;
        String string = viewModel.getApplication().getString(R.string.None);
        // The "None" option clears the selection
        if (Intrinsics.areEqual(networkName, string)) {
            networkName = null;
        }
        viewModel.networkName = networkName;
        viewModel.vlanId = vlanId;
        // Refresh runs last, after mode, network name and VLAN id are all set, so it works with
        // the three new values together.
        viewModel.refresh();
    }
}
