/*
 * Hides or shows the CPU and memory meter groups together, according to a Boolean flag.
 */
package app.switches.ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity;

import app.binding.SwitchMeterBinding;

public final class MeterVisibilityToggle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwitchRealTimeMeterActivity meterActivity;

    public MeterVisibilityToggle(SwitchRealTimeMeterActivity activity) {
        super(1);
        this.meterActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean hide = (Boolean) obj;
        // A null flag throws here rather than being read as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hide, "it");
        // 4 is View.INVISIBLE, 0 is View.VISIBLE
        int visibility = hide ? 4 : 0;

        // INVISIBLE keeps the groups' space, unlike GONE, so the surrounding layout does not shift
        // when they are hidden.
        SwitchMeterBinding binding = this.meterActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.cpuMeterGroup.setVisibility(visibility);

        binding = this.meterActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both groups receive the same value, so after a call they never differ in visibility.
        binding.memoryMeterGroup.setVisibility(visibility);

        return kotlin.Unit.INSTANCE;
    }
}
