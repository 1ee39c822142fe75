/*
 * Passes each emitted list to the VLAN assignment adapter, which replaces the rows the screen
 * shows. The adapter must exist before the first emission.
 */
package app.vlan;

import app.ui.adapter.VlanSsidAdapter;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VlanAssignmentListSubmitter extends Lambda implements Function1 {
    public final VlanDetailVlanAssignmentActivity activity;

    public VlanAssignmentListSubmitter(VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity) {
        super(1);
        this.activity = vlanDetailVlanAssignmentActivity;
    }

    public Object invoke(Object obj) {
        List list = (List) obj;
        int i = VlanDetailVlanAssignmentActivity.DEFAULT_FLAG;
        VlanSsidAdapter vlanSsidAdapter = this.activity.adapter;
        if (vlanSsidAdapter != null) {
            // Submitting a new list lets the adapter diff old against new rows and update only the
            // changed ones.
            vlanSsidAdapter.submitList(list);
            return Unit.INSTANCE;
        }
        // Thrown when the adapter was never assigned, so an emission arriving before setup fails.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
