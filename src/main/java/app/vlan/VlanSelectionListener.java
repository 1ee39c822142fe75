/*
 * Handles a saved VLAN from the VLAN detail dialog. It marks the screen as applying, raises the
 * view model's pending-request count, and launches a patch coroutine on the IO dispatcher in the
 * view model's scope.
 */
package app.vlan;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity;

import app.dialogs.VlanDetailDialog;
import my.data.VLAN;
import my.util.EzmUtils;

public final class VlanSelectionListener implements VlanDetailDialog.VlanDetailListener {
    public final VlanDetailDeviceAndPortActivity activity;

    @Override
    public final void onVlanSave(VLAN vlan) {
        VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity = this.activity;
        int i = VlanDetailDeviceAndPortActivity.DEFAULT_VALUE;
        DeviceAndPortViewModel viewModel = vlanDetailDeviceAndPortActivity.getViewModel();
        // The applying flag is posted before the launch, so observers see it before any network
        // work.
        viewModel.mutableApplying.postValue(Boolean.TRUE);
        // Counted before the launch, so the count already includes this request when the coroutine
        // starts.
        viewModel.pendingRequests++;
        // Phase 2 VLAN support uses a different patch request.
        if (EzmUtils.supportVlanPhase2()) {
            // Both branches pass the same view model and VLAN; only the loader class differs.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new VlanPatchNewLoader(viewModel, null, vlan));
        } else {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new VlanConfigPatcher(viewModel, null, vlan));
        }
    }

    public VlanSelectionListener(VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity) {
        this.activity = vlanDetailDeviceAndPortActivity;
    }
}
