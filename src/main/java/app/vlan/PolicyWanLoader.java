/*
 * Fetches the network's gateway WAN settings and caches them in viewModel.gatewayWan. When a value
 * is already cached, the body returns at once. Otherwise it raises the shared inFlight counter,
 * posts loading, runs PolicyWanCall through EzmResultKt.runEzmCatching and stores the Gson-parsed
 * NetworkWideGatewayWan on success. The counter is lowered afterwards, and loading is turned off
 * only when it reaches zero, so overlapping LAN and WAN loads share one loading state.
 */
package app.vlan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayWan;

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

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortViewModel$getPolicyWanApi$2", f = "VlanDetailDeviceAndPortViewModel.kt", l = {}, m = "invokeSuspend")
public final class PolicyWanLoader extends SuspendLambda implements Function2<Object, Object, Object> {

  public final DeviceAndPortViewModel viewModel;

  public PolicyWanLoader(DeviceAndPortViewModel deviceAndPortViewModel,
      Continuation<? super PolicyWanLoader> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = deviceAndPortViewModel;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new PolicyWanLoader(this.viewModel, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object completion) {
    return ((PolicyWanLoader) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // Returning before the increment leaves the counter untouched on cached runs.
    if (this.viewModel.gatewayWan != null) {
      return Unit.INSTANCE;
    }
    this.viewModel.inFlight++;
    this.viewModel.mutableLoading.postValue(Boolean.TRUE);
    EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new PolicyWanCall(this.viewModel));
    DeviceAndPortViewModel deviceAndPortViewModel = this.viewModel;
    // On failure gatewayWan stays null, so the next run repeats the request.
    if (runEzmCatching.isSuccess()) {
      deviceAndPortViewModel.gatewayWan =
          new Gson().fromJson((JsonElement) runEzmCatching.getValue(), NetworkWideGatewayWan.class);
    }
    runEzmCatching.exceptionOrNull();
    this.viewModel.inFlight--;
    // Example: a LAN load that is still running holds the counter at 1 after this decrement, so
    // false is not posted yet.
    if (this.viewModel.inFlight == 0) {
      this.viewModel.mutableLoading.postValue(Boolean.FALSE);
    }
    return Unit.INSTANCE;
  }
}
