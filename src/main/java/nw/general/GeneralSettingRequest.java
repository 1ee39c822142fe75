package nw.general;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkGeneralConfig;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/* compiled from: NetworkGeneralSettingViewModel.kt */
public final class GeneralSettingRequest extends wj.i_2 implements ck.p_2 {
    /**
     * Coroutine body that loads the network's general settings and publishes them through
     * mutableConfig.
     */
    public final NetworkGeneralSettingViewModel viewModel;

    public GeneralSettingRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel, uj.d_2 continuation) {
        super(2, continuation);
        this.viewModel = networkGeneralSettingViewModel;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new GeneralSettingRequest(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GeneralSettingRequest) (Object) create((um.a0_2) obj, (uj.d_2) obj2)).invokeSuspend(qj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a9.a_2.i2(obj);
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new GeneralSettingCall(this.viewModel));
        NetworkGeneralSettingViewModel networkGeneralSettingViewModel = this.viewModel;
        // Only a successful response replaces the config; a failed call leaves the previous value
        // in place.
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            NetworkGeneralConfig networkGeneralConfig = new Gson().fromJson(jsonElement, NetworkGeneralConfig.class);
            networkGeneralSettingViewModel.mutableConfig.setValue(networkGeneralConfig);
        }
        Throwable th = runEzmCatching.exceptionOrNull();
        if (th != null) {
            th.printStackTrace();
        }
        // Loading is switched off after either outcome, after any new config has been published.
        this.viewModel.mutableLoading.setValue(Boolean.FALSE);
        return qj.p_2.a;
    }
}
