/*
 * Shows or hides the loading view of SwitchRealTimeMeterActivity from a Boolean. True makes the
 * view VISIBLE, and false makes it GONE so it takes no layout space.
 */
package app.switches.ui;

import android.view.View;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity;

import app.binding.SwitchMeterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeterBindingVisibilityUpdater extends Lambda implements Function1 {
    public final SwitchRealTimeMeterActivity activity;

    @Override
    public final Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        SwitchMeterBinding switchMeterBinding = this.activity.binding;
        // binding is checked before the argument's null check. If binding is unassigned, that
        // error is thrown first, even when the value is also null.
        if (switchMeterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        switchMeterBinding.loadingView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public MeterBindingVisibilityUpdater(SwitchRealTimeMeterActivity switchRealTimeMeterActivity) {
        super(1);
        this.activity = switchRealTimeMeterActivity;
    }
}
