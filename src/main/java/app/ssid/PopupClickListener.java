/*
 * Handles clicks for a security dialog: action 0 dismisses the dialog, and any other action shows
 * an info popup anchored below the mixed-security icon.
 */
package app.ssid;

import android.view.View;

import com.lorsara.telrotra.R;
import app.dashboard.InfoDialog;

public final class PopupClickListener implements View.OnClickListener {

    public final int action;
    public final SecurityDialog holder;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.holder.dialog.dismiss();
                return;
            default:
                SecurityDialog securityDialog = this.holder;

                int[] location = new int[2];
                securityDialog.mixedIcon.getLocationInWindow(location);
                // The anchor is the icon's horizontal centre and bottom edge in window
                // coordinates; an icon at x=100, y=40 that is 24 by 24 gives (112, 64).
                location[0] = (int) ((securityDialog.mixedIcon.getMeasuredWidth() / 2f) + location[0]);
                location[1] += securityDialog.mixedIcon.getMeasuredHeight();

                final InfoDialog infoDialog = new InfoDialog(view.getContext(), view.getContext().getString(R.string.WPA2WPA3PersonalMixedSecurityInfo), 0);
                infoDialog.placeWindow(location);
                return;
        }
    }

    public PopupClickListener(SecurityDialog securityDialog, int action) {
        this.action = action;
        this.holder = securityDialog;
    }

}
