/*
 * Coroutine body that renames a VLAN and records the outcome on the shared VlanDetailViewModel. It
 * posts failedMutable true, raises completedRequests, and sends a body holding only the new name
 * through PatchVlanConfigRequest inside runEzmCatching. On success it clears lastError; on failure
 * it appends a readable message to the view model's log. The counter is decremented at the end,
 * and failedMutable is posted false only when the counter returns to zero, so overlapping requests
 * keep it true until the last one finishes.
 */
package app.dashboard;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$patchVlanConfig$3", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchVlanNameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlanDetailViewModel viewModel;
    public final String vlanId;
    public final String name;

    @Override
    public Object invokeSuspend(Object obj) {
        Object obj2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the view model is not touched
        // in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.failedMutable.postValue(true);
        this.viewModel.completedRequests++;
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("name", name);
        // The call's outcome comes back as an EzmTaskResult, which is checked below both for
        // success and for an exception.
        EzmTaskResult safeResult = EzmResultKt.runEzmCatching(new PatchVlanConfigRequest(viewModel, vlanId, body));
        VlanDetailViewModel vlanDetailViewModel = this.viewModel;
        if (safeResult.isSuccess()) {
            com.google.gson.JsonElement value = (com.google.gson.JsonElement) safeResult.getValue();
            vlanDetailViewModel.lastError = null;
        }
        VlanDetailViewModel vlanDetailViewModel2 = this.viewModel;
        Throwable throwable = safeResult.exceptionOrNull();
        if (throwable != null) {
            String message;
            // API errors carry a body that may be StatusCode JSON. Its detailed_message is
            // preferred, and the raw error text is used when parsing fails or the field is null.
            // Other throwables use their message, or "Unknown failure" when that message is null.
            if (throwable instanceof ApiClientException) {
                Gson gson = new Gson();
                Class<StatusCode> name = StatusCode.class;
                StatusCode statusCode;
                try {
                    statusCode = gson.fromJson(((ApiClientException) throwable).getErrorMessage(), name);
                } catch (com.google.gson.JsonParseException e) {
                    statusCode = null;
                }
                message = statusCode != null ? statusCode.detailed_message : null;
                if (message == null) {
                    message = ((ApiClientException) throwable).getErrorMessage();
                }
            } else {
                message = throwable.getMessage();
                if (message == null) {
                    message = "Unknown failure";
                }
            }
            vlanDetailViewModel2.log.append(message);
        }
        VlanDetailViewModel vlanDetailViewModel3 = this.viewModel;
        --vlanDetailViewModel3.completedRequests;
        if (vlanDetailViewModel3.completedRequests == 0) {
            vlanDetailViewModel3.failedMutable.postValue(false);
        }

        return kotlin.Unit.INSTANCE;
    }

    public PatchVlanNameCoroutine(VlanDetailViewModel viewModel, String vlanId, String name, kotlin.coroutines.Continuation<? super PatchVlanNameCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.vlanId = vlanId;
        this.name = name;
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // invoke calls this to get a fresh instance copied from viewModel, vlanId and name, then
        // runs invokeSuspend on that instance with Unit.
        return (kotlin.coroutines.Continuation) new PatchVlanNameCoroutine(viewModel, vlanId, name, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object that, Object that2) {
        return ((PatchVlanNameCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) that, (kotlin.coroutines.Continuation) that2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

}
