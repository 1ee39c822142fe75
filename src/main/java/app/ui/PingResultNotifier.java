/*
 * Routes a ping result to the list. Given a row index, it looks up that index in the view model's
 * current ping statuses and passes the index and the status to PingListAdapter.addResponse.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.adapter.PingListAdapter;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity;

import java.util.List;

public final class PingResultNotifier extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Integer integer = (Integer) obj;
        PingListAdapter pingListAdapter = this.activity.pingAdapter;
        Object obj2 = null;
        if (pingListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pingAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        int intValue = integer.intValue();
        // Reads the LiveData's current value at call time. If there is no value yet, the adapter
        // receives null as the status.
        List list = (List) this.activity.getViewModel().getPingStatusesLive().getValue();
        if (list != null) {
            // The same index selects both the status and the adapter row, so the status list and
            // the rows must be in the same order.
            obj2 = list.get(intValue);
        }
        pingListAdapter.addResponse(intValue, obj2);
        return Unit.INSTANCE;
    }

    public final DolphinConnectivityTestActivity activity;

    public PingResultNotifier(DolphinConnectivityTestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
