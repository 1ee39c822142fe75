/*
 * Handles touches on row headers of the trace route table. A click or long press selects the row
 * and shows its tooltip through the fragment. A double click only shows the tooltip and does not
 * change the selection.
 */
package solvoto;

import com.evrencoskun.tableview.TableView;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment;

import app.binding.LayoutRefs;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.listener.ITableViewListener;
import kotlin.jvm.internal.Intrinsics;

public final class TraceRouteRowListener implements ITableViewListener
{
	public final SwitchTraceRouteFragment fragment;

	@Override
	public final void onRowHeaderLongPressed(RecyclerView.ViewHolder rowView, int rowIndex) {
		// The binding must be set before the table is used; a null binding ends in
		// UninitializedPropertyAccessException.
		LayoutRefs layoutRefs = this.fragment.binding;
		if(layoutRefs != null)
		{
			((TableView)layoutRefs.listView).setSelectedRow(rowIndex);
			// The row is selected before the tooltip is shown, so the tooltip appears against the
			// highlighted row.
			SwitchTraceRouteFragment.showTooltip(this.fragment, rowIndex);
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	@Override
	public final void onRowHeaderClicked(RecyclerView.ViewHolder rowView, int rowIndex) {
		LayoutRefs layoutRefs = this.fragment.binding;
		if(layoutRefs != null)
		{
			((TableView)layoutRefs.listView).setSelectedRow(rowIndex);
			SwitchTraceRouteFragment.showTooltip(this.fragment, rowIndex);
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	public TraceRouteRowListener(SwitchTraceRouteFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onRowHeaderDoubleClicked(RecyclerView.ViewHolder rowView, int rowIndex) {
		// The binding is not read here, so a double click works even when the binding is null.
		SwitchTraceRouteFragment.showTooltip(this.fragment, rowIndex);
	}
}
