/*
 * Clears the fragment's traceroute selection when a touch on the attached view ends.
 */
package app.connectivity;

import android.view.MotionEvent;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment;

public final class TracerouteTouchListener implements View.OnTouchListener {
    public final DiagTracerouteFragment fragment;

    public TracerouteTouchListener(DiagTracerouteFragment diagTracerouteFragment) {
        this.fragment = diagTracerouteFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DiagTracerouteFragment diagTracerouteFragment = this.fragment;
        int i = DiagTracerouteFragment.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diagTracerouteFragment, "this$0");
        // Only ACTION_UP triggers the clear, so a tap or drag clears once, at its end, rather than
        // on every move, and ACTION_CANCEL clears nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            diagTracerouteFragment.clearSelection();
            // Both branches return false, so the touch is not consumed and the view's own click or
            // scroll handling still runs.
            return false;
        }
        return false;
    }
}
