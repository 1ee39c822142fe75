/*
 * One-argument Kotlin function that triggers the VLAN detail activity's back-press handling
 * whatever Boolean it is given, and returns Unit.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;

public final class VlanBackCallback extends Lambda implements Function1 {
    public final DashboardVlanDetailActivity activity;

    @Override
    public final Object invoke(Object p1) {
        Boolean back = (Boolean) p1;
        activity.onBackPressed();
        return Unit.INSTANCE;
    }

    public VlanBackCallback(DashboardVlanDetailActivity activity) {
        // Declares an arity of one, matching Function1.
        super(1);
        this.activity = activity;
    }
}
