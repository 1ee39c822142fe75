/*
 * On each memory state update, hands the view model's memory usage JSON to the chart page in the
 * memory WebView. It then writes the state's usage and secondary usage as two percentage labels.
 */
package app.switches.ui;

import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;

import app.binding.SwitchMeterBinding;

import states.DiagStates;

public final class MemoryUsageUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwitchRealTimeMeterActivity meterActivity;

    public MemoryUsageUpdate(SwitchRealTimeMeterActivity activity) {
        super(1);
        this.meterActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        DiagStates.MemoryState memoryState = (DiagStates.MemoryState) obj;
        int index = SwitchRealTimeMeterActivity.DEFAULT_INDEX;
        // As with CPU, the chart data comes from the view model rather than from the state object.
        String memoryJson = this.meterActivity.getViewModel().getUsageJson(ApStatusViewModel.MetricType.MEMORY);
        SwitchMeterBinding binding = this.meterActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The JSON is spliced into the script text and must be a valid JavaScript argument to
        // reqListener.
        binding.memoryWebView.evaluateJavascript("reqListener(" + memoryJson + ");", null);

        SwitchMeterBinding binding2 = this.meterActivity.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding2.memoryUsageText;
        StringBuilder sb = new StringBuilder();

        sb.append(memoryState.usage);
        sb.append('%');
        textView.setText(sb.toString());

        binding2 = this.meterActivity.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = binding2.memorySecondaryText;

        // The shared builder must be cleared before the second label. For example, usage 60 and
        // secondary 35 give 60% and 35%; without the reset, the second label would read 60%35%.
        sb.setLength(0);
        sb.append(memoryState.secondaryUsage);
        sb.append('%');
        textView2.setText(sb.toString());

        return kotlin.Unit.INSTANCE;
    }
}
