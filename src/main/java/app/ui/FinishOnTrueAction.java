package app.ui;

import app.functions.Function1;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import runtime.Intrinsics;
import runtime.Lambda;
import core.Unit;

/**
 * Closes the activity when it receives true; false leaves it open.
 */
public final class FinishOnTrueAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws here before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }

    public final DolphinActActivity activity;

    public FinishOnTrueAction(DolphinActActivity activity) {
        super(1);
        this.activity = activity;
    }
}
