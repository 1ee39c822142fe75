/*
 * Fetches the network's firmware upgrade information in a coroutine, parses the JSON reply into
 * NetworkFW with Gson and posts it to firmwareMutable. While the job runs, the view model's
 * loading flag is set and activeSaves is raised; the alert and network fetches use the same
 * counter. Errors from the call or from parsing are printed, and nothing is posted.
 */
package app.network.settings;

import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.NetworkFW;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import kotlin.ResultKt;

@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingViewModel$getFirmwareFromAPI$1", f = "TabNetworkSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class FirmwareFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkSettingsViewModel viewModel;

    public FirmwareFetchJob(NetworkSettingsViewModel viewModel, Continuation<? super FirmwareFetchJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        this.viewModel.setLoading(true);
        // Balanced by the decrement at the end; the catch around parsing keeps a malformed reply
        // from skipping that decrement.
        ++this.viewModel.activeSaves;
        EzmTaskResult result = EzmResultKt.runEzmCatching(new FirmwareFetchCall(this.viewModel));
        NetworkSettingsViewModel viewModel = this.viewModel;
        if (result.isSuccess()) {
            try {
                com.google.gson.JsonElement element = (com.google.gson.JsonElement) result.getValue();
                // Gson's result is posted without a null check, so a JSON null reply posts null to
                // firmwareMutable.
                NetworkFW firmware = new Gson().fromJson(element, NetworkFW.class);
                viewModel.firmwareMutable.postValue(firmware);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        // A failed call only prints its stack trace; no error message is posted, unlike in the
        // patch and delete jobs.
        Throwable error = result.exceptionOrNull();
        if (error != null) {
            error.printStackTrace();
        }

        --this.viewModel.activeSaves;
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FirmwareFetchJob(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FirmwareFetchJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
