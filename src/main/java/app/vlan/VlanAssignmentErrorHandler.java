/*
 * Observes the VLAN assignment screen's loading flag. A true value shows the loading overlay. A
 * false value hides it and checks the view model's collected error text. Empty text signals
 * success by posting a finish request. Non-empty text appears in a dialog. The buffer is cleared
 * either way, and null emissions are ignored.
 */
package app.vlan;


import android.view.View;
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity;
import com.lorsara.telrotra.R;

import app.binding.SolvoToBinding;
import app.dialogs.RegularDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VlanAssignmentErrorHandler extends Lambda implements Function1 {
    public final VlanDetailVlanAssignmentActivity activity;

    public VlanAssignmentErrorHandler(VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity) {
        super(1);
        this.activity = vlanDetailVlanAssignmentActivity;
    }

    public Object invoke(Object obj) {
        Boolean visible = (Boolean) obj;
        // A null value skips all work, including the overlay change.
        if (visible != null) {
            VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity = this.activity;
            SolvoToBinding solvoToBinding = vlanDetailVlanAssignmentActivity.binding;
            if (solvoToBinding != null) {
                solvoToBinding.loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                if (!visible) {
                    // Copied before the clear below so the message survives for the dialog while
                    // the buffer starts empty for the next request.
                    String errorMessage = vlanDetailVlanAssignmentActivity.getViewModel().errorCode.toString();
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "viewModel.errorCode.toString()");
                    kotlin.text.StringsKt.clear(vlanDetailVlanAssignmentActivity.getViewModel().errorCode);

                    int length = errorMessage.length();
                    if (length == 0) {
                        // On success this only posts the finish request; whatever observes that
                        // signal decides how the screen closes.
                        vlanDetailVlanAssignmentActivity.getViewModel().finishRequested.postValue(Boolean.TRUE);
                    } else {
                        VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity2 = vlanDetailVlanAssignmentActivity;
                        String string = vlanDetailVlanAssignmentActivity2.getString(R.string.InvalidValueTitle);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.InvalidValueTitle)");
                        // Shows the collected text under the invalid-value title with an OK
                        // button.
                        new RegularDialog(vlanDetailVlanAssignmentActivity2, string, errorMessage, vlanDetailVlanAssignmentActivity2.getString(R.string.OK)).show();
                    }
                }
            } else {
                // Reached only when the view binding was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
