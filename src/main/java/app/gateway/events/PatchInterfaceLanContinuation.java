/*
 * Coroutine body that sends an edited LAN to the server and reports the outcome through the view
 * model. It calls updateGatewayLan with the view model's orgId, hvId, networkId and lanId and the
 * captured LAN. It then stores an empty errorMessage on success or the exception text on failure,
 * and posts false to saving. An observer of saving can therefore read errorMessage once saving
 * turns false.
 */
package app.gateway.events;

import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan;

import my.util.EzmUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingViewModel$patchInterfaceLanApi$1", f = "GatewayLanSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchInterfaceLanContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GatewayLanSettingViewModel viewModel;
    public final NetworkWideGatewayLan lan;

    // completion is the continuation resumed when the body ends; the view model and LAN are the
    // values the coroutine captured.
    public PatchInterfaceLanContinuation(GatewayLanSettingViewModel gatewayLanSettingViewModel, NetworkWideGatewayLan networkWideGatewayLan, Continuation completion) {
        super(2, completion);
        this.viewModel = gatewayLanSettingViewModel;
        this.lan = networkWideGatewayLan;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start of the coroutine gets a fresh instance that carries the same view model and
        // LAN.
        return (Continuation<Unit>) (Continuation) new PatchInterfaceLanContinuation(this.viewModel, this.lan, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((PatchInterfaceLanContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result before the body ran.
        kotlin.ResultKt.throwOnFailure(obj);
        GatewayLanSettingViewModel gatewayLanSettingViewModel = this.viewModel;
        String message = null;
        try {
            NetworkWideGatewayLan lan = this.lan;
            GatewayLanSettingViewModel viewModel = this.viewModel;
            EzmUtils.getEzmClient().updateGatewayLan(viewModel.orgId, viewModel.hvId, viewModel.networkId, viewModel.lanId, lan);
            // An empty string marks success.
            message = "";

        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text null, so a failure never
            // leaves errorMessage empty.
            message = String.valueOf(e.getMessage());
        }

        gatewayLanSettingViewModel.getClass();
        // errorMessage is assigned before saving is posted, so it already holds the outcome when
        // observers of saving run.
        gatewayLanSettingViewModel.errorMessage = message;
        this.viewModel.saving.postValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }
}
