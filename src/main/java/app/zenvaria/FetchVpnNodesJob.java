/*
 * Coroutine body that loads the VPN node list for the peer view model. RequestVpnNodes makes the
 * blocking API call with the view model's org, gateway and device ids, runEzmCatching captures its
 * outcome, and on success Gson parses the JsonElement into VpnNodesList and the nodes go to the
 * view model's peers LiveData. Unlike the client job it never touches the loading flag and returns
 * the EzmTaskResult itself, so whoever runs the block receives success or failure.
 */
package app.zenvaria;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import cloud.ellazo.FitCloudApi;


import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.VpnNodeConfig;
import com.lorsara.util.ezmcloud.model.VpnNodesList;






import java.util.List;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;



@DebugMetadata(
        c = "com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaEnGeniusPeerViewModel$getGatewayVpnNodeListApi$2",
        f = "ZenvaRiaEnGeniusPeerViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class FetchVpnNodesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GatewayPeerViewModel viewModel;

    public static final class RequestVpnNodes extends Lambda implements Function0 {
        public final GatewayPeerViewModel viewModel;

        public RequestVpnNodes(GatewayPeerViewModel gatewayPeerViewModel) {
            super(0);
            this.viewModel = gatewayPeerViewModel;
        }

        @Override
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            GatewayPeerViewModel gatewayPeerViewModel = this.viewModel;
            // The call's remaining arguments are fixed constants, not view model state.
            return ezmClient.listVpnNodes(gatewayPeerViewModel.orgId, gatewayPeerViewModel.gatewayId, gatewayPeerViewModel.deviceId, false, 0, 30, "name", "+");
        }
    }

    public FetchVpnNodesJob(GatewayPeerViewModel gatewayPeerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = gatewayPeerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance tied to the new continuation.
        return (Continuation<Unit>) (Continuation) new FetchVpnNodesJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchVpnNodesJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value; a normal start passes Unit.
        ResultKt.throwOnFailure(obj);
        EzmTaskResult result = EzmResultKt.runEzmCatching(new RequestVpnNodes(this.viewModel));
        GatewayPeerViewModel gatewayPeerViewModel = this.viewModel;
        if (result.isSuccess()) {
            Object value = result.getValue();
            com.google.gson.JsonElement jsonElement = (com.google.gson.JsonElement) value;
            Object parsed = new Gson().fromJson(jsonElement, VpnNodesList.class);
            // A JSON null parses to null and is rejected here with an exception.
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(element, VpnNodesList::class.java)");
            List<VpnNodeConfig> vpnNodes = ((VpnNodesList) parsed).getVpnNodes();
            List list = vpnNodes;
            // A missing node list becomes an empty list so observers always get a list.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // Posted rather than set because this body is not guaranteed to run on the main
            // thread.
            gatewayPeerViewModel.peers.postValue(list);
        }
        result.exceptionOrNull();
        // Returned on both paths; on failure peers is left unchanged.
        return result;
    }
}
