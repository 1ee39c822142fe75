/*
 * Coroutine job that loads the switch policy for a VLAN detail view model, parses it as a
 * SwitchSetting and posts it to switchSettingMutable. Loading follows the same pendingRequests
 * count as FetchSsidListJob. The counter rises and TRUE is posted before the call. FALSE is posted
 * only when the decrement brings the counter back to zero, so a still-running SSID request keeps
 * loading shown.
 */
package app.dashboard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$getVoiceVlanApi$2", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchVoiceVlanJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlanDetailViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the job is resumed with a failure, before any counter change.
        kotlin.ResultKt.throwOnFailure(obj);
        VlanDetailViewModel dashboardVlanDetailViewModel = this.viewModel;
        dashboardVlanDetailViewModel.pendingRequests++;
        dashboardVlanDetailViewModel.loadingMutable.postValue(Boolean.TRUE);
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new VoiceVlanCall(this.viewModel));
        VlanDetailViewModel dashboardVlanDetailViewModel2 = this.viewModel;
        // A failed call posts nothing, so observers keep the last SwitchSetting, but the counter
        // is still decremented below.
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            Object fromJson = new Gson().fromJson(jsonElement, SwitchSetting.class);
            SwitchSetting switchSetting = (SwitchSetting) fromJson;
            dashboardVlanDetailViewModel2.switchSettingMutable.postValue(switchSetting);
        }
        runEzmCatching.exceptionOrNull();
        VlanDetailViewModel dashboardVlanDetailViewModel3 = this.viewModel;
        dashboardVlanDetailViewModel3.pendingRequests--;
        // Example: a counter of 1 drops to 0, so FALSE is posted; a counter of 2 drops to 1, and
        // loading stays on.
        if (dashboardVlanDetailViewModel3.pendingRequests == 0) {
            this.viewModel.loadingMutable.postValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FetchVoiceVlanJob(VlanDetailViewModel dashboardVlanDetailViewModel, kotlin.coroutines.Continuation<? super FetchVoiceVlanJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = dashboardVlanDetailViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchVoiceVlanJob(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a new job bound to the given scope and continuation and runs its body with Unit as
        // the resume value.
        return ((FetchVoiceVlanJob) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
