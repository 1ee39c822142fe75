package ui;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Speed-test screen: while a test runs the Run button shows its spinner, and it and the server
 * picker stay disabled; they come back when the run ends.
 */
public final class SpeedTestRunningObserver extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DolphinSpeedTestActivity activity;

    public SpeedTestRunningObserver(DolphinSpeedTestActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object running) {
        boolean isRunning = Boolean.TRUE.equals(running);
        activity.binding.pbRun.setVisibility(isRunning ? View.VISIBLE : View.GONE);
        activity.binding.llRun.setEnabled(!isRunning);
        activity.binding.clServer.setEnabled(!isRunning);
        return Unit.INSTANCE;
    }
}
