/*
 * Handles a click on a port in the ports list by storing the chosen index in the view model and
 * updating the port label and clear icon. An index of -1 or lower counts as no selection; it
 * empties the label and hides the icon.
 */
package solvoto;

import android.annotation.SuppressLint;
import android.view.View;

import com.lorsara.telrotra.R;

import app.ui.adapter.PortAdapter2;
import app.binding.SwitchPortsBinding;
import kotlin.jvm.internal.Intrinsics;
import my.util.PortDataHandler;

public final class PortSelectListener implements PortAdapter2.PortClickListener
{
	public final SwitchPortsFragment host;

	@SuppressLint("SetTextI18n")
	@Override
	public final void onPortClick(int index, PortDataHandler.Port port) {
		this.host.getViewModel().selectedIndex = index;
		// The port is only read when the index is valid, because the ternary below skips
		// port.getId() otherwise.
		boolean validIndex = index > -1;
		SwitchPortsBinding binding = this.host.binding;
		if(binding != null)
		{
			// A valid click shows the Port string, a space and the port id.
			binding.portLabel.setText(!validIndex ? "" : host.getString(R.string.Port) + " " + port.getId());
			// The binding is fetched again, and a null value ends in
			// UninitializedPropertyAccessException just as the first read does.
			binding = this.host.binding;
			if(binding != null)
			{
				// INVISIBLE hides the clear icon but keeps its space in the layout, so nothing
				// around it moves.
				binding.clearIcon.setVisibility(!validIndex ? View.INVISIBLE : View.VISIBLE);
			}
			else
			{
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	public PortSelectListener(SwitchPortsFragment host)
	{
		this.host = host;
	}
}
