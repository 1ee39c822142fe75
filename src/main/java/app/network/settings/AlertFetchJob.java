/*
 * Loads the network's alert settings in a coroutine. It marks the view model busy and runs
 * AlertFetchCall through runEzmCatching. A successful JSON reply is parsed into
 * NetworkAlertSetting with Gson and posted to alertMutable, and then the busy markers are undone.
 * Failures are only printed, so observers of alertMutable see nothing new when the call or the
 * parsing fails.
 */
package app.network.settings;

import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.NetworkAlertSetting;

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

@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingViewModel$getAlertFromAPI$1", f = "TabNetworkSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class AlertFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkSettingsViewModel viewModel;

    public AlertFetchJob(NetworkSettingsViewModel viewModel, Continuation<? super AlertFetchJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // Rethrows if the coroutine was resumed with a failed Kotlin Result; otherwise the body
        // runs straight through with no suspension point.
        ResultKt.throwOnFailure(input);
        this.viewModel.setLoading(true);
        // activeSaves is raised here and lowered at the end; a parse failure still reaches the
        // decrement because the catch below absorbs it.
        ++this.viewModel.activeSaves;
        EzmTaskResult result = EzmResultKt.runEzmCatching(new AlertFetchCall(this.viewModel));
        boolean succeeded = result.isSuccess();
        NetworkSettingsViewModel viewModel = this.viewModel;
        if (succeeded) {
            try {
                com.google.gson.JsonElement element = (com.google.gson.JsonElement) result.getValue();
                Object parsed = new Gson().fromJson(element, NetworkAlertSetting.class);
                // Gson returns null for a JSON null element; this check then throws a
                // RuntimeException, which the catch absorbs, so null is never posted.
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(element,\u2026AlertSetting::class.java)");
                NetworkAlertSetting setting = (NetworkAlertSetting) parsed;
                viewModel.getClass();
                viewModel.alertMutable.postValue(setting);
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
        return (Continuation<Unit>) (Continuation) new AlertFetchJob(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AlertFetchJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
