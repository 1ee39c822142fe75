/*
 * Runs one client VPN update for ClientVpnViewModel and records the outcome on it. invokeSuspend
 * sends the config through PatchRequest inside runEzmCatching. On success it clears errorMessage
 * and posts null to _vpnConfigResult; on failure it turns the exception into a readable
 * errorMessage. Both paths end by posting false to _patchInProgress after errorMessage is written,
 * so an observer of patchInProgress can read the outcome from errorMessage. create and invoke
 * build a fresh instance with the same view model and config for each run.
 */
package app.gateway.events;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorsara.util.ezmcloud.model.ClientVpnConfig;
import com.lorsara.util.ezmcloud.model.StatusCode;

import cloud.ellazo.FitCloudApi;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnViewModel$patchClientVpnApi$1", f = "ClientVpnViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchClientVpnContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final ClientVpnConfig config;
    public final ClientVpnViewModel viewModel;

    public PatchClientVpnContinuation(ClientVpnViewModel viewModel, ClientVpnConfig config, kotlin.coroutines.Continuation<? super PatchClientVpnContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PatchClientVpnContinuation(this.viewModel, this.config, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return ((PatchClientVpnContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EzmTaskResult result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension point,
        // so it runs from start to end in one call.
        kotlin.ResultKt.throwOnFailure(obj);
        result = EzmResultKt.runEzmCatching(new PatchRequest(this.viewModel, this.config));
        ClientVpnViewModel clientVpnViewModel = this.viewModel;
        if (result.isSuccess()) {
            clientVpnViewModel.getClass();
            clientVpnViewModel.errorMessage = "";
            clientVpnViewModel._vpnConfigResult.postValue(null);
        }
        Throwable exceptionOrNull = result.exceptionOrNull();
        if (exceptionOrNull != null) {
            String message;
            // For an API error the body is read as a StatusCode. A body like
            // {"detailed_message":"Subnet overlaps"} yields Subnet overlaps, and a body that is
            // not a JSON object falls back to the raw error text. A null or empty result becomes
            // Unknown failure.
            if (exceptionOrNull instanceof ApiClientException) {
                Gson gson = new Gson();
                AmazonServiceException serviceException = (ApiClientException) exceptionOrNull;
                // Prefer the detailed message from the JSON error body, else the raw error text.
                StatusCode statusCode;
                try {
                    statusCode = gson.fromJson(serviceException.getErrorMessage(), StatusCode.class);
                } catch (JsonParseException e) {
                    statusCode = null;
                }
                if (statusCode == null || (message = statusCode.detailed_message) == null) {
                    message = serviceException.getErrorMessage();
                }
                if (message == null || message.isEmpty()) {
                    message = "Unknown failure";
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "Gson().fromJson(e.errorM…message ?: e.errorMessage");
            } else {
                // Other exceptions use their own message, with Unknown failure when it is null; an
                // empty message is kept as it is.
                message = exceptionOrNull.getMessage();
                if (message == null) {
                    message = "Unknown failure";
                }
            }
            clientVpnViewModel.getClass();
            clientVpnViewModel.errorMessage = message;
        }
        // Reached on both paths and posted last, so errorMessage already holds the outcome when
        // observers see false.
        this.viewModel._patchInProgress.postValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }

    // Sends the client VPN config to the cloud API.
    public static final class PatchRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ClientVpnViewModel viewModel;
        public final ClientVpnConfig config;

        public PatchRequest(ClientVpnViewModel viewModel, ClientVpnConfig config) {
            super(0);
            this.viewModel = viewModel;
            this.config = config;
        }

        @Override
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            ClientVpnViewModel clientVpnViewModel = this.viewModel;
            // Uses the view model's three ids with the captured config; the returned value is only
            // checked for success and is never read.
            return ezmClient.updateClientVpn(clientVpnViewModel.orgId, clientVpnViewModel.hvId, clientVpnViewModel.networkId, this.config);
        }
    }
}
