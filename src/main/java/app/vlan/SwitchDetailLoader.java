/*
 * Replaces an entry of viewModel.pendingVlans with freshly fetched switch details. invokeSuspend
 * runs SwitchDetailCall through EzmResultKt.runEzmCatching. Only on success does it locate the
 * entry, parse the JSON into NetworkDeviceSwitch and store it. The EzmTaskResult itself is
 * returned rather than the parsed switch, so the caller learns whether the request worked.
 */
package app.vlan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/**
 * Fetches one switch by switchId and puts the result into pendingVlans at the index of the entry with
 * that id.
 */
@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortViewModel$getSwitchDeviceDetail$2", f = "VlanDetailDeviceAndPortViewModel.kt", l = {}, m = "invokeSuspend")
public final class SwitchDetailLoader extends SuspendLambda implements Function2<Object, Object, Object> {

  public final String switchId;
  public final DeviceAndPortViewModel viewModel;

  public SwitchDetailLoader(DeviceAndPortViewModel deviceAndPortViewModel, String switchId,
      Continuation<? super SwitchDetailLoader> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = deviceAndPortViewModel;
    this.switchId = switchId;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // A fresh instance per start, keeping the view model and the switch id.
    return (Continuation<Unit>) (Continuation) new SwitchDetailLoader(this.viewModel, this.switchId,
        (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object completion) {
    return ((SwitchDetailLoader) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when resumed with a failure, before any request is sent.
    ResultKt.throwOnFailure(obj);
    EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new SwitchDetailCall(this.viewModel,
        this.switchId));
    DeviceAndPortViewModel deviceAndPortViewModel = this.viewModel;
    String str = this.switchId;
    if (runEzmCatching.isSuccess()) {
      int index = 0;
      // Size is read once. The scan finds the first entry whose id equals switchId, and position stays
      // -1 if there is none.
      int size = deviceAndPortViewModel.pendingVlans.size();
      int position = -1;
      while (true) {
        // Example: ids ["a", "b", "b"] with switchId "b" stop at index 1, so only the first
        // duplicate is replaced.
        if (index >= size) {
          break;
        } else if (Intrinsics.areEqual(deviceAndPortViewModel.pendingVlans.get(index).id, str)) {
          position = index;
          break;
        } else {
          index++;
        }
      }
      // The response is parsed even when no entry matched; in that case nothing is stored.
      NetworkDeviceSwitch sw = new Gson().fromJson((JsonElement) runEzmCatching.getValue(), NetworkDeviceSwitch.class);

      if (position != -1) {
        // The entry is replaced in place, keeping the list's size and order.
        deviceAndPortViewModel.pendingVlans.set(position, sw);
      }
    }
    runEzmCatching.exceptionOrNull();
    // A failed request changes nothing in the list; the failure is visible only through this
    // returned result.
    return runEzmCatching;
  }
}
