package app.connectivity;

import java.util.List;

import model.ClientInfo;

@wj.e_2(c = "com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagLiveClientsViewModel$subscribe$1$1$onEvent$1", f = "DiagLiveClientsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LiveClientsUpdateCoroutine extends wj.i_2 implements ck.p_2 {
    // The list is kept by reference, not copied here.
    public final List<ClientInfo> events;
    public final LiveClientsViewModel viewModel;

    public LiveClientsUpdateCoroutine(LiveClientsViewModel liveClientsViewModel, List<ClientInfo> list, uj.d_2<? super LiveClientsUpdateCoroutine> continuation) {
        super(2, (uj.d_2) continuation);
        this.viewModel = liveClientsViewModel;
        this.events = list;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new LiveClientsUpdateCoroutine(this.viewModel, this.events, (uj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LiveClientsUpdateCoroutine) (Object) create((um.a0_2) coroutineScope, (uj.d_2) continuation)).invokeSuspend(qj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(obj);
        // Clients are replaced before applyFilters runs, so filtering always sees the newest
        // batch. Swapping these two lines would filter stale data.
        this.viewModel.clients.j(this.events);
        this.viewModel.applyFilters();
        return qj.p_2.a;
    }
}
