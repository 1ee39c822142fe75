/*
 * Click handler for two controls of the captive portal fragment, chosen by kind. Kind 0 shows a
 * confirmation dialog carrying the unpair warning, with OK routed through a ClickActionDispatcher
 * for the fragment and a Cancel button, and keeps that dialog in pendingDialog. Any other kind
 * shows an InfoDialog placed at a point worked out from the fragment's image view.
 */
package app.ssid;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.R;

import app.dashboard.ClickActionDispatcher;
import app.dashboard.InfoDialog;
import app.dialogs.RegularDialog;

import java.util.regex.Pattern;

public final class UnpairClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final CaptivePortalFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0: {
            CaptivePortalFragment fragment = this.fragment;
            Pattern pattern = CaptivePortalFragment.IPV4_PATTERN;
            String note = fragment.requireContext().getString(R.string.Note);
            String msg = fragment.requireContext().getString(R.string.FBWiFiUnpaireWarning);
            String ok = fragment.requireContext().getString(R.string.OK);
            ClickActionDispatcher dispatcher = new ClickActionDispatcher(3, fragment);
            String cancel = fragment.requireContext().getString(R.string.Cancel);
            RegularDialog dialog = new RegularDialog(fragment.requireContext(), note, msg, ok, dispatcher, cancel);
            // The dialog is stored on the fragment before show, so the fragment already holds it
            // while it is open.
            fragment.pendingDialog = dialog;
            dialog.show();
            return;
        }
        default: {
            CaptivePortalFragment fragment = this.fragment;
            // anchor the info popup at the bottom centre of the icon
            View target = fragment.facebookImage;
            int[] loc = new int[2];
            // getLocationInWindow fills loc with the view's top-left corner in window coordinates.
            target.getLocationInWindow(loc);
            // Example: left 100 and width 50 give x 125, and top 200 and height 40 give y 240; the
            // compound assignment narrows the float sum back to int. Before the view is measured
            // both sizes are 0 and the anchor stays at the corner.
            loc[0] += target.getMeasuredWidth() / 2.0f;
            loc[1] += target.getMeasuredHeight();
            String info = fragment.requireContext().getString(R.string.FacebookWiFiInfo);
            InfoDialog dialog = new InfoDialog(fragment.requireContext(), info, 0);
            dialog.placeWindow(loc);
            return;
        }
        }
    }

    public UnpairClickListener(CaptivePortalFragment captivePortalFragment, int kind) {
        this.kind = kind;
        this.fragment = captivePortalFragment;
    }
}
