/*
 * Coroutine body that the client VPN view model launches on the IO dispatcher to load its client
 * list. It wraps the blocking API call from RequestClientVpnStatistics in runEzmCatching, parses
 * the returned JsonElement with Gson into ClientVpnList, and posts the clients to the view model.
 * After success or failure alike it posts false to the loading flag. It never suspends, so the
 * whole job runs in one invokeSuspend pass.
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
import com.lorsara.util.ezmcloud.model.ClientVpnList;
import com.lorsara.util.ezmcloud.model.GatewayClientVpnConfig;






import java.util.List;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;



@DebugMetadata(
        c = "com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaVpnClientViewModel$getStatisticsClientVpn$1",
        f = "ZenvaRiaVpnClientViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class FetchClientVpnJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GatewayClientVpnViewModel viewModel;

    // Blocking call to the cloud API using the view model's org, gateway and network ids;
    // runEzmCatching runs it and captures its outcome.
    public static final class RequestClientVpnStatistics extends Lambda implements Function0 {
        public final GatewayClientVpnViewModel viewModel;

        public RequestClientVpnStatistics(GatewayClientVpnViewModel gatewayClientVpnViewModel) {
            super(0);
            this.viewModel = gatewayClientVpnViewModel;
        }

        @Override
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            GatewayClientVpnViewModel gatewayClientVpnViewModel = this.viewModel;
            return ezmClient.getVpnClientStatistics(gatewayClientVpnViewModel.orgId, gatewayClientVpnViewModel.gatewayId, gatewayClientVpnViewModel.networkId);
        }
    }

    public FetchClientVpnJob(GatewayClientVpnViewModel gatewayClientVpnViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = gatewayClientVpnViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the new continuation, as SuspendLambda
        // requires.
        return (Continuation<Unit>) (Continuation) new FetchClientVpnJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates that fresh instance and runs its body directly with Unit as the resume value.
        return ((FetchClientVpnJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure; on a normal start it is Unit and this
        // passes.
        ResultKt.throwOnFailure(obj);
        EzmTaskResult result = EzmResultKt.runEzmCatching(new RequestClientVpnStatistics(this.viewModel));
        GatewayClientVpnViewModel gatewayClientVpnViewModel = this.viewModel;
        if (result.isSuccess()) {
            Object value = result.getValue();
            com.google.gson.JsonElement jsonElement = (com.google.gson.JsonElement) value;
            Object parsed = new Gson().fromJson(jsonElement, ClientVpnList.class);
            // Gson returns null for a JSON null, which this check turns into an exception.
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(element,\u2026lientVpnList::class.java)");
            List<GatewayClientVpnConfig> clients = ((ClientVpnList) parsed).getClients();
            List list = clients;
            // A response with no clients field gives an empty list, so observers show the empty
            // view instead of receiving null.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // postValue is needed because this runs on an IO thread; it hands the value to the
            // main thread.
            gatewayClientVpnViewModel.clients.postValue(list);
        }
        result.exceptionOrNull();
        // Cleared on both paths, so the loading view hides even when the request fails.
        this.viewModel.loading.postValue(false);
        return Unit.INSTANCE;
    }
}
