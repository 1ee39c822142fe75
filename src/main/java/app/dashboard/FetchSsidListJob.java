package app.dashboard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/**
 * Fetches the SSID profile list for the view model's orgId, hvId and networkId and publishes it to
 * ssidListMutable.
 */
@wj.e_2(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$getSSidListApi$2", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchSsidListJob extends wj.i_2 implements ck.p_2 {
    public final DashboardVlanDetailViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(obj);
        DashboardVlanDetailViewModel dashboardVlanDetailViewModel = this.this$0;
        // pendingRequests is shared with the other view model jobs, so loading stays on until the
        // last one ends. A failed call skips the update, but the count still goes down below.
        dashboardVlanDetailViewModel.pendingRequests++;
        dashboardVlanDetailViewModel.loadingMutable.k(Boolean.TRUE);
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new FetchSsidListCall(this.this$0));
        DashboardVlanDetailViewModel vlanDetailViewModel = this.this$0;
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            // SsidListTypeToken supplies List<? extends SsidDetails>, so Gson knows the element
            // type of the list.
            Object fromJson = new Gson().fromJson(jsonElement, new SsidListTypeToken().getType());
            List list = (List) fromJson;
            vlanDetailViewModel.ssidListMutable.k(list);
        }
        runEzmCatching.exceptionOrNull();
        DashboardVlanDetailViewModel dashboardVlanDetailViewModel2 = this.this$0;
        dashboardVlanDetailViewModel2.pendingRequests--;
        // Only the job that brings the count back to zero clears loading. With two jobs running,
        // the first to finish leaves the count at 1 and loading stays shown.
        if (dashboardVlanDetailViewModel2.pendingRequests == 0) {
            this.this$0.loadingMutable.k(Boolean.FALSE);
        }
        return qj.p_2.a;
    }

    public FetchSsidListJob(DashboardVlanDetailViewModel dashboardVlanDetailViewModel, uj.d_2<? super FetchSsidListJob> continuation) {
        super(2, (uj.d_2) continuation);
        this.this$0 = dashboardVlanDetailViewModel;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new FetchSsidListJob(this.this$0, (uj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchSsidListJob) (Object) create((um.a0_2) obj, (uj.d_2) obj2)).invokeSuspend(qj.p_2.a);
    }
}
