/*
 * Kotlin function object that forwards each loading flag straight to the VLAN detail screen's
 * loading indicator and does nothing else.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final
class VlanToggleCallback extends Lambda implements Function1 {

    public final DashboardVlanDetailActivity activity;

    public
    VlanToggleCallback ( DashboardVlanDetailActivity activity) {

        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object o) {

        final var loading = (Boolean) o;
        // Unlike the validation callbacks, this passes a null flag on unchecked.
        DashboardVlanDetailActivity.setLoadingVisible(this.activity, loading);
        return Unit.INSTANCE;
    }
}
