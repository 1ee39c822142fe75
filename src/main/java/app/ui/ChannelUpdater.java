/*
 * Refreshes the channel card of the dashboard from a DiagStates.ChannelState. It first pushes the
 * view model's channel metric JSON into the channelChart WebView by calling reqListener with it.
 * It then writes the channel number, utilization and interference into three text views. Each step
 * re-reads the activity's binding and throws the uninitialized-property exception if the binding
 * is still unset.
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

public final class ChannelUpdater extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // The state's own fields fill the text views, while the chart is fed from the view model's
        // JSON, not from this state object.
        DiagStates.ChannelState channelState = (DiagStates.ChannelState) obj;
        String metricJson = this.activity.getViewModel().metricJson(ApStatusViewModel.MetricType.CHANNEL);
        DashboardBinding3 dashboardBinding3 = this.activity.binding;
        if (dashboardBinding3 != null) {
            // The JSON is spliced into the script as a literal argument, so JSON of {...} runs
            // reqListener({...});. No result callback is passed, so whatever the script returns is
            // ignored.
            dashboardBinding3.channelChart.evaluateJavascript("reqListener(" + metricJson + ");", null);
            DashboardBinding3 dashboardBinding32 = this.activity.binding;
            if (dashboardBinding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Example: channel 36, utilization 40 and interference 12 show as Ch36, 40% and 12%.
            dashboardBinding32.channelText.setText("Ch" + channelState.channel);
            DashboardBinding3 dashboardBinding33 = this.activity.binding;
            if (dashboardBinding33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dashboardBinding33.channelUtilizationText.setText(channelState.utilization + "%");
            DashboardBinding3 dashboardBinding34 = this.activity.binding;
            if (dashboardBinding34 != null) {
                dashboardBinding34.channelInterferenceText.setText(channelState.interference + "%");
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final DolphinActActivity activity;

    public ChannelUpdater(DolphinActActivity activity) {
        super(1);
        this.activity = activity;
    }
}
