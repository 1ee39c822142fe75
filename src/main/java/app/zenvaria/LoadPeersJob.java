/*
 * A two-state coroutine state machine. The first invokeSuspend call, with label 0, runs
 * FetchVpnNodesJob under withContext on the IO dispatcher and returns the suspended marker if that
 * call suspends. The resume call, with label 1, checks the fetch's result through throwOnFailure.
 * In both cases, once withContext returns without throwing, loading is posted as false. invoke
 * builds a fresh instance through create for each launch, so label starts at 0 every time.
 */
package app.zenvaria;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body the peer view model launches on Main: fetches the VPN nodes on the IO dispatcher
 * (FetchVpnNodesJob), then ends the loading state whether the fetch succeeded or not.
 */
public final class LoadPeersJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GatewayPeerViewModel viewModel;
    /**
     * State of the machine: 0 before the fetch starts, 1 once the fetch has been handed to
     * withContext.
     */
    public int label;

    public LoadPeersJob(GatewayPeerViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadPeersJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPeersJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before withContext so that a resume after suspension enters the label 1 branch
            // and does not start the fetch again.
            label = 1;
            if (BuildersKt.withContext(Dispatchers.getIO(), new FetchVpnNodesJob(viewModel, null), this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // postValue hands the value over to the main thread. This line is reached both when the
        // fetch completes without suspending and after a resume.
        viewModel.loading.postValue(false);
        return Unit.INSTANCE;
    }
}
