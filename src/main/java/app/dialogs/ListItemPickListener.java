/*
 * Writes the entry picked in a list dialog into the timezone field and reveals saveView so the
 * change can be saved.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;

import java.util.List;

import my.dialog.NetworkSiteActivity;

public final class ListItemPickListener implements DialogInterface.OnClickListener {
    public final NetworkSiteActivity site;
    public final List items;

    public ListItemPickListener(NetworkSiteActivity networkSiteActivity, List items) {
        this.site = networkSiteActivity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NetworkSiteActivity site = this.site;
        // items must hold the dialog's entries in the order shown, because which is used as its
        // index. Each entry is cast to String.
        String item = (String) items.get(which);
        site.timezoneText.setText(item);
        site.saveView.setVisibility(View.VISIBLE);
    }
}
