/*
 * Refreshes the throughput card from a DiagStates.ThroughputState. It feeds the throughputChart
 * WebView with the view model's throughput metric JSON, then parses the state's download and
 * upload strings as longs. It shows their sum, the download and the upload, each through the view
 * model's formatThroughput. Every view write re-reads the activity's binding and throws if it is
 * unset.
 */
package app.ui;

import app.binding.DashboardBinding3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;
import states.DiagStates;

public final class ThroughputUpdater extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        DiagStates.ThroughputState throughputState = (DiagStates.ThroughputState) obj;
        String metricJson = this.activity.getViewModel().metricJson(ApStatusViewModel.MetricType.THROUGHPUT);
        DashboardBinding3 dashboardBinding3 = this.activity.binding;
        if (dashboardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dashboardBinding3.throughputChart.evaluateJavascript("reqListener(" + metricJson + ");", null);
        // Values that cannot be parsed count as zero.
        Long h = StringsKt.toLongOrNull(throughputState.download);
        // Example: download '1500' and upload 'n/a' give 1500 and 0. A decimal such as '1.5' also
        // fails toLongOrNull and counts as 0.
        long longValue = h != null ? h.longValue() : 0;
        Long h2 = StringsKt.toLongOrNull(throughputState.upload);
        long longValue2 = h2 != null ? h2.longValue() : 0;
        DashboardBinding3 dashboardBinding32 = this.activity.binding;
        if (dashboardBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The total is the sum of the two parsed values, so 1500 and 200 show
        // formatThroughput(1700).
        dashboardBinding32.totalThroughputText.setText(this.activity.getViewModel().formatThroughput(longValue + longValue2));
        DashboardBinding3 dashboardBinding33 = this.activity.binding;
        if (dashboardBinding33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Download and upload are formatted from the same parsed values used for the total, so the
        // three figures match each other.
        dashboardBinding33.downloadText.setText(this.activity.getViewModel().formatThroughput(longValue));
        DashboardBinding3 dashboardBinding34 = this.activity.binding;
        if (dashboardBinding34 != null) {
            dashboardBinding34.uploadText.setText(this.activity.getViewModel().formatThroughput(longValue2));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final DolphinActActivity activity;

    public ThroughputUpdater(DolphinActActivity activity) {
        super(1);
        this.activity = activity;
    }
}
