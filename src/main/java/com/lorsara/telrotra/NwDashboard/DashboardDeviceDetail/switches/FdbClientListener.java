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

    /**
     * Applies the chosen mode, network and VLAN to the view model, then reloads.
     */
    @Override // app.net.ui.ClientOptionDialog.Callback
    public final void onConfirm(Integer num, String str, String str2) {
        SwitchClientViewModel viewModel = this.activity.viewModel();
        viewModel.mode = str;
        // The comparison uses the localized string, so it follows the current locale.
        String string = viewModel.getApplication().getString(R.string.None);
        // The "None" option clears the selection
        if (Intrinsics.areEqual(str2, string)) {
            str2 = null;
        }
        viewModel.networkName = str2;
        viewModel.vlanId = num;
        // Runs after all three fields are set, so the refresh sees the whole new selection.
        viewModel.refresh();
    }
}
