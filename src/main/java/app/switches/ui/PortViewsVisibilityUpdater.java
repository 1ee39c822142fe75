/*
 * Hides or shows the CRC and packet chart sections of the port activity together from one Boolean
 * flag. Both sections always get the same visibility value.
 */
package app.switches.ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity;

import app.binding.SwitchPortBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortViewsVisibilityUpdater extends Lambda implements Function1 {
    public final SwitchPortActActivity activity;

    @Override
    public final Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Hidden (INVISIBLE) while the flag is set
        int visibility = bool.booleanValue() ? 4 : 0;
        SwitchPortBinding switchPortBinding = this.activity.binding;
        if (switchPortBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // binding is checked again before each write. If it becomes unassigned between the two
        // writes, crcLayout is changed but packetLayout is not.
        switchPortBinding.crcLayout.setVisibility(visibility);
        SwitchPortBinding switchPortBinding2 = this.activity.binding;
        if (switchPortBinding2 != null) {
            switchPortBinding2.packetLayout.setVisibility(visibility);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public PortViewsVisibilityUpdater(SwitchPortActActivity switchPortActActivity) {
        super(1);
        this.activity = switchPortActActivity;
    }
}
