/*
 * Coroutine body that turns voice VLAN on or off in the switch policy, driven by the view model's
 * pendingChange. It keeps the same bookkeeping as the VLAN rename: post failedMutable true, count
 * the request, and send a SwitchSetting through PatchVoiceVlanRequest inside runEzmCatching. On
 * success it clears pendingChange; on failure it appends a message to the log. failedMutable is
 * posted false once the counter is back to zero.
 */
package app.dashboard;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$patchVoiceVlan$2", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchVoiceVlanCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlanDetailViewModel viewModel;

    @Override
    public Object invokeSuspend(Object obj) {
        Object obj2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.failedMutable.postValue(true);
        this.viewModel.completedRequests++;
        SwitchSetting.VoiceVLAN voiceVlan = new SwitchSetting.VoiceVLAN();
        Integer variable = null;
        // pendingChange is copied into isEnable as is, so it may be true, false or null; only true
        // carries a VLAN id.
        voiceVlan.isEnable = this.viewModel.pendingChange;
        if (kotlin.jvm.internal.Intrinsics.areEqual(voiceVlan.isEnable, true)) {
            // vlanIdArg must hold decimal text when enabling, because parseInt throws
            // NumberFormatException otherwise, and this line runs before runEzmCatching. Example:
            // pendingChange true with vlanIdArg "100" sends vlanId 100, while false or null sends
            // vlanId null.
            int parseInt = Integer.parseInt(this.viewModel.vlanIdArg);
            variable = new Integer(parseInt);
        }
        voiceVlan.vlanId = variable;
        SwitchSetting switchSetting = new SwitchSetting();
        switchSetting.vlan = new SwitchSetting.VLAN(voiceVlan);
        EzmTaskResult safeResult = EzmResultKt.runEzmCatching(new PatchVoiceVlanRequest(this.viewModel, switchSetting));
        VlanDetailViewModel vlanDetailViewModel = this.viewModel;
        if (safeResult.isSuccess()) {
            com.google.gson.JsonElement value = (com.google.gson.JsonElement) safeResult.getValue();
            // pendingChange is cleared only on success; after a failure it keeps the requested
            // value.
            vlanDetailViewModel.pendingChange = null;
        }
        VlanDetailViewModel vlanDetailViewModel2 = this.viewModel;
        Throwable throwable = safeResult.exceptionOrNull();
        if (throwable != null) {
            String message;
            if (throwable instanceof ApiClientException) {
                Gson gson = new Gson();
                Class<StatusCode> name = StatusCode.class;
                StatusCode statusCode;
                try {
                    statusCode = gson.fromJson(((ApiClientException) throwable).getErrorMessage(), name);
                } catch (com.google.gson.JsonParseException e) {
                    statusCode = null;
                }
                // Prefers detailed_message from a StatusCode parsed out of the API error body. If
                // parsing fails or the field is null, the raw error text is used instead.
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
        // Example: two patches in flight raise the counter to 2. The first to end leaves 1 and
        // failedMutable stays true; the second brings it to 0 and posts false.
        --vlanDetailViewModel3.completedRequests;
        if (vlanDetailViewModel3.completedRequests == 0) {
            vlanDetailViewModel3.failedMutable.postValue(false);
        }

        return kotlin.Unit.INSTANCE;
    }

    public PatchVoiceVlanCoroutine(VlanDetailViewModel vlanDetailViewModel, kotlin.coroutines.Continuation<? super PatchVoiceVlanCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = vlanDetailViewModel;
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new PatchVoiceVlanCoroutine(viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object that, Object that2) {
        return ((PatchVoiceVlanCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) that, (kotlin.coroutines.Continuation) that2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

}
