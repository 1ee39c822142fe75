/*
 * Handles two NetworkSiteActivity clicks chosen by mode. Mode 0 shows the region info text in an
 * InfoDialog anchored under regionInfoIcon; any other value dismisses the memberRole dialog.
 */
package app.dialogs;

import android.view.View;

import com.lorsara.telrotra.R;

import app.dashboard.InfoDialog;
import my.dialog.NetworkSiteActivity;
import my.util.EzmUtils;

public final class NetworkSiteRegionInfoClickListener implements View.OnClickListener {
    public final NetworkSiteActivity site;
    public final int mode;

    public NetworkSiteRegionInfoClickListener(NetworkSiteActivity networkSiteActivity, int mode) {
        this.mode = mode;
        this.site = networkSiteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    NetworkSiteActivity site = this.site;
                    // Anchor the popup below the horizontal centre of the info icon
                    int[] position = new int[2];
                    // The icon must already be measured. Its measured width and height move the
                    // window coordinates to its horizontal centre and to 4 dp above its bottom
                    // edge.
                    site.regionInfoIcon.getLocationInWindow(position);
                    float x = position[0];
                    position[0] = (int) (site.regionInfoIcon.getMeasuredWidth() / 2.0F + x);
                    int y = position[1];
                    position[1] = site.regionInfoIcon.getMeasuredHeight()
                            - EzmUtils.convertDPtoPixel(site, 4.0F) + y;
                    String text = site.getString(R.string.NetworkRegionInfo);
                    new InfoDialog(site, text, 0).placeWindow(position);
                    return;
                }
            default:
                // memberRole is dereferenced directly, so this mode needs that dialog to exist.
                this.site.memberRole.dismiss();
                return;
        }
    }
}
