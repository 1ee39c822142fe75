/*
 * Turns a click on a VLAN assignment list item into a submit request by posting true to the view
 * model's submit signal.
 */
package app.vlan;

import app.ui.adapter.VlanSsidAdapter;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity;

public final class VlanAssignmentConfirmListener implements VlanSsidAdapter.VlanSsidListener {
    public final VlanDetailVlanAssignmentActivity activity;

    @Override
    public final void onItemClick() {
        VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity = this.activity;
        int i = VlanDetailVlanAssignmentActivity.DEFAULT_FLAG;
        // Posting can happen from any thread, and observers get the value on the main thread.
        // Repeated clicks post true again each time.
        vlanDetailVlanAssignmentActivity.getViewModel().submitRequested.postValue(Boolean.TRUE);
    }

    public VlanAssignmentConfirmListener(VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity) {
        this.activity = vlanDetailVlanAssignmentActivity;
    }
}
