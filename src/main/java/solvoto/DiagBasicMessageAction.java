/*
 * Runs as a one-argument callback that receives an integer, formats it into the DiagBasicMessage
 * string resource and shows the result in the activity's countdown text view.
 */
package solvoto;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity;
import com.lorsara.telrotra.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.binding.CountdownBindingBase;
import text.StringFormatter;

public final class DiagBasicMessageAction extends Lambda implements Function1
{
	public final SolvoToActivity activity;

	@Override
	public final Object invoke(Object obj) {
		Integer it = (Integer)obj;
		String template = this.activity.getString(R.string.DiagBasicMessage);
		Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.DiagBasicMessage)");
		Object[] args = { it };
		// The template from the resource must hold a placeholder for the single integer argument;
		// for example a value of 30 is placed where that placeholder sits.
		String time = StringFormatter.format(args, 1, template, "format(format, *args)");

		// The binding is read at call time, so the callback must only run after the activity has
		// set it; a null binding ends in an UninitializedPropertyAccessException naming binding.
		CountdownBindingBase binding = this.activity.binding;
		if(binding != null)
		{
			binding.tvCountdown.setText(time);
			return Unit.INSTANCE;
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	public DiagBasicMessageAction(SolvoToActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
