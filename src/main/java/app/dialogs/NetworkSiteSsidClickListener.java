/*
 * Handles two NetworkSiteActivity controls chosen by mode. Mode 0 opens a PickerDialog of pending
 * backup names; any other value shows the local-credential info popup under localInfoIcon.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkBackup;

import java.util.ArrayList;

import app.callbacks.MultiCallback;
import app.dashboard.InfoDialog;
import my.dialog.NetworkSiteActivity;
import my.util.EzmUtils;

public final class NetworkSiteSsidClickListener implements View.OnClickListener {
    public final NetworkSiteActivity site;
    public final int mode;

    public NetworkSiteSsidClickListener(NetworkSiteActivity networkSiteActivity, int mode) {
        this.mode = mode;
        this.site = networkSiteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    NetworkSiteActivity site = this.site;
                    Context context = view.getContext();
                    ArrayList<String> names = new ArrayList<>();
                    // Names keep pendingList's order, and the same list goes to MultiCallback so a
                    // picked entry maps back to it. The current backupText is passed as the
                    // initial selection.
                    for (NetworkBackup.BackupData data : site.pendingList) {
                        names.add(data.name);
                    }
                    new PickerDialog(context, new MultiCallback(11, site, names),
                            names.toArray(new String[0])).showWithSelection(site.backupText.getText().toString());
                    return;
                }
            default:
                {
                    NetworkSiteActivity site = this.site;
                    // Anchor the popup below the horizontal centre of the info icon
                    int[] position = new int[2];
                    // Example: an icon at window x 100, y 300, 48 px square, at density 2 gives
                    // anchor x 124 and y 300 + 48 - 8 = 340, slightly above the icon's bottom
                    // edge.
                    site.localInfoIcon.getLocationInWindow(position);
                    float x = position[0];
                    position[0] = (int) (site.localInfoIcon.getMeasuredWidth() / 2.0F + x);
                    int y = position[1];
                    position[1] = site.localInfoIcon.getMeasuredHeight()
                            - EzmUtils.convertDPtoPixel(site, 4.0F) + y;
                    String text = site.getString(R.string.CreateLocalCredentialInfo);
                    new InfoDialog(site, text, 0).placeWindow(position);
                    return;
                }
        }
    }
}
