/*
 * A coroutine body that sends the site-to-site VPN update and records the outcome on the view
 * model. It runs PatchSiteToSiteVpnCall through runEzmCatching, then sets errorMessage to "" on
 * success or to a message drawn from the failure. On both paths it then posts isLoading false, so
 * the loading state clears. It has no suspension points, so one invokeSuspend call runs it to the
 * end.
 */
package app.gateway.events;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorsara.util.ezmcloud.model.StatusCode;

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

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnViewModel$patchSiteToSiteVpnApi$1", f = "SiteToSiteVpnViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchSiteToSiteVpnJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SiteToSiteViewModel viewModel;

    // Builds a new instance for the same view model each time the coroutine is started.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PatchSiteToSiteVpnJob(this.viewModel, (Continuation) continuation);
    }

    // Creates a fresh instance and runs it at once with Unit as the resume value; the scope
    // argument is not otherwise used.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((PatchSiteToSiteVpnJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        String message;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result.
        ResultKt.throwOnFailure(obj);

        // The result carries either success or the thrown exception; the exception is read through
        // exceptionOrNull below instead of escaping here.
        EzmTaskResult result = EzmResultKt.runEzmCatching(new PatchSiteToSiteVpnCall(this.viewModel));

        SiteToSiteViewModel siteToSiteViewModel = this.viewModel;

        if (result.isSuccess()) {

            // Clears any earlier error message after a successful update.
            siteToSiteViewModel.errorMessage = "";
        }

        SiteToSiteViewModel vpnViewModel = this.viewModel;
        Throwable throwable = result.exceptionOrNull();

        if (throwable != null) {
            if (throwable instanceof ApiClientException) {

                ApiClientException apiClientException = (ApiClientException) throwable;

                StatusCode statusCode;
                try {
                    // For a JSON body with a detailed_message field, that text is used; a body
                    // Gson cannot parse raises JsonParseException, which is caught so the code
                    // falls back.
                    statusCode = new Gson().fromJson(apiClientException.getErrorMessage(), StatusCode.class);
                } catch (JsonParseException e) {
                    statusCode = null;
                }

                // Falls back to the raw error body when parsing failed, returned null, or gave no
                // detailed_message.
                if (statusCode == null || (message = statusCode.detailed_message) == null) {
                    message = apiClientException.getErrorMessage();
                }

                Intrinsics.checkNotNullExpressionValue(message, "Gson().fromJson(e.errorM\u2026message ?: e.errorMessage");

            } else {

                // Any other exception uses its own message, or "Unknown failure" when that is
                // null.
                message = throwable.getMessage();

                if (message == null) {
                    message = "Unknown failure";
                }
            }

            vpnViewModel.errorMessage = message;
        }

        // postValue can be called off the main thread; observers see false on a later main-thread
        // pass.
        this.viewModel.isLoading.postValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }

    public PatchSiteToSiteVpnJob(SiteToSiteViewModel siteToSiteViewModel, Continuation<? super PatchSiteToSiteVpnJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = siteToSiteViewModel;
    }
}
