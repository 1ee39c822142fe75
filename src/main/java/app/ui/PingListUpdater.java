/*
 * Applies a new list of ping hosts to the connectivity test screen. It limits the add button to
 * fewer than five hosts and saves the list as the device's default ping list. It then rebuilds the
 * adapter's rows so that each host keeps the responses already collected for it. The host string
 * is the key that links the incoming PingHostEntry items to the PingInformation rows already
 * shown.
 */
package app.ui;


import androidx.recyclerview.widget.ListAdapter;

import app.connectivity.ConnectivityViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity;
import app.util.RingBuffer;
import app.model.PingHostEntry;
import my.data.PingInformation;
import my.util.EzmUtils;
import databinding.ConnectivityTestBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PingListUpdater extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ConnectivityTestBinding connectivityTestBinding = this.activity.binding;
        if (connectivityTestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // No more than five hosts can be added.
        connectivityTestBinding.addPingButton.setAlpha(list.size() >= 5 ? 0.5f : 1.0f);
        ConnectivityTestBinding connectivityTestBinding2 = this.activity.binding;
        if (connectivityTestBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        connectivityTestBinding2.addPingButton.setEnabled(list.size() < 5);
        ConnectivityViewModel viewModel = this.activity.getViewModel();
        // The list is saved before the adapter is touched, keyed by the view model's context and
        // MAC, as a mutable copy of the incoming list.
        EzmUtils.setDefaultPingList(viewModel.getContext(), viewModel.getMac(), CollectionsKt.toMutableList(list));
        ListAdapter pingAdapter = this.activity.pingAdapter;
        if (pingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pingAdapter");
            throw null;
        }
        List currentList = pingAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "pingAdapter.currentList");
        // The map is sized from the number of rows now shown but never below 16. With three rows
        // the computed capacity is under 16, so 16 is used.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(currentList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Responses collected so far, by host, so they survive the list update.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = currentList.iterator();
        while (it.hasNext()) {
            PingInformation pingInformation = (PingInformation) it.next();
            // If two rows share a host, the later row's buffer replaces the earlier one in the
            // map.
            linkedHashMap.put(pingInformation.getHost(), pingInformation.getResponseList());
        }
        ListAdapter pingAdapter2 = this.activity.pingAdapter;
        if (pingAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pingAdapter");
            throw null;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Each element is cast to PingHostEntry, so any other type throws a ClassCastException.
        // Row order follows the new list, not the old one.
        for (PingHostEntry entry : (List<PingHostEntry>) list) {
            String host = entry.host;
            RingBuffer responses = (RingBuffer) linkedHashMap.get(host);
            // A host that was not shown before gets a fresh buffer from the view model. A host
            // kept from the old list reuses its buffer object, so its history carries over.
            if (responses == null) {
                responses = this.activity.getViewModel().newResponseSummary();
            }
            arrayList.add(new PingInformation(entry.name, host, responses));
        }
        // The adapter gets new PingInformation objects every time, even for hosts that did not
        // change.
        pingAdapter2.submitList(arrayList);
        return Unit.INSTANCE;
    }

    public final DolphinConnectivityTestActivity activity;

    public PingListUpdater(DolphinConnectivityTestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
