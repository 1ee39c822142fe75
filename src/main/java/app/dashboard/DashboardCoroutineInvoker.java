/*
 * Wraps two dashboard API calls in a Kotlin Function2 so they can run as coroutine bodies: mode 0
 * runs the initial load, and any other mode runs a reload.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class DashboardCoroutineInvoker implements Function2 {

    public final Object target;
    public final int mode;

    public DashboardCoroutineInvoker(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (mode) {
            case 0:
                // target must match mode: a DashboardActivity for 0 and a DashboardClientListener
                // otherwise, or the cast throws ClassCastException.
                final DashboardActivity activity = (DashboardActivity) target;
                return activity.apiClient.loadInitial(((Continuation) continuation));
            default:
                final com.lorsara.telrotra.NwDashboard.DashboardClientListener listener = (com.lorsara.telrotra.NwDashboard.DashboardClientListener) target;
                return listener.activity.apiClient.reload(((Continuation) continuation));
        }
    }
}
