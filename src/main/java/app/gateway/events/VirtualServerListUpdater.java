/*
 * Pushes an observed list of port forwarding entries into the RecyclerView adapter of the virtual
 * server screen.
 */
package app.gateway.events;

import androidx.recyclerview.widget.ListAdapter;

import com.lorsara.telrotra.NwDashboard.general.gateway.VirtualServerFragment;
import com.lorsara.util.ezmcloud.model.PortForwardingConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VirtualServerListUpdater extends Lambda implements Function1 {
    public final VirtualServerFragment fragment;

    public VirtualServerListUpdater(VirtualServerFragment virtualServerFragment) {
        super(1);
        this.fragment = virtualServerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        invoke((List<PortForwardingConfig>) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(List<PortForwardingConfig> list) {
        // Throws UninitializedPropertyAccessException naming "adapter" if the fragment has not
        // created its adapter yet, so this must only be observed after that.
        ListAdapter listAdapter = this.fragment.adapter;

        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");

            throw null;
        }
        // submitList diffs the new list against the current one in the background and then applies
        // row changes; passing the same list instance again does nothing, and null empties the
        // list.
        listAdapter.submitList(list);
    }
}
