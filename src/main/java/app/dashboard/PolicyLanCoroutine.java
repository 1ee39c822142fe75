/*
 * Coroutine body that loads the network's gateway LAN list for a VlanDetailViewModel and posts it
 * to gatewayLanMutable. It shares the view model's pendingRequests counter with
 * VlanFetchCoroutine. loadingMutable turns true when either coroutine starts and false only when
 * the last running one ends. The body never suspends; it runs to completion and returns Unit.
 */
package app.dashboard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLanList;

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

// coroutine for populating gateway lan data
@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$getPolicyLanApi$2", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PolicyLanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VlanDetailViewModel viewModel;

    public PolicyLanCoroutine(VlanDetailViewModel vlanDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vlanDetailViewModel;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Example: once both coroutines have started, the counter is 2. The first to finish drops
        // it to 1 and loading stays on; the second drops it to 0 and posts false.
        viewModel.pendingRequests++;
        viewModel.loadingMutable.postValue(Boolean.TRUE);
        VlanDetailViewModel vm = viewModel;
        // runEzmCatching stores an exception from listGatewayLans in the result instead of
        // throwing it. A failed call therefore skips the post but still reaches the decrement
        // below.
        EzmTaskResult gatewayLanApiCall = EzmResultKt.runEzmCatching((Function0) new Function0<Object>() {
            @Override
            public Object invoke() {
                return EzmUtils.getEzmClient()
                        .listGatewayLans(vm.orgId, vm.hvId, vm.networkId);
            }
        });
        VlanDetailViewModel vlanViewModel = this.viewModel;
        if (gatewayLanApiCall.isSuccess()) {
            NetworkWideGatewayLanList lanList = new Gson().fromJson((JsonElement) gatewayLanApiCall.getValue(), NetworkWideGatewayLanList.class);
            // Gson returns null for a JSON null, and then null is posted instead of a list.
            vlanViewModel.gatewayLanMutable.postValue(lanList != null ? lanList.getLanList() : null);
        }
        gatewayLanApiCall.exceptionOrNull();
        VlanDetailViewModel vm1 = this.viewModel;
        vm1.pendingRequests--;
        if (vm1.pendingRequests == 0) {
            this.viewModel.loadingMutable.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the same view model and runs its body
        // directly.
        return ((PolicyLanCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PolicyLanCoroutine(this.viewModel, (Continuation) continuation);
    }
}
