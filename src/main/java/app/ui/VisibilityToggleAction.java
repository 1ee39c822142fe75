/*
 * Hides or shows the dashboard's CPU, memory, throughput and channel detail views together from
 * one Boolean: true hides them and false shows them.
 */
package app.ui;

import app.binding.DashboardBinding3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;

public final class VisibilityToggleAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so true hides the views but keeps their space
        // in the layout.
        int i = 4;
        if (!bool.booleanValue()) {
            i = 0;
        }
        DashboardBinding3 dashboardBinding3 = this.activity.binding;
        if (dashboardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All four views get the same value in a fixed order. An unset binding throws before the
        // first write, and the binding is re-read before each later write.
        dashboardBinding3.cpuDetailView.setVisibility(i);
        DashboardBinding3 dashboardBinding32 = this.activity.binding;
        if (dashboardBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dashboardBinding32.memoryDetailView.setVisibility(i);
        DashboardBinding3 dashboardBinding33 = this.activity.binding;
        if (dashboardBinding33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dashboardBinding33.throughputDetailView.setVisibility(i);
        DashboardBinding3 dashboardBinding34 = this.activity.binding;
        if (dashboardBinding34 != null) {
            // Example: false makes all four detail views visible.
            dashboardBinding34.channelDetailView.setVisibility(i);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final DolphinActActivity activity;

    public VisibilityToggleAction(DolphinActActivity activity) {
        super(1);
        this.activity = activity;
    }
}
