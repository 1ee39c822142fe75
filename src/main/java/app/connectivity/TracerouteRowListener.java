package app.connectivity;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment;

import app.binding.TracerouteBinding;
import listener.RowActionListener;

/**
 * Routes table row events to the traceroute fragment. f and h select the row and show its tooltip.
 * g only shows the tooltip and leaves the selection unchanged.
 */
public final class TracerouteRowListener extends RowActionListener {
    public final DiagTracerouteFragment fragment;

    public TracerouteRowListener(DiagTracerouteFragment diagTracerouteFragment) {
        this.fragment = diagTracerouteFragment;
    }

    @Override
    public final void f(v7.a_2 adapter, int i) {
        TracerouteBinding tracerouteBinding = this.fragment.binding;
        if (tracerouteBinding != null) {
            tracerouteBinding.tracerouteTable.setSelectedRow(i);
            DiagTracerouteFragment.showTooltip2(this.fragment, i);
            return;
        }
        // With no binding, the method ends by throwing, so f must not fire before the binding is
        // set.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void g(v7.a_2 adapter, int i) {
        DiagTracerouteFragment.showTooltip2(this.fragment, i);
    }

    @Override
    public final void h(v7.a_2 adapter, int i) {
        TracerouteBinding tracerouteBinding = this.fragment.binding;
        if (tracerouteBinding != null) {
            tracerouteBinding.tracerouteTable.setSelectedRow(i);
            DiagTracerouteFragment.showTooltip2(this.fragment, i);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
