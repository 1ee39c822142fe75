/*
 * Sets the port screen's message line from an Integer. The DiagBasicPortMessage string resource
 * and the value go to StringFormatter.format, and the result becomes the text of messageText. The
 * string is formatted before binding is checked, so the lookup is done even when an unassigned
 * binding then throws.
 */
package app.switches.ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity;
import com.lorsara.telrotra.R;

import app.binding.SwitchPortBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import text.StringFormatter;

public final class PortMessageUpdater extends Lambda implements Function1 {
    public final SwitchPortActActivity activity;

    @Override
    public final Object invoke(Object value) {
        Integer num = (Integer) value;
        String string = this.activity.getString(R.string.DiagBasicPortMessage);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.DiagBasicPortMessage)");
        // The Integer is passed as the only element of the argument array. A null value is not
        // rejected before this call.
        String format = StringFormatter.format(new Object[]{num}, 1, string, "format(format, *args)");
        SwitchPortBinding switchPortBinding = this.activity.binding;
        if (switchPortBinding != null) {
            switchPortBinding.messageText.setText(format);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public PortMessageUpdater(SwitchPortActActivity switchPortActActivity) {
        super(1);
        this.activity = switchPortActActivity;
    }
}
