/*
 * Sets the meter screen's message line from an Integer. The DiagBasicMessage string resource and
 * the value go to StringFormatter.format, and the result becomes the text of messageText. The
 * string is looked up and formatted before binding is checked, so that work is done even when
 * binding is unassigned and the call then throws.
 */
package app.switches.ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity;
import com.lorsara.telrotra.R;

import app.binding.SwitchMeterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import text.StringFormatter;

public final class MeterMessageUpdater extends Lambda implements Function1 {
    public final SwitchRealTimeMeterActivity activity;

    @Override
    public final Object invoke(Object value) {
        Integer num = (Integer) value;
        String string = this.activity.getString(R.string.DiagBasicMessage);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.DiagBasicMessage)");
        // The Integer is passed as the only element of the argument array. A null Integer is not
        // rejected here.
        String format = StringFormatter.format(new Object[]{num}, 1, string, "format(format, *args)");
        SwitchMeterBinding switchMeterBinding = this.activity.binding;
        if (switchMeterBinding != null) {
            switchMeterBinding.messageText.setText(format);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public MeterMessageUpdater(SwitchRealTimeMeterActivity switchRealTimeMeterActivity) {
        super(1);
        this.activity = switchRealTimeMeterActivity;
    }
}
