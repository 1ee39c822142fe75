/*
 * Routes clicks on the network site screen by mode. Mode 0 closes the activity, mode 1 opens a
 * timezone list, and any other mode saves the settings and dismisses the dialog held in ownerRole.
 */
package app.dialogs;

import android.view.View;

import com.lorsara.telrotra.R;

import java.util.List;

import my.dialog.NetworkSiteActivity;

public final class NetworkSiteClick implements View.OnClickListener {
    public final int mode;
    public final NetworkSiteActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                NetworkSiteActivity networkSiteActivity = this.activity;
                networkSiteActivity.hideKeyboard();
                // One list backs both the shown items and the pick listener, so the index of a
                // tapped item refers to the same entry in both.
                List<String> displayList = networkSiteActivity.timezoneUtil.getDisplayList();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(networkSiteActivity, R.style.AlertDialog);
                builder.setTitle(R.string.Timezone).setItems((CharSequence[]) displayList.toArray(new String[0]), new ListItemPickListener(networkSiteActivity, displayList));
                builder.show();
                return;
            default:
                NetworkSiteActivity siteActivity = this.activity;
                // Settings are saved first, and only then is the dialog in ownerRole dismissed.
                siteActivity.saveSettings();
                siteActivity.ownerRole.dismiss();
                return;
        }
    }

    public NetworkSiteClick(NetworkSiteActivity networkSiteActivity, int mode) {
        this.mode = mode;
        this.activity = networkSiteActivity;
    }
}
