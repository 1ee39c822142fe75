/*
 * Loads the gateways of the view model's network as a list, in the same way ApListLoader loads
 * access points. invokeSuspend runs GatewayListCall through EzmResultKt.runEzmCatching and, on
 * success, parses the JSON value with Gson into GatewayDeviceList and returns its gateways. It has
 * no suspension point, writes no view model state and leaves the shared loading counter alone.
 */
package app.vlan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortViewModel$getGatewayListApi$2", f = "VlanDetailDeviceAndPortViewModel.kt", l = {}, m = "invokeSuspend")
public final class GatewayListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

  public final DeviceAndPortViewModel viewModel;

  public GatewayListLoader(DeviceAndPortViewModel deviceAndPortViewModel, Continuation<? super GatewayListLoader> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = deviceAndPortViewModel;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Builds a fresh instance for the given continuation, keeping only the view model.
    return (Continuation<Unit>) (Continuation) new GatewayListLoader(this.viewModel, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object completion) {
    return ((GatewayListLoader) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when resumed with a failure result, before any request is made.
    ResultKt.throwOnFailure(obj);
    ObjectRef gatewayList = new ObjectRef();
    // The empty list is the fallback both for a failed request and for a missing gateways field,
    // so the returned list is never null.
    List emptyList = EmptyList.INSTANCE;
    gatewayList.element = emptyList;
    EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new GatewayListCall(this.viewModel));
    if (runEzmCatching.isSuccess()) {
      List<GatewayDevice> gateways =
          new Gson().fromJson((JsonElement) runEzmCatching.getValue(), GatewayDeviceList.class).gateways;
      gatewayList.element = gateways != null ? gateways : emptyList;
    }
    // Callers cannot tell a failed request from a network with no gateways, because both return
    // the empty list.
    runEzmCatching.exceptionOrNull();
    return gatewayList.element;
  }
}
