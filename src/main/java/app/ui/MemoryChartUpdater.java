/*
 * Refreshes the memory card from a DiagStates.MemoryState. It runs reqListener in memoryChart with
 * the view model's memory metric JSON, then shows the state's used and free values, each followed
 * by a percent sign.
 */
package app.ui;

import app.binding.DashboardBinding3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;
import states.DiagStates;

public final class MemoryChartUpdater extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        DiagStates.MemoryState memoryState = (DiagStates.MemoryState) obj;
        String metricJson = this.activity.getViewModel().metricJson(ApStatusViewModel.MetricType.MEMORY);
        DashboardBinding3 dashboardBinding3 = this.activity.binding;
        // The binding is a field of the activity and is checked again before every use. An unset
        // binding throws before any view changes.
        if (dashboardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Chart data comes from the view model's JSON, while the MemoryState only feeds the two
        // text views.
        dashboardBinding3.memoryChart.evaluateJavascript("reqListener(" + metricJson + ");", null);
        DashboardBinding3 dashboardBinding32 = this.activity.binding;
        if (dashboardBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: used 62 and free 38 show as 62% and 38%. The values are printed as they arrive,
        // with no check that they add up to 100.
        dashboardBinding32.memoryUsedText.setText(memoryState.used + "%");
        DashboardBinding3 dashboardBinding33 = this.activity.binding;
        if (dashboardBinding33 != null) {
            dashboardBinding33.memoryFreeText.setText(memoryState.free + "%");
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final DolphinActActivity activity;

    public MemoryChartUpdater(DolphinActActivity activity) {
        super(1);
        this.activity = activity;
    }
}
