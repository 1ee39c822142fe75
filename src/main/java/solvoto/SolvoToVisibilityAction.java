/*
 * Callback for a boolean value that shows the activity's countdown layout when the value is true
 * and removes it from the layout when the value is false.
 */
package solvoto;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.binding.CountdownBindingBase;

public final class SolvoToVisibilityAction extends Lambda implements Function1
{
	public final SolvoToActivity activity;

	@Override
	public final Object invoke(Object obj) {
		Boolean it = (Boolean)obj;

		// The binding is checked before the value, so a missing binding throws
		// UninitializedPropertyAccessException before a null value could be reported.
		CountdownBindingBase binding = this.activity.binding;
		if(binding != null)
		{
			View countdownLayout = binding.clCountdown;
			Intrinsics.checkNotNullExpressionValue(it, "it");
			// GONE removes the view from layout, so the space it used collapses; INVISIBLE would
			// keep that space.
			countdownLayout.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
			return Unit.INSTANCE;
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	public SolvoToVisibilityAction(SolvoToActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
