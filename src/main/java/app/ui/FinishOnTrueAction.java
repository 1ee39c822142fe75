/*
 * Closes DolphinActActivity when it receives true, and leaves the screen open on false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;

public final class FinishOnTrueAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }

    public final DolphinActActivity activity;

    /**
     * super(1) marks this as a one-argument Kotlin function.
     */
    public FinishOnTrueAction(DolphinActActivity activity) {
        super(1);
        this.activity = activity;
    }
}
