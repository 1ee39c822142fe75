/*
 * Loads the network's gateways in a coroutine and keeps the first one's id on the view model.
 * invokeSuspend runs a GatewayListCall through runEzmCatching, parses a successful JSON reply into
 * GatewayDeviceList with Gson, stores the id in gatewayId, prints the stack trace of any failure,
 * and then posts false to mutableLoading. create builds a fresh instance bound to the same view
 * model for each run, and invoke chains create and invokeSuspend.
 */
package nw.general;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;

import java.util.List;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/* compiled from: NetworkGeneralSettingViewModel.kt */
public final class GatewayListRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NetworkGeneralSettingViewModel viewModel;

    public GatewayListRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel) {
        // The one-argument form leaves the continuation null.
        this(networkGeneralSettingViewModel, null);
    }

    public GatewayListRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = networkGeneralSettingViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GatewayListRequest(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast and is not used; the Unit passed to invokeSuspend is the resume
        // value that throwOnFailure checks.
        return ((GatewayListRequest) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any request is made.
        kotlin.ResultKt.throwOnFailure(obj);
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new GatewayListCall(this.viewModel));
        NetworkGeneralSettingViewModel networkGeneralSettingViewModel = this.viewModel;
        // Only a successful call updates gatewayId; on failure it keeps its earlier value.
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            GatewayDeviceList gatewayDeviceList = new Gson().fromJson(jsonElement, GatewayDeviceList.class);
            List<GatewayDevice> gateways = gatewayDeviceList.gateways;
            // For example, gateways [A, B] gives A's id, while an empty or null list gives null.
            GatewayDevice gatewayDevice;
            // Keeps the id of the first gateway, if there is one.
            networkGeneralSettingViewModel.gatewayId = (gateways == null || (gatewayDevice = kotlin.collections.CollectionsKt.getOrNull(gateways,0)) == null) ? null : gatewayDevice.id;
        }
        Throwable th = runEzmCatching.exceptionOrNull();
        if (th != null) {
            th.printStackTrace();
        }
        // Loading is switched off after either outcome, once gatewayId has been updated.
        this.viewModel.mutableLoading.postValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
