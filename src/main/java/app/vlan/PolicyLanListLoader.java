/*
 * Picks the gateway LAN that serves the view model's VLAN and stores it in viewModel.gatewayLan,
 * where PolicyLanCall later reads it. invokeSuspend raises the shared inFlight counter and posts
 * loading. It then runs PolicyLanListCall through EzmResultKt.runEzmCatching, parses the list with
 * Gson and takes the first matching LAN. Next it walks the device's LAN interfaces for the one
 * whose id equals the chosen LAN's id. Finally it lowers the counter and turns loading off only
 * when no other request is running. invoke returns an empty string once the body has run.
 */
package app.vlan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceInfo;
import com.lorsara.util.ezmcloud.model.GatewayInterface;
import com.lorsara.util.ezmcloud.model.GatewayLan;
import com.lorsara.util.ezmcloud.model.LanInfo;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLanList;
import com.lorsara.util.ezmcloud.model.VlanConfig;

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

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortViewModel$getPolicyLanListApi$2", f = "VlanDetailDeviceAndPortViewModel.kt", l = {}, m = "invokeSuspend")
public final class PolicyLanListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

  // The gateway whose LAN interfaces are searched; it is read, not changed.
  public final GatewayDevice device;
  public final DeviceAndPortViewModel viewModel;

  public PolicyLanListLoader(DeviceAndPortViewModel deviceAndPortViewModel,
      GatewayDevice gatewayDevice, Continuation<? super PolicyLanListLoader> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = deviceAndPortViewModel;
    this.device = gatewayDevice;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new PolicyLanListLoader(this.viewModel, this.device,
        (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object completion) {
    ((PolicyLanListLoader) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    return "";
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // The counter is shared with PolicyLanLoader and PolicyWanLoader, and the decrement at the end
    // of this body pairs with this increment.
    this.viewModel.inFlight++;
    this.viewModel.mutableLoading.postValue(Boolean.TRUE);
    EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new PolicyLanListCall(this.viewModel));
    DeviceAndPortViewModel deviceAndPortViewModel = this.viewModel;
    if (runEzmCatching.isSuccess()) {
      NetworkWideGatewayLanList lanConfig =
          new Gson().fromJson((JsonElement) runEzmCatching.getValue(), NetworkWideGatewayLanList.class);
      GatewayLan matchedLan = null;
      Iterable lanList;
      if (lanConfig != null && (lanList = lanConfig.getLanList()) != null) {
        // VLAN 1 is served by the default LAN; other LANs match by their VLAN id
        for (Object item : lanList) {
          GatewayLan lan = (GatewayLan) item;
          // Example: with vlanId "20", a default LAN whose VLAN id is "1" fails both tests, and a
          // later LAN with VLAN id "20" is taken. With vlanId "1", the default LAN wins even if it
          // has no VLAN config.
          boolean matches = Intrinsics.areEqual(deviceAndPortViewModel.vlanId, "1")
              && Intrinsics.areEqual(lan.isDefault(), Boolean.TRUE);
          if (!matches) {
            VlanConfig vlanConfig = lan.getVlanConfig();
            // A LAN with no VLAN config compares null here, which matches only when vlanId is
            // itself null.
            matches = Intrinsics.areEqual(vlanConfig != null ? vlanConfig.getId() : null,
                deviceAndPortViewModel.vlanId);
          }
          if (matches) {
            matchedLan = lan;
            break;
          }
        }
      }
      // After a successful request the field is overwritten, with null when nothing matched; after
      // a failed one it keeps its earlier value.
      deviceAndPortViewModel.gatewayLan = matchedLan;
    }
    runEzmCatching.exceptionOrNull();
    GatewayDeviceInfo information = this.device.information;
    if (information != null) {
      LanInfo lanInfo = information.getLan_info();
      if (lanInfo != null) {
        Iterable interfaces = lanInfo.interfaces;
        if (interfaces != null) {
          GatewayInterface lanInterface = null;
          for (Object item : interfaces) {
            GatewayInterface gatewayInterface = (GatewayInterface) item;
            GatewayLan gatewayLan = deviceAndPortViewModel.gatewayLan;
            // If no LAN was chosen, each interface id is compared with null.
            if (Intrinsics.areEqual(gatewayInterface.id, gatewayLan != null ? gatewayLan.getId() : null)) {
              lanInterface = gatewayInterface;
              break;
            }
          }
        }
      }
    }

    this.viewModel.inFlight--;
    // Example: with two loaders running, the counter goes from 2 to 1 here and loading stays on;
    // the last one to finish takes it to 0 and posts false.
    if (this.viewModel.inFlight == 0) {
      this.viewModel.mutableLoading.postValue(Boolean.FALSE);
    }
    return "";
  }
}
