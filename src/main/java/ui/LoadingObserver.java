/*
 * Shows or hides the speed-test screen's loading cover for each emitted loading flag.
 */
package ui;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** Speed-test screen: the loading cover shows while the AP's server list loads. */
public final class LoadingObserver extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DolphinSpeedTestActivity activity;

    public LoadingObserver(DolphinSpeedTestActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object loading) {
        // Only Boolean.TRUE shows the cover; false, null or any other value hides it with GONE, so
        // it also stops taking layout space.
        activity.binding.clLoading.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
