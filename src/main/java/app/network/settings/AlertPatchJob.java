/*
 * Sends an edited alert setting in a coroutine and then decides whether saving may be enabled
 * again. pendingRequests counts requests in flight and is shared with DeleteNetworkJob, so saving
 * is re-enabled only by the job that brings the count to zero without an error. On success the
 * view model's alertSetting is cleared; on failure the exception text goes to errorMessage.
 */
package app.network.settings;

import com.lorsara.util.ezmcloud.model.NetworkAlertSetting;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import kotlin.ResultKt;

@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingViewModel$patchAlertApi$1", f = "TabNetworkSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class AlertPatchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkSettingsViewModel viewModel;
    public final NetworkAlertSetting alertSetting;

    public AlertPatchJob(NetworkSettingsViewModel viewModel, NetworkAlertSetting alertSetting, Continuation<? super AlertPatchJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.alertSetting = alertSetting;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        NetworkSettingsViewModel viewModel;
        ResultKt.throwOnFailure(input);
        this.viewModel.setLoading(true);
        // The counter is changed under the view model's lock, so concurrent patch jobs don't lose
        // an increment.
        synchronized (this.viewModel) {
            ++this.viewModel.pendingRequests;
        }
        EzmTaskResult result = EzmResultKt.runEzmCatching(new AlertPatchCall(this.viewModel, this.alertSetting));
        viewModel = this.viewModel;
        if (result.isSuccess()) {
            com.google.gson.JsonElement value = (com.google.gson.JsonElement) result.getValue();
            // alertSetting is cleared only after the server call succeeds; after a failure it is
            // left in place.
            viewModel.alertSetting = null;
        }

        viewModel = this.viewModel;
        Throwable error = result.exceptionOrNull();
        if (error != null) {
            // The posted errorMessage is not yet readable below, so the check there also tests
            // error to keep saving disabled.
            viewModel.errorMessage.postValue(error.toString());
            error.printStackTrace();
        }

        boolean finished;
        synchronized (this.viewModel) {
            --this.viewModel.pendingRequests;
            // The decrement and the zero test happen under one lock, so only one of several
            // overlapping jobs sees zero: with two patches in flight, the count goes from 2 to 1
            // (not finished) and then from 1 to 0 (finished).
            finished = this.viewModel.pendingRequests == 0;
        }
        // Once all requests are done without an error, saving is enabled again
        if (finished) {
            CharSequence message = this.viewModel.errorMessage.getValue();
            if (error == null && (message == null || message.length() == 0)) {
                this.viewModel.saveEnabledMutable.postValue(Boolean.TRUE);
            }
        }

        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AlertPatchJob(this.viewModel, this.alertSetting, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AlertPatchJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
