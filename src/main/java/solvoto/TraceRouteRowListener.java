package solvoto;

import com.evrencoskun.tableview.TableView;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment;

import app.binding.LayoutRefs;
import diagview.RowActionListener;
import kotlin.jvm.internal.Intrinsics;
import v7.a_2;

/**
 * Click and long click both highlight the row in the table and then select it. A plain selection
 * only selects.
 */
public final class TraceRouteRowListener extends RowActionListener
{
	public final SwitchTraceRouteFragment fragment;

	@Override
	public final void onRowLongClick(a_2 rowView, int rowIndex) {
		// Both click paths need binding to be set; otherwise they throw.
		LayoutRefs layoutRefs = this.fragment.binding;
		if(layoutRefs != null)
		{
			((TableView)layoutRefs.listView).setSelectedRow(rowIndex);
			SwitchTraceRouteFragment.selectRow(this.fragment, rowIndex);
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	@Override
	public final void onRowClick(a_2 rowView, int rowIndex) {
		LayoutRefs layoutRefs = this.fragment.binding;
		if(layoutRefs != null)
		{
			((TableView)layoutRefs.listView).setSelectedRow(rowIndex);
			SwitchTraceRouteFragment.selectRow(this.fragment, rowIndex);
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
	public final void onRowSelected(a_2 rowView, int rowIndex) {
		// This path never touches the table and never reads binding.
		SwitchTraceRouteFragment.selectRow(this.fragment, rowIndex);
	}
}
