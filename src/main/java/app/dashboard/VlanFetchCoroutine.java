/*
 * Coroutine body that loads the network's VLAN list for a VlanDetailViewModel and posts it to
 * vlanListMutable. It shares the pendingRequests counter and the loadingMutable flag with
 * PolicyLanCoroutine. It does not suspend: it makes the call, posts the list, updates the counter
 * and returns Unit.
 */
package app.dashboard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

// coroutine for populating vlan list data
@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$getPolicyVlanApi$2", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class VlanFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VlanDetailViewModel viewModel;

    public VlanFetchCoroutine(VlanDetailViewModel vlanDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vlanDetailViewModel;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        viewModel.pendingRequests++;
        viewModel.loadingMutable.postValue(Boolean.TRUE);
        VlanDetailViewModel vm = viewModel;
        // runEzmCatching turns an exception from listVlans into a failed result. On failure
        // nothing is posted, but the counter is still decremented.
        EzmTaskResult vlansApiResult = EzmResultKt.runEzmCatching((Function0) new Function0<Object>() {
            @Override
            public Object invoke() {
                return EzmUtils.getEzmClient()
                        .listVlans(vm.orgId, vm.hvId, vm.networkId, 4094, false);
            }
        });
        VlanDetailViewModel vlanViewModel = this.viewModel;
        if (vlansApiResult.isSuccess()) {
            JsonElement element = (JsonElement) vlansApiResult.getValue();
            // Only the "vlans" member is deserialised, using a TypeToken because a generic List
            // type cannot be given as a Class. This parsing runs outside runEzmCatching, so a
            // reply that is not a JSON object throws here. A missing "vlans" member makes Gson
            // return null, and that null is posted.
            Object parsed = new Gson().fromJson(element.getAsJsonObject().get("vlans"), new TypeToken<List<? extends NetworkVLAN>>() {
            }.getType());
            List<NetworkVLAN> vlans = (List<NetworkVLAN>) parsed;
            vlanViewModel.vlanListMutable.postValue(vlans);
        }
        vlansApiResult.exceptionOrNull();
        VlanDetailViewModel vm1 = this.viewModel;
        vm1.pendingRequests--;
        // Loading goes false only when this was the last running request. For example, a count of
        // 2 after both coroutines start drops to 1 here and leaves loading on.
        if (vm1.pendingRequests == 0) {
            this.viewModel.loadingMutable.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((VlanFetchCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new VlanFetchCoroutine(this.viewModel, (Continuation) continuation);
    }
}
