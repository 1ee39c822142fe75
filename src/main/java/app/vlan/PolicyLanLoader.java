/*
 * Fetches the full configuration of the LAN chosen in viewModel.gatewayLan and caches it in
 * viewModel.gatewayLanConfig. If a configuration is already cached, the body returns at once.
 * Otherwise it raises the shared inFlight counter, posts loading, runs PolicyLanCall through
 * EzmResultKt.runEzmCatching and stores the Gson-parsed NetworkWideGatewayLan on success. A failed
 * request leaves the cache null, so the next run tries again. PolicyLanListLoader has to run
 * first, since PolicyLanCall reads gatewayLan.
 */
package app.vlan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortViewModel$getPolicyLanApi$2", f = "VlanDetailDeviceAndPortViewModel.kt", l = {}, m = "invokeSuspend")
public final class PolicyLanLoader extends SuspendLambda implements Function2<Object, Object, Object> {

  public final DeviceAndPortViewModel viewModel;

  public PolicyLanLoader(DeviceAndPortViewModel deviceAndPortViewModel,
      Continuation<? super PolicyLanLoader> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = deviceAndPortViewModel;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // A fresh instance per start, bound to the new continuation.
    return (Continuation<Unit>) (Continuation) new PolicyLanLoader(this.viewModel, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object completion) {
    return ((PolicyLanLoader) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // A cached config returns before the counter is touched, so the loading state is left as it
    // was.
    if (this.viewModel.gatewayLanConfig != null) {
      return Unit.INSTANCE;
    }
    // Loading stays shown until every running request has finished
    this.viewModel.inFlight++;
    this.viewModel.mutableLoading.postValue(Boolean.TRUE);
    EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new PolicyLanCall(this.viewModel));
    DeviceAndPortViewModel deviceAndPortViewModel = this.viewModel;
    if (runEzmCatching.isSuccess()) {
      deviceAndPortViewModel.gatewayLanConfig =
          new Gson().fromJson((JsonElement) runEzmCatching.getValue(), NetworkWideGatewayLan.class);
    }
    runEzmCatching.exceptionOrNull();
    // Decrements even when the request failed, keeping the counter balanced with the increment
    // above.
    this.viewModel.inFlight--;
    if (this.viewModel.inFlight == 0) {
      this.viewModel.mutableLoading.postValue(Boolean.FALSE);
    }
    return Unit.INSTANCE;
  }
}
