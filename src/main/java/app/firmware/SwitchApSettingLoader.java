/*
 * A coroutine body that fetches firmware info for the upgrade view model and posts it as a
 * NetworkFW to fwInfoData. It sets loading and runs SwitchApSettingCall through runEzmCatching,
 * which turns a thrown error into a result carrying the exception. A failure lowers the shared
 * retryCount and, while it stays above zero, relaunches a fresh loader on the IO dispatcher.
 * Loading is cleared only on success or once attempts run out.
 */
package app.firmware;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel;
import com.lorsara.util.ezmcloud.model.NetworkFW;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel$getSwitchApSetting$1", f = "NetworkFwUpgradeAdvanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class SwitchApSettingLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkFwUpgradeAdvanceViewModel viewModel;

    public SwitchApSettingLoader(NetworkFwUpgradeAdvanceViewModel view_model, Continuation c) {
        super(2, c);
        viewModel = view_model;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        return new SwitchApSettingLoader(viewModel, c);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke builds a new instance through create and runs invokeSuspend on it, not on this
        // one.
        SwitchApSettingLoader loader = (SwitchApSettingLoader) this.create(p1, (Continuation) p2);
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.viewModel.setLoading(true);
        EzmTaskResult result = EzmResultKt.runEzmCatching(new SwitchApSettingCall(viewModel));
        NetworkFwUpgradeAdvanceViewModel model = viewModel;
        if (result.isSuccess()) {
            JsonElement json = (JsonElement) result.getValue();
            // A success restores retryCount to 2. The next failure then leaves 1 and relaunches,
            // and a second leaves 0 and stops, giving two attempts.
            model.retryCount = 2;
            MutableLiveData infoData = (MutableLiveData) model.fwInfoData;
            NetworkFW networkFw = new Gson().fromJson(json, NetworkFW.class);
            // This runs on an IO thread, so postValue is used; setValue would throw off the main
            // thread.
            infoData.postValue(networkFw);
        }

        model = viewModel;
        Throwable th = result.exceptionOrNull();
        if (th != null) {

            th.printStackTrace();
            // GatewaySettingLoader decrements and resets this same field, so failures of either
            // loader shorten the other's retries.
            model.retryCount -= 1;
            // Retries while attempts remain
            if (model.retryCount > 0) {
                // The retry is a new coroutine and is not awaited. It keeps loading set, so this
                // one returns without clearing it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SwitchApSettingLoader(model, (Continuation) null));
                return Unit.INSTANCE;
            }

        }

        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

}
