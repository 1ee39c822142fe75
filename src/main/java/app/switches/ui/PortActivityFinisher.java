/*
 * Closes SwitchPortActActivity when it is given Boolean true, and leaves it open on false. A null
 * argument fails the null check, and any other type fails the cast.
 */
package app.switches.ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortActivityFinisher extends Lambda implements Function1 {
    public final SwitchPortActActivity activity;

    @Override
    public final Object invoke(Object value) {
        Boolean it = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }

    public PortActivityFinisher(SwitchPortActActivity switchPortActActivity) {
        super(1);
        this.activity = switchPortActActivity;
    }
}
