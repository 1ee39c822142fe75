package solvoto;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity;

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
		// Acts only on true; a false value returns without any effect.
		if(it.booleanValue()) dk.e0_2.y(this.activity).popBackStack();
		return Unit.INSTANCE;
	}

	public SolvoToRefreshAction(SolvoToActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
