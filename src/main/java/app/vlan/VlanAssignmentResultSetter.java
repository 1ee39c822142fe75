package app.vlan;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VlanAssignmentResultSetter extends Lambda implements Function1 {
    public final VlanDetailVlanAssignmentActivity activity;

    public VlanAssignmentResultSetter(VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity) {
        super(1);
        this.activity = vlanDetailVlanAssignmentActivity;
    }

    public Object invoke(Object obj) {
        // -1 is RESULT_OK; the emitted value is ignored, so any emission (a finished save) marks
        // the result OK and closes the screen.
        this.activity.setResult(VlanDetailVlanAssignmentActivity.RESULT_OK);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
