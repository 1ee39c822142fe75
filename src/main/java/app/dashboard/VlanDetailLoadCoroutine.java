package app.dashboard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * First load of the VLAN detail screen, started from the VlanDetailViewModel constructor: the
 * network's VLAN list, then (with loadAll) the voice VLAN switch setting, the gateway LANs and the
 * SSID profiles. Each step is one of the view model's own fetch jobs, so pendingRequests and
 * loading behave as when they run alone.
 */
public final class VlanDetailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean loadAll;
    public final VlanDetailViewModel viewModel;

    public VlanDetailLoadCoroutine(boolean loadAll, VlanDetailViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.loadAll = loadAll;
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        new VlanFetchCoroutine(viewModel, null).invokeSuspend(Unit.INSTANCE);
        if (loadAll) {
            new FetchVoiceVlanJob(viewModel, null).invokeSuspend(Unit.INSTANCE);
            new PolicyLanCoroutine(viewModel, null).invokeSuspend(Unit.INSTANCE);
            new FetchSsidListJob(viewModel, null).invokeSuspend(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((VlanDetailLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new VlanDetailLoadCoroutine(this.loadAll, this.viewModel, (Continuation) continuation);
    }
}
