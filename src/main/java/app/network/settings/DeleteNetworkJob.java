/*
 * Deletes the network in a coroutine, raising the view model's loading flag and pendingRequests
 * while the call runs. A successful call posts true to deleteEnabledMutable, and failures are
 * sorted by type and routed to either nameMutable or errorMessage. This job never re-enables
 * saving itself. While it holds pendingRequests above zero, a finishing AlertPatchJob sees a
 * non-zero count and leaves saving off.
 */
package app.network.settings;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import kotlin.ResultKt;

@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingViewModel$deleteNetwork$1", f = "TabNetworkSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteNetworkJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkSettingsViewModel viewModel;

    public DeleteNetworkJob(NetworkSettingsViewModel viewModel, Continuation<? super DeleteNetworkJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        NetworkSettingsViewModel viewModel;
        ResultKt.throwOnFailure(input);
        this.viewModel.setLoading(true);
        ++this.viewModel.pendingRequests;
        EzmTaskResult result = EzmResultKt.runEzmCatching(false, new DeleteNetworkCall(this.viewModel));
        viewModel = this.viewModel;
        if (result.isSuccess()) {
            com.google.gson.JsonElement value = (com.google.gson.JsonElement) result.getValue();
            viewModel.deleteEnabledMutable.postValue(Boolean.TRUE);
        }

        viewModel = this.viewModel;
        Throwable error = result.exceptionOrNull();
        if (error != null) {
            if (error instanceof ApiClientException) {
                // 406 is reported separately from other API errors
                if (((ApiClientException) error).getStatusCode() == 406) {
                    viewModel.nameMutable.postValue("406");
                } else {
                    // Any other API status posts only the server's error code, not the full
                    // exception text, and prints no stack trace.
                    viewModel.errorMessage.postValue(((ApiClientException) error).getErrorCode());
                }
            } else {
                // Errors that are not ApiClientException post their full toString() text, class
                // name included, and only these are printed here.
                viewModel.errorMessage.postValue(error.toString());
                error.printStackTrace();
            }
        }

        // Lowered before the loading flag clears, the reverse of the order of the two steps at the
        // start.
        --this.viewModel.pendingRequests;
        this.viewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteNetworkJob(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteNetworkJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
