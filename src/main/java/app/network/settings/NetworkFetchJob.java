/*
 * Loads the network's configuration in a coroutine: the loading flag and activeSaves are raised,
 * and NetworkFetchCall runs through runEzmCatching. A successful reply is parsed with Gson into
 * NetworkConfig and posted to configMutable. activeSaves and the flag are restored after a failed
 * call or a failed parse as well, because parse failures are caught and call failures are only
 * printed.
 */
package app.network.settings;

import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.NetworkConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import kotlin.ResultKt;

@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingViewModel$getNetworkFromAPI$1", f = "TabNetworkSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class NetworkFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkSettingsViewModel viewModel;

    public NetworkFetchJob(NetworkSettingsViewModel viewModel, Continuation<? super NetworkFetchJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // A failed Result passed in is rethrown before any state changes, so in that case the
        // counter and the flag are untouched.
        ResultKt.throwOnFailure(input);
        this.viewModel.setLoading(true);
        ++this.viewModel.activeSaves;
        EzmTaskResult result = EzmResultKt.runEzmCatching(new NetworkFetchCall(this.viewModel));
        NetworkSettingsViewModel viewModel = this.viewModel;
        if (result.isSuccess()) {
            try {
                com.google.gson.JsonElement element = (com.google.gson.JsonElement) result.getValue();
                Object parsed = new Gson().fromJson(element, NetworkConfig.class);
                // A JSON null makes Gson return null; this check then throws, the catch prints the
                // exception, and nothing is posted to configMutable.
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(element,\u2026etworkConfig::class.java)");
                NetworkConfig config = (NetworkConfig) parsed;
                viewModel.getClass();
                viewModel.configMutable.postValue(config);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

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
        // create ignores its value argument and builds a fresh job bound to the same view model;
        // invoke then runs that copy, not this instance.
        return (Continuation<Unit>) (Continuation) new NetworkFetchJob(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NetworkFetchJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
