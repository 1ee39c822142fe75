/*
 * Applies a new list of ping hosts to the connectivity test screen. It limits the add-host control
 * to five hosts, saves the list under the device's MAC through EzmUtils, and rebuilds the ping
 * adapter's items. Each host keeps the RingBuffer of responses it already had in the adapter, so
 * editing the list does not clear the history of hosts that remain. Newly added hosts get a fresh
 * buffer from the view model.
 */
package app.switches.ui;

import android.widget.ImageView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import my.data.PingInformation;
import my.util.EzmUtils;

import app.binding.CalendarBinding;

import app.connectivity.ConnectivityViewModel;

import app.ui.adapter.PingListAdapter;

import app.model.PingHostEntry;

import app.util.RingBuffer;

public final class PingListUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwitchConnectivityTestActivity connectivityActivity;

    public PingListUpdate(SwitchConnectivityTestActivity activity) {
        super(1);
        this.connectivityActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List entries = (List) obj;

        CalendarBinding binding = this.connectivityActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // At most five hosts can be added
        android.view.View addHostBtn = binding.tvDay;
        // At five or more entries the control is dimmed to half opacity and disabled; for example,
        // four hosts leave it fully opaque and enabled.
        addHostBtn.setAlpha(entries.size() >= 5 ? 0.5f : 1.0f);

        binding = this.connectivityActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvDay.setEnabled(entries.size() < 5);

        ConnectivityViewModel viewModel = this.connectivityActivity.getViewModel();
        ArrayList pings = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(entries);
        // The list is saved before the adapter is touched, so it is stored even if pingAdapter is
        // not yet set and the call below throws.
        EzmUtils.setDefaultPingList(viewModel.getContext(), viewModel.getMac(), pings);

        PingListAdapter adapter = this.connectivityActivity.pingAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pingAdapter");
            throw null;
        }

        List<PingInformation> currentList = adapter.getCurrentList();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList, "pingAdapter.currentList");
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentList, 10));
        // The map is sized from the current list and never below 16.
        int capacity2 = capacity < 16 ? 16 : capacity;
        LinkedHashMap map1 = new LinkedHashMap(capacity2);

        // Keep the responses already collected for each host
        for (PingInformation item : currentList) {
            String host = item.getHost();
            RingBuffer history = item.getResponseList();
            // Keyed by host, so if two current items share a host, the later one's history wins.
            map1.put(host, history);
        }

        SwitchConnectivityTestActivity activity = this.connectivityActivity;
        PingListAdapter adapter2 = activity.pingAdapter;
        if (adapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pingAdapter");
            throw null;
        }

        int itemCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10);
        List items = new ArrayList(itemCapacity);

        for (PingHostEntry pairItem : (List<PingHostEntry>) entries) {
            String alias = pairItem.name;
            String host = pairItem.host;

            // Lookup is by host only, so changing a host's alias keeps its history, while changing
            // the host starts a new one.
            RingBuffer history = (RingBuffer) map1.get(host);
            if (history == null) {
                history = activity.getViewModel().createPingHistory();
            }

            PingInformation pingItem = new PingInformation(alias, host, history);
            items.add(pingItem);
        }

        // Items are built in the order of the incoming entries, so that order becomes the
        // adapter's order.
        adapter2.submitList(items);

        return kotlin.Unit.INSTANCE;
    }
}
