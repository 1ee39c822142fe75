/*
 * Coroutine body that creates a new gateway LAN from a LanConfig and reports the result through
 * the view model. It calls createGatewayLan with the view model's orgId, hvId and networkId,
 * records an empty errorMessage on success or the exception text on failure, and finally posts
 * false to loading. No lanId is passed here, since the LAN does not exist yet.
 */
package app.gateway.events;

import com.lorsara.util.ezmcloud.model.LanConfig;

import my.util.EzmUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingViewModel$postInterfaceLansApi$1", f = "GatewayLanSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class PostInterfaceLansContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GatewayLanSettingViewModel viewModel;
    public final LanConfig config;

    // completion is resumed when the body finishes; viewModel and config are the captured
    // arguments reused by create.
    public PostInterfaceLansContinuation(GatewayLanSettingViewModel viewModel, LanConfig config, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {

        // A new instance is built for each start, carrying the same view model and config.
        return (Continuation<Unit>) (Continuation) new PostInterfaceLansContinuation(viewModel, config, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // Builds a fresh instance for the given scope and runs its body straight away.
        return ((PostInterfaceLansContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, before the server call.
        kotlin.ResultKt.throwOnFailure(obj);
        GatewayLanSettingViewModel viewModel = this.viewModel;
        String str;

        try {
            final LanConfig config = this.config;
            final GatewayLanSettingViewModel lanViewModel = this.viewModel;
            // The call runs inline with no suspension. invokeSuspend always returns Unit.INSTANCE.
            EzmUtils.getEzmClient().createGatewayLan(lanViewModel.orgId, lanViewModel.hvId, lanViewModel.networkId, config);
            str = "";

        } catch (Exception e) {
            // A null exception message becomes the text null, so any failure leaves errorMessage
            // non-empty.
            str = String.valueOf(e.getMessage());
        }

        viewModel.getClass();
        // errorMessage is written before loading is posted, so observers of loading can read the
        // result.
        viewModel.errorMessage = str;
        this.viewModel.loading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
