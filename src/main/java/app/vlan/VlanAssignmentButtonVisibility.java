/*
 * Observes a Boolean and shows or removes the VLAN assignment screen's submit button to match. It
 * reads the activity's view binding, which must already be set, or the call throws.
 */
package app.vlan;


import android.view.View;
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity;

import app.binding.SolvoToBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VlanAssignmentButtonVisibility extends Lambda implements Function1 {
    public final VlanDetailVlanAssignmentActivity activity;

    public VlanAssignmentButtonVisibility(VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity) {
        super(1);
        this.activity = vlanDetailVlanAssignmentActivity;
    }

    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        SolvoToBinding solvoToBinding = this.activity.binding ;
        if (solvoToBinding != null) {
            // A null emission throws here, but only after the binding check has passed.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            // False uses GONE, so the button also gives up its layout space.
            solvoToBinding.submitButton.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
