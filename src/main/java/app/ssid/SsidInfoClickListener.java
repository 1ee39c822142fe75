/*
 * Click listener for the security settings activity: kind 0 closes the activity, and any other
 * kind shows the mixed WPA2/WPA3 personal security info popup, anchored to the regular radio
 * button.
 */
package app.ssid;

import android.view.View;

import app.dashboard.InfoDialog;

import com.lorsara.telrotra.R;

public final class SsidInfoClickListener implements View.OnClickListener {

    public final int kind;
    public final SecuritySettingsActivity owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: 
                // Anchor the info popup below the horizontal centre of the view
                int[] location = new int[2];
                this.owner.regularRadio.getLocationInWindow(location);
                // Window coordinates: a view at x 100 with a measured width of 60 gives x 130, and
                // y becomes its top plus its height, which is the bottom edge.
                location[0] = (int) ((float) location[0] + (float) this.owner.regularRadio.getMeasuredWidth() / 2.0f);
                location[1] = location[1] + this.owner.regularRadio.getMeasuredHeight();
                String message = this.owner.getString(R.string.WPA2WPA3PersonalMixedSecurityInfo);
                new InfoDialog(this.owner, message, 0).placeWindow(location);
                return;
            case 0: 
        }
        this.owner.finish();
    }

    public SsidInfoClickListener(SecuritySettingsActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
