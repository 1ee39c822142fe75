/*
 * Applies a list of live client events to the view model: it stores the list as the clients value
 * and then reruns the filters. It holds the view model and list captured at creation, and create
 * copies both into each new instance. The body never suspends.
 */
package app.connectivity;

import java.util.List;

import app.model.ClientInfo;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagLiveClientsViewModel$subscribe$1$1$onEvent$1", f = "DiagLiveClientsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LiveClientsUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List<ClientInfo> events;
    public final LiveClientsViewModel viewModel;

    public LiveClientsUpdateCoroutine(LiveClientsViewModel liveClientsViewModel, List<ClientInfo> list, kotlin.coroutines.Continuation<? super LiveClientsUpdateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = liveClientsViewModel;
        this.events = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LiveClientsUpdateCoroutine(this.viewModel, this.events, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LiveClientsUpdateCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // LiveData.setValue must be called on the main thread, unlike postValue, so this coroutine
        // has to run on a main dispatcher.
        this.viewModel.clients.setValue(this.events);
        // Filters run only after clients holds the new list, not before.
        this.viewModel.applyFilters();
        return kotlin.Unit.INSTANCE;
    }
}
