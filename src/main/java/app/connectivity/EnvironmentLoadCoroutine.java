/*
 * Loads the network topology once for the view model and fills in its device fields. It fetches
 * the topology as JSON through the EZM client, parses it with Gson into a list of Topology, finds
 * the entry whose id equals the device id and then looks up that entry's parent in the same list.
 * Results are sent with postValue because the work runs on a background dispatcher. The body never
 * suspends, so invokeSuspend runs from top to bottom in one call.
 */
package app.connectivity;

import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.Topology;

import java.util.Iterator;
import java.util.List;

import my.util.EzmUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagListViewModel$getEnvironment$1", f = "DiagListViewModel.kt", l = {}, m = "invokeSuspend")
public final class EnvironmentLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DiagListViewModel viewModel;

    // The TypeToken subclass keeps the generic list type at runtime, so Gson builds Topology
    // elements instead of untyped maps.
    public static final class TopologyListType extends com.google.gson.reflect.TypeToken<List<? extends Topology>> {
    }

    public EnvironmentLoadCoroutine(DiagListViewModel diagListViewModel, kotlin.coroutines.Continuation<? super EnvironmentLoadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = diagListViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EnvironmentLoadCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EnvironmentLoadCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work begins.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // The fetch is a blocking call on the default dispatcher. Any exception from it, from
            // parsing or from the lookups falls into the catch, leaves the device fields unset and
            // is only printed.
            com.google.gson.JsonElement response = EzmUtils.getEzmClient().getTopology(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId);
            Object parsed = new Gson().fromJson(response, new TopologyListType().getType());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(response\u2026ist<Topology>>() {}.type)");
            Iterable<Topology> iterable = (List) parsed;
            DiagListViewModel diagListViewModel = this.viewModel;
            Iterator it = iterable.iterator();
            Topology topology;
            // Linear search for the first entry carrying the device's id; if ids repeat, the first
            // match wins.
            while (true) {
                if (!it.hasNext()) {
                    topology = null;
                    break;
                }
                topology = (Topology) it.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(topology.id, diagListViewModel.deviceId)) {
                    break;
                }
            }
            // When the device is absent, this return still runs the finally block, so loading is
            // marked done while every other field stays unset.
            if (topology == null) {
                return kotlin.Unit.INSTANCE;
            }
            this.viewModel.hasParentState.postValue(Boolean.valueOf(topology.hasParent()));
            // The parent is searched in the same parsed list, matched by the id from getParentId.
            if (topology.hasParent()) {
                Iterator it2 = iterable.iterator();
                Topology parent;
                while (true) {
                    if (!it2.hasNext()) {
                        parent = null;
                        break;
                    }
                    parent = (Topology) it2.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(parent.id, topology.getParentId())) {
                        break;
                    }
                }
                // If the parent id is not in the list, the parent name and IP are left unset.
                if (parent != null) {
                    this.viewModel.parentNameState.postValue(parent.name);
                    this.viewModel.parentIpState.postValue(parent.getIP());
                }
            }
            this.viewModel.deviceNameState.postValue(topology.name);
            // Entries whose type is exactly "ap" show their LAN IP, and any other type shows
            // getIP.
            this.viewModel.ipAddressState.postValue(kotlin.jvm.internal.Intrinsics.areEqual(topology.type, "ap") ? topology.getLanIP() : topology.getIP());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Loading is reported as finished on every path
            this.viewModel.loadingState.postValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
