/*
 * One click listener class serves two buttons of the activity it holds. Mode 0 calls
 * finishWithResult(false), and any other mode calls finishWithResult(true).
 */
package app.listeners2;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.switchdetail.SpanningTreeSettingActivity;

public final class SpanningTreeClickListener implements View.OnClickListener {
    public final int mode;
    public final SpanningTreeSettingActivity activity;

    public SpanningTreeClickListener(SpanningTreeSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Only mode 0 is matched. Every other value, negative ones included, passes true.
        switch (this.mode) {
            case 0:
                SpanningTreeSettingActivity activity = this.activity;
                int i = SpanningTreeSettingActivity.DEFAULT_VALUE;
                activity.finishWithResult(false);
                return;
            default:
                SpanningTreeSettingActivity activity2 = this.activity;
                int i2 = SpanningTreeSettingActivity.DEFAULT_VALUE;
                activity2.finishWithResult(true);
                return;
        }
    }
}
