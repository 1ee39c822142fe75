/*
 * On each CPU state update, feeds the view model's CPU usage JSON to the chart page in the CPU
 * WebView and shows the state's usage as a percentage label.
 */
package app.switches.ui;

import android.webkit.WebView;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;

import app.binding.SwitchMeterBinding;

import states.DiagStates;

public final class CpuUsageUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwitchRealTimeMeterActivity meterActivity;

    public CpuUsageUpdate(SwitchRealTimeMeterActivity activity) {
        super(1);
        this.meterActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        DiagStates.CpuState state = (DiagStates.CpuState) obj;

        SwitchRealTimeMeterActivity activity = this.meterActivity;
        int index = SwitchRealTimeMeterActivity.DEFAULT_INDEX;
        // The chart data comes from the view model, not from the state object; the state supplies
        // only the label value.
        String json = activity.getViewModel().getUsageJson(ApStatusViewModel.MetricType.CPU);

        SwitchMeterBinding binding = this.meterActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView cpuWeb = binding.cpuWebView;
        // The JSON is pasted into the script text, so it must form a valid JavaScript argument to
        // the page's reqListener; the null callback discards the result.
        cpuWeb.evaluateJavascript("reqListener(" + json + ");", null);

        StringBuilder sb = new StringBuilder();

        binding = this.meterActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.cpuUsageText;

        // For example, a usage of 42 gives the label 42%.
        sb.append(state.usage);
        sb.append('%');
        textView.setText(sb.toString());

        return kotlin.Unit.INSTANCE;
    }
}
