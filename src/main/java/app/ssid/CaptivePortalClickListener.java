/*
 * Click handler for several CaptivePortalFragment views, where the int passed to the constructor
 * picks the action. 0 opens the portal's Facebook Wi-Fi auth URL through the fragment's callback,
 * 1 expands or collapses the advanced section, and any other value shows a PlanDialog. All state
 * lives in the owning fragment; this object holds only the selector and the fragment.
 */
package app.ssid;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog;

import java.util.regex.Pattern;

import app.callbacks.HtMode24MenuClickListener;

public final class CaptivePortalClickListener implements View.OnClickListener {
    /**
     * Action selector fixed at construction; every value other than 0 and 1 falls through to the
     * dialog branch.
     */
    public final int type;
    public final CaptivePortalFragment owner;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CaptivePortalFragment captivePortalFragment = owner;
                captivePortalFragment.callback.openUrl(captivePortalFragment.ssidDetails.captive_portal.facebookWifiAuthUrl);
                return;
            case 1:
                CaptivePortalFragment captivePortalFragment2 = owner;
                if (captivePortalFragment2.advancedLayout.getVisibility() == View.VISIBLE) {
                    // Collapsing saves the advanced settings first, while the fields are still
                    // shown; expanding never saves.
                    captivePortalFragment2.onSaved();
                    captivePortalFragment2.advancedLayout.setVisibility(View.GONE);
                    captivePortalFragment2.expandArrow.setRotation(0.0F);
                } else {
                    captivePortalFragment2.advancedLayout.setVisibility(View.VISIBLE);
                    captivePortalFragment2.expandArrow.setRotation(90.0F);
                    // The posted task runs 150 ms after the section is made visible, on the looper
                    // of the thread handling the click.
                    new Handler().postDelayed(new androidx.compose.ui.platform.DeferredTaskRunnable(12, captivePortalFragment2), 150);
                }
                return;
            default:
                Fragment fragment = owner;
                Pattern pattern2 = CaptivePortalFragment.IPV4_PATTERN;
                new PlanDialog(fragment.getContext(), new HtMode24MenuClickListener(8, fragment)).dialog.show();
                return;
        }
    }
        
    public CaptivePortalClickListener(CaptivePortalFragment captivePortalFragment, int n) {
        type = n;
        owner = captivePortalFragment;
    }

}
