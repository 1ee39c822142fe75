/*
 * Refresh listener for the firmware upgrade screen: each onRefresh calls the view model's
 * ensureNetworkFw and then posts true to its saving flag.
 */
package app.network.settings;

import app.ui.adapter.DeviceRefreshListener;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment;

public final class FirmwareUpgradeCallback implements DeviceRefreshListener {

    public final TabNetworkFwUpgradeFragment fragment;

    public FirmwareUpgradeCallback(TabNetworkFwUpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.ui.adapter.DeviceRefreshListener
    public final void onRefresh() {
        TabNetworkFwUpgradeFragment tabNetworkFwUpgradeFragment = this.fragment;
        int i = TabNetworkFwUpgradeFragment.DEFAULT_VALUE;
        FwUpgradeViewModel viewModel = tabNetworkFwUpgradeFragment.getViewModel();
        viewModel.ensureNetworkFw();
        // saving is posted after ensureNetworkFw has returned, so observers see the flag only once
        // that call is done.
        viewModel.saving.postValue(Boolean.TRUE);
    }
}
