package nw.general;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;

import java.util.List;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/* compiled from: NetworkGeneralSettingViewModel.kt */
public final class GatewayListRequest extends wj.i_2 implements ck.p_2 {
    /**
     * Coroutine body that fetches the network's gateway list and keeps the first gateway's id in
     * the view model.
     */
    public final NetworkGeneralSettingViewModel viewModel;

    public GatewayListRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel, uj.d_2 continuation) {
        super(2, continuation);
        this.viewModel = networkGeneralSettingViewModel;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new GatewayListRequest(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GatewayListRequest) (Object) create((um.a0_2) obj, (uj.d_2) obj2)).invokeSuspend(qj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a9.a_2.i2(obj);
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new GatewayListCall(this.viewModel));
        NetworkGeneralSettingViewModel networkGeneralSettingViewModel = this.viewModel;
        // Only a successful call updates previousValue; on failure it keeps its earlier value.
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            GatewayDeviceList gatewayDeviceList = new Gson().fromJson(jsonElement, GatewayDeviceList.class);
            List<GatewayDevice> gateways = gatewayDeviceList.gateways;
            GatewayDevice gatewayDevice;
            // Keeps the id of the first gateway, if there is one.
            networkGeneralSettingViewModel.previousValue = (gateways == null || (gatewayDevice = (GatewayDevice) rj.x_2.P2(0, gateways)) == null) ? null : gatewayDevice.id;
        }
        // Failures are only printed; this request passes no error text to the UI.
        Throwable th = runEzmCatching.exceptionOrNull();
        if (th != null) {
            th.printStackTrace();
        }
        // Loading is switched off after either outcome, once previousValue has been updated.
        this.viewModel.mutableLoading.setValue(Boolean.FALSE);
        return qj.p_2.a;
    }
}
