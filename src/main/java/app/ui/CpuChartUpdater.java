/*
 * Refreshes the CPU card from a DiagStates.CpuState. It runs reqListener in the cpuChart WebView
 * with the view model's CPU metric JSON, then shows the state's usage with a percent sign in
 * cpuUsageText.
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

public final class CpuChartUpdater extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        DiagStates.CpuState cpuState = (DiagStates.CpuState) obj;
        String metricJson = this.activity.getViewModel().metricJson(ApStatusViewModel.MetricType.CPU);
        DashboardBinding3 dashboardBinding3 = this.activity.binding;
        if (dashboardBinding3 != null) {
            // The chart takes its data from the view model's JSON, not from the CpuState passed
            // in, and no result callback is given.
            dashboardBinding3.cpuChart.evaluateJavascript("reqListener(" + metricJson + ");", null);
            DashboardBinding3 dashboardBinding32 = this.activity.binding;
            if (dashboardBinding32 != null) {
                // Example: a usage of 37 shows as 37%. The binding is re-read after the script
                // call and throws the uninitialized-property exception if it is unset.
                dashboardBinding32.cpuUsageText.setText(cpuState.usage + "%");
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final DolphinActActivity activity;

    public CpuChartUpdater(DolphinActActivity activity) {
        super(1);
        this.activity = activity;
    }
}
