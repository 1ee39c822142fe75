package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import app.functions.p_2;

import um.a0_2;

import wj.i_2;

@wj.e_2(
        c = "com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivityViewModel$openCountdownJob$1$1",
        f = "DiagActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CountdownJobAction extends i_2 implements p_2 {

    public final ApStatusViewModel viewModel;

    public CountdownJobAction(ApStatusViewModel viewModel, uj.d_2<? super CountdownJobAction> completion) {
        super(2, (uj.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a9.a_2.i2(result);
        // FALSE goes to runningMutable before TRUE goes to completedMutable, and this order should
        // be kept.
        this.viewModel.runningMutable.j(Boolean.FALSE);
        this.viewModel.completedMutable.j(Boolean.TRUE);
        return qj.p_2.a;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object object, uj.d_2<?> completion) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new CountdownJobAction(this.viewModel, (uj.d_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every invocation builds a fresh instance through create and then runs its body.
        return ((CountdownJobAction) (Object) this.create((a0_2) p1, (uj.d_2) p2)).invokeSuspend(qj.p_2.a);
    }
}
