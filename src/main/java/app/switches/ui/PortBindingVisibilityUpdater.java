/*
 * Shows or hides the port activity's loading view from a Boolean. True makes the view VISIBLE, and
 * false makes it GONE, removing it from the layout.
 */
package app.switches.ui;

import android.view.View;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity;

import app.binding.SwitchPortBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortBindingVisibilityUpdater extends Lambda implements Function1 {
    public final SwitchPortActActivity activity;

    @Override
    public final Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        SwitchPortBinding switchPortBinding = this.activity.binding;
        // binding is checked before the argument's null check. If binding is unassigned, that
        // error is thrown first.
        if (switchPortBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        switchPortBinding.loadingView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public PortBindingVisibilityUpdater(SwitchPortActActivity switchPortActActivity) {
        super(1);
        this.activity = switchPortActActivity;
    }
}
