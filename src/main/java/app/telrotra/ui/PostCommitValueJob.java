/*
 * Coroutine body that calls postCommitValue with a list of ids, a group index and an alert index,
 * so one alert is marked read and the list reposted. postCommitValue posts through postValue, so
 * this body can run off the main thread.
 */
package app.telrotra.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.AlertsViewModel$postCommitValue$1", f = "AlertsViewModel.kt", l = {}, m = "invokeSuspend")
public final class PostCommitValueJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AlertsViewModel viewModel;
    public final List<String> values;
    public final int alertIndex;
    public final int groupIndex;

    // Takes groupIndex before alertIndex; postCommitValue receives them in that order as num and
    // num2.
    public PostCommitValueJob(AlertsViewModel alertsViewModel, List<String> values, int groupIndex, int alertIndex, Continuation continuation) {
        super(2, continuation);
        this.viewModel = alertsViewModel;
        this.values = values;
        this.groupIndex = groupIndex;
        this.alertIndex = alertIndex;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh copy with the same arguments for each start.
        return (Continuation<Unit>) (Continuation) new PostCommitValueJob(viewModel, values, groupIndex, alertIndex, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PostCommitValueJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        AlertsViewModel alertsViewModel = viewModel;

        List<String> list = values;
        // Boxing makes both indices non-null, which selects the postCommitValue path that replaces
        // the chosen alert with a read copy.
        Integer num = new Integer(groupIndex);
        Integer num2 = new Integer(this.alertIndex);
        alertsViewModel.postCommitValue(list, num, num2);

        return Unit.INSTANCE;
    }
}
