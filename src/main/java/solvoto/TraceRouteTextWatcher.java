/*
 * Watches the trace route header input field and resets the view model's record after each text
 * change, but only while the header field has focus.
 */
package solvoto;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment;

import app.binding.LayoutRefs;
import kotlin.jvm.internal.Intrinsics;

public final class TraceRouteTextWatcher implements TextWatcher
{
	public final SwitchTraceRouteFragment fragment;

	public TraceRouteTextWatcher(SwitchTraceRouteFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Only the completed edit matters, so the before and during callbacks do nothing.
	 */
	@Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public final void afterTextChanged(Editable s) {
		LayoutRefs layoutRefs = this.fragment.binding;
		if(layoutRefs != null)
		{
			// Changes made while the header lacks focus, such as text set from code, leave the
			// record unchanged.
			if(((EditText)layoutRefs.header).isFocused())
			{
				this.fragment.getViewModel().resetRecord();
			}
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
