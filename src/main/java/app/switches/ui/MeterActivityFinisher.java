/*
 * Closes SwitchRealTimeMeterActivity when it is given Boolean true, and leaves the activity open
 * on false. The argument must be a non-null Boolean: the cast fails for any other type, and the
 * null check throws on null.
 */
package app.switches.ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeterActivityFinisher extends Lambda implements Function1 {
    public final SwitchRealTimeMeterActivity activity;

    @Override
    public final Object invoke(Object value) {
        Boolean it = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }

    public MeterActivityFinisher(SwitchRealTimeMeterActivity switchRealTimeMeterActivity) {
        super(1);
        this.activity = switchRealTimeMeterActivity;
    }
}
