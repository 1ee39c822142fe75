package app.connectivity;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment;

import app.binding.TracerouteBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.listener.ITableViewListener;

/**
 * Routes table row events to the traceroute fragment. A click or long press selects the row and
 * shows its tooltip; a double click only shows the tooltip and leaves the selection unchanged.
 */
public final class TracerouteRowListener implements ITableViewListener {
    public final DiagTracerouteFragment fragment;

    public TracerouteRowListener(DiagTracerouteFragment diagTracerouteFragment) {
        this.fragment = diagTracerouteFragment;
    }

    @Override
    public final void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row) {
        TracerouteBinding tracerouteBinding = this.fragment.binding;
        if (tracerouteBinding != null) {
            tracerouteBinding.tracerouteTable.setSelectedRow(row);
            DiagTracerouteFragment.showTooltip(this.fragment, row);
            return;
        }
        // With no binding, the method ends by throwing, so a click must not come before the binding is
        // set.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onRowHeaderDoubleClicked(RecyclerView.ViewHolder rowHeaderView, int row) {
        DiagTracerouteFragment.showTooltip(this.fragment, row);
    }

    @Override
    public final void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row) {
        TracerouteBinding tracerouteBinding = this.fragment.binding;
        if (tracerouteBinding != null) {
            tracerouteBinding.tracerouteTable.setSelectedRow(row);
            DiagTracerouteFragment.showTooltip(this.fragment, row);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
