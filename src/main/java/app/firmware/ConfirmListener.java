/*
 * A refresh callback tied to one firmware-version fragment. Each refresh calls ensureNetworkFw on
 * the fragment's view model, posts true to its saving LiveData, then calls onFinished on the
 * fragment's callback.
 */
package app.firmware;

import app.network.settings.FwUpgradeViewModel;

import app.ui.adapter.DeviceRefreshListener;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment;

/**
 * Marks the fragment's firmware settings as changed and notifies its upgrade callback.
 */
public final class ConfirmListener implements DeviceRefreshListener {
    public final FwAdvanceVersionFragment activity;

    public ConfirmListener(FwAdvanceVersionFragment host_activity) {
        activity = host_activity;
    }

    @Override
    public final void onRefresh() {
        FwAdvanceVersionFragment fragment = activity;
        FwUpgradeViewModel fwViewModel = fragment.getViewModel();
        fwViewModel.ensureNetworkFw();
        // postValue queues delivery to the main thread rather than calling saving's observers
        // directly.
        fwViewModel.saving.postValue(Boolean.TRUE);
        // callback is read from the fragment at each refresh, not captured at construction.
        FwUpgradeCallback callback = activity.callback;
        callback.onFinished();
    }
}
