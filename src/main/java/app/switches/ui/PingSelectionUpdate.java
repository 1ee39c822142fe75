/*
 * When the view model reports a ping index, takes the status at that index from the view model's
 * ping status list and adds it to the matching row of the ping adapter.
 */
package app.switches.ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity;

import java.util.List;

import app.connectivity.ConnectivityViewModel;

import app.ui.adapter.PingListAdapter;

public final class PingSelectionUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwitchConnectivityTestActivity cableTestActivity;

    public PingSelectionUpdate(SwitchConnectivityTestActivity activity) {
        super(1);
        this.cableTestActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer index = (Integer) obj;

        PingListAdapter pingAdapter = this.cableTestActivity.pingAdapter;
        if (pingAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pingAdapter");
            throw null;
        }

        // A null index throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(index, "it");
        int index2 = index;
        ConnectivityViewModel viewModel = this.cableTestActivity.getViewModel();
        List statuses = (List) viewModel.getPingStatusesLive().getValue();
        // If no status list has been posted yet, null is passed on; an index outside the posted
        // list throws IndexOutOfBoundsException.
        Object status = statuses != null ? statuses.get(index.intValue()) : null;

        pingAdapter.addResponse(index2, status);

        return kotlin.Unit.INSTANCE;
    }
}
