/*
 * Coroutine body that ends a countdown on an ApStatusViewModel by clearing its running flag and
 * raising its completed flag. It has no suspension points, so invokeSuspend finishes in a single
 * call. invoke starts it by building a fresh instance through create and running that instance
 * with Unit.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;



@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivityViewModel$openCountdownJob$1$1",
        f = "DiagActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CountdownJobAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ApStatusViewModel viewModel;

    public CountdownJobAction(ApStatusViewModel viewModel, kotlin.coroutines.Continuation<? super CountdownJobAction> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, leaving both flags untouched.
        kotlin.ResultKt.throwOnFailure(result);
        // Clearing running before raising completed means the two flags are never both true at
        // once.
        this.viewModel.runningMutable.setValue(Boolean.FALSE);
        this.viewModel.completedMutable.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets its own instance bound to the same view model, so coroutine state is
        // never shared between runs.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CountdownJobAction(this.viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CountdownJobAction) (Object) this.create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
