/*
 * A one-argument Kotlin lambda object that shows the live-clients screen's clSearch container when
 * invoked with Boolean true and hides it otherwise.
 */
package callbacks;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** Live-clients screen: the search bar shows while search (filter) mode is on. */
public final class SearchBarVisibility extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DolphinLiveClientsActivity activity;

    public SearchBarVisibility(DolphinLiveClientsActivity activity) {
        // The arity 1 given to Lambda matches the single argument that Function1.invoke takes.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object active) {
        // Boolean.TRUE.equals treats null, false or any non-Boolean argument alike, so the
        // container is set to GONE instead of throwing.
        activity.binding.clSearch.setVisibility(Boolean.TRUE.equals(active) ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
