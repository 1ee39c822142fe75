/*
 * Logs every touch on a captive portal view. While the view lacks focus, it consumes down and up
 * events and requests focus on the up, so a first tap only focuses the view.
 */
package app.ssid;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.regex.Pattern;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;

public final class CaptivePortalTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Pattern pattern = CaptivePortalFragment.IPV4_PATTERN;
        Log.w("CAPTIVE_FRAGMENT", event.toString());
        // While unfocused, a tap only moves the focus to the view
        if (!view.isFocused()) {
            int action = event.getAction();
            boolean handled = true;
            // Other actions such as moves, and any touch once the view is focused, return false
            // and are left to the view's own handling.
            if (action == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.requestFocus();
                }
                return handled;
            }
        }
        return false;
    }
}
