/*
 * Pushes each emitted LAN list into the fragment's adapter so the list shows getLanList();
 * ListAdapter diffs the new list against the previous one off the main thread before updating
 * rows.
 */
package app.gateway.events;

import androidx.recyclerview.widget.ListAdapter;

import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceLanFragment;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLanList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterfaceLanListRenderer extends Lambda implements Function1 {
    public final InterfaceLanFragment fragment;

    public InterfaceLanListRenderer(InterfaceLanFragment interfaceLanFragment) {
        super(1);
        this.fragment = interfaceLanFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NetworkWideGatewayLanList networkWideGatewayLanList = (NetworkWideGatewayLanList) obj;
        ListAdapter adapter = this.fragment.mAdapter;
        // mAdapter must be created before the first emission arrives; otherwise
        // UninitializedPropertyAccessException is thrown below.
        if (adapter != null) {
            adapter.submitList(networkWideGatewayLanList.getLanList());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }
}
