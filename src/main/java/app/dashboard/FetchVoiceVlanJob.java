package app.dashboard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/**
 * Loads the switch policy as a SwitchSetting and publishes it to switchSettingMutable.
 */
@wj.e_2(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$getVoiceVlanApi$2", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchVoiceVlanJob extends wj.i_2 implements ck.p_2 {
    public final DashboardVlanDetailViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(obj);
        DashboardVlanDetailViewModel dashboardVlanDetailViewModel = this.this$0;
        // Shares pendingRequests with the SSID list job. If that job is still running, the count
        // falls from 2 to 1 here and loading stays on.
        dashboardVlanDetailViewModel.pendingRequests++;
        dashboardVlanDetailViewModel.loadingMutable.k(Boolean.TRUE);
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new VoiceVlanCall(this.this$0));
        DashboardVlanDetailViewModel dashboardVlanDetailViewModel2 = this.this$0;
        // On failure switchSettingMutable keeps its previous value, but the count is still
        // decremented.
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            Object fromJson = new Gson().d(SwitchSetting.class, jsonElement);
            SwitchSetting switchSetting = (SwitchSetting) fromJson;
            dashboardVlanDetailViewModel2.switchSettingMutable.k(switchSetting);
        }
        runEzmCatching.exceptionOrNull();
        DashboardVlanDetailViewModel dashboardVlanDetailViewModel3 = this.this$0;
        dashboardVlanDetailViewModel3.pendingRequests--;
        if (dashboardVlanDetailViewModel3.pendingRequests == 0) {
            this.this$0.loadingMutable.k(Boolean.FALSE);
        }
        return qj.p_2.a;
    }

    public FetchVoiceVlanJob(DashboardVlanDetailViewModel dashboardVlanDetailViewModel, uj.d_2<? super FetchVoiceVlanJob> continuation) {
        super(2, (uj.d_2) continuation);
        this.this$0 = dashboardVlanDetailViewModel;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new FetchVoiceVlanJob(this.this$0, (uj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchVoiceVlanJob) (Object) create((um.a0_2) obj, (uj.d_2) obj2)).invokeSuspend(qj.p_2.a);
    }
}
