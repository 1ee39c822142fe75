/*
 * Shows a diagnostic message on the dashboard. Each Integer passed to invoke is formatted into the
 * DiagBasicMessage string resource as its single argument, and the result is written into
 * basicMessageText of the activity's binding.
 */
package app.ui;

import app.binding.DashboardBinding3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import text.StringFormatter;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.R;

/**
 * super(1) gives this Kotlin function object an arity of one, and invoke returns Unit.INSTANCE.
 */
public final class BasicMessageAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Integer integer = (Integer) obj;
        String string = this.activity.getString(R.string.DiagBasicMessage);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.DiagBasicMessage)");
        String message = StringFormatter.format(new Object[]{integer}, 1, string, "format(format, *args)");
        DashboardBinding3 dashboardBinding3 = this.activity.binding;
        if (dashboardBinding3 != null) {
            dashboardBinding3.basicMessageText.setText(message);
            return Unit.INSTANCE;
        }
        // The binding is read from the activity on each call. If it has not been set yet, this
        // throws the uninitialized-property exception naming binding, so invoke must only run
        // after the activity has created its binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final DolphinActActivity activity;

    public BasicMessageAction(DolphinActActivity activity) {
        super(1);
        this.activity = activity;
    }
}
