/*
 * Coroutine job that loads the SSID profile list for a VLAN detail view model and posts it to
 * ssidListMutable. It shares the view model's pendingRequests counter with FetchVoiceVlanJob, so
 * the loading flag stays on until every running request has ended. Each job counts itself in,
 * posts TRUE, runs FetchSsidListCall, then counts itself out. For example, with both jobs running
 * the counter goes 0, 1, 2. It drops to 1 when the first job finishes, with no change to loading,
 * then to 0, when FALSE is posted.
 */
package app.dashboard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$getSSidListApi$2", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchSsidListJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlanDetailViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the job was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        VlanDetailViewModel dashboardVlanDetailViewModel = this.viewModel;
        dashboardVlanDetailViewModel.pendingRequests++;
        dashboardVlanDetailViewModel.loadingMutable.postValue(Boolean.TRUE);
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new FetchSsidListCall(this.viewModel));
        VlanDetailViewModel vlanDetailViewModel = this.viewModel;
        // On failure the list live data keeps its old value; only the counter and the loading flag
        // change.
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            // The type token carries the generic List<SsidDetails> type, which a plain class
            // literal cannot carry.
            Object fromJson = new Gson().fromJson(jsonElement, new SsidListTypeToken().getType());
            List list = (List) fromJson;
            vlanDetailViewModel.ssidListMutable.postValue(list);
        }
        runEzmCatching.exceptionOrNull();
        VlanDetailViewModel dashboardVlanDetailViewModel2 = this.viewModel;
        dashboardVlanDetailViewModel2.pendingRequests--;
        if (dashboardVlanDetailViewModel2.pendingRequests == 0) {
            this.viewModel.loadingMutable.postValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FetchSsidListJob(VlanDetailViewModel dashboardVlanDetailViewModel, kotlin.coroutines.Continuation<? super FetchSsidListJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = dashboardVlanDetailViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchSsidListJob(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh job for this scope and continuation and runs its body at once.
        return ((FetchSsidListJob) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
