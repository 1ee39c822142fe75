/*
 * Coroutine body that deletes the named LAN interfaces through the cloud client, using the view
 * model's organisation, site and network IDs. It reports back by setting errorMessage and posting
 * false to deleteLoading. invoke builds a fresh instance with create and runs invokeSuspend at
 * once. The body has no suspension point, so the delete call runs to its end within that one call.
 */
package app.gateway.events;

import cloud.ellazo.FitCloudApi;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import my.util.EzmUtils;

import kotlin.ResultKt;

@DebugMetadata(
        c = "com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingViewModel$deleteInterfaceLansApi$1",
        f = "GatewayLanSettingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteInterfaceLansCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List<String> interfaceNames;
    public final GatewayLanSettingViewModel viewModel;

    public DeleteInterfaceLansCoroutine(GatewayLanSettingViewModel viewModel, List<String> interfaceNames, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.interfaceNames = interfaceNames;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new DeleteInterfaceLansCoroutine(this.viewModel, interfaceNames, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteInterfaceLansCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        GatewayLanSettingViewModel viewModel = this.viewModel;
        String message;

        try {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            GatewayLanSettingViewModel viewModel2 = this.viewModel;
            ezmClient.deleteGatewayLans(viewModel2.orgId, viewModel2.siteId, viewModel2.networkId, interfaceNames);
            // An empty message marks success.
            message = "";

        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so a failure
            // never leaves the empty success value.
            message = String.valueOf(e.getMessage());
        }

        // errorMessage is set before deleteLoading is posted, so an observer reacting to the false
        // value finds the outcome already stored.
        viewModel.errorMessage = message;
        this.viewModel.deleteLoading.postValue(Boolean.valueOf(false));
        return Unit.INSTANCE;
    }
}
