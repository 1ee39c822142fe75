/*
 * Observes a Boolean loading flag and shows or removes the VLAN assignment screen's loading
 * overlay. The view binding must already be set, or the call throws.
 */
package app.vlan;


import android.view.View;
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity;

import app.binding.SolvoToBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VlanAssignmentLayoutVisibility extends Lambda implements Function1 {
    public final VlanDetailVlanAssignmentActivity activity;

    public VlanAssignmentLayoutVisibility(VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity) {
        super(1);
        this.activity = vlanDetailVlanAssignmentActivity;
    }

    public Object invoke(Object obj) {
        Boolean visible = (Boolean) obj;
        VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity = this.activity;
        // A null emission throws here, before the binding is read.
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        visible.booleanValue();
        SolvoToBinding solvoToBinding = vlanDetailVlanAssignmentActivity.binding;
        if (solvoToBinding != null) {
            // True makes the overlay visible; false removes it from layout.
            solvoToBinding.loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
