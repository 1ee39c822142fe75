/*
 * Touch listener whose onTouch reports each event as handled, so the attached view never runs its
 * own touch handling, whatever kind it was built with.
 */
package app.ssid;

import android.view.MotionEvent;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;

public final class ConsumeTouchListener2 implements View.OnTouchListener {

    /**
     * Picks the branch in onTouch: 0 falls through past the switch, any other value takes the
     * default path, and both paths return true.
     */
    public final int kind;

    public ConsumeTouchListener2(int kind) {
        this.kind = kind;
    }

    // Consumes every touch event
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            default: 
                int defaultIndex = PortalTemplateFragment.defaultIndex;
                return true;
            case 0: 
        }
        int initialValue = SplashSettingActivity.INITIAL_VALUE;
        return true;
    }
}
