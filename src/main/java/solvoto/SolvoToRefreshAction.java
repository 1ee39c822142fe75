/*
 * Callback for a boolean value that pops the navigation back stack of the nav host fragment when
 * the value is true. A false value does nothing, and a null value fails the not-null check with an
 * exception.
 */
package solvoto;

import androidx.navigation.Navigation;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity;
import com.lorsara.telrotra.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SolvoToRefreshAction extends Lambda implements Function1
{
	public final SolvoToActivity activity;

	@Override
	public final Object invoke(Object obj) {
		Boolean it = (Boolean)obj;
		Intrinsics.checkNotNullExpressionValue(it, "it");
		// popBackStack does nothing when the back stack has no entry to pop.
		if(it.booleanValue()) Navigation.findNavController(this.activity, R.id.nav_host_fragment).popBackStack();
		return Unit.INSTANCE;
	}

	public SolvoToRefreshAction(SolvoToActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
