/*
 * Touch listener shared by four owners, with kind choosing the owner type and behaviour. Kinds 0
 * and 1 turn touches into clicks on a container and consume them. Kind 2 clicks on finger lift
 * without consuming the event. Any other kind blocks or allows touches based on a shared boolean
 * flag.
 */
package app.signup;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lorsara.telrotra.Login.VerifyCodeFragment;
import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public MultiTouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            // Every touch event, not just the final lift, calls callOnClick. One gesture can
            // therefore click the container several times.
            case 0:
                ((VerifyCodeFragment) this.owner).container.callOnClick();
                return true;
            case 1:
                ((TFARegisterActivity) this.owner).editLayout.callOnClick();
                return true;
            case 2:
                SwitchTraceRouteFragment switchTraceRouteFragment = (SwitchTraceRouteFragment) this.owner;
                Intrinsics.checkNotNullParameter(switchTraceRouteFragment, "this$0");
                // Clicking only on ACTION_UP and returning false gives one click per gesture and
                // still lets the view handle the touch itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                return false;
            default:
                // The owner is a one-element boolean array. Touches are consumed while states[0]
                // is false and passed through once it becomes true.
                boolean[] states = (boolean[]) this.owner;
                Handler handler = DashboardDeviceDetailActivity_gateway.mainHandler;
                return !states[0];
        }
    }
}
