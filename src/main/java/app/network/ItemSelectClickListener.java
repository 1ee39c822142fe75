/*
 * Fills the country field of the profile screen from a list dialog choice.
 */
package app.network;

import android.content.DialogInterface;

import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity;

public final class ItemSelectClickListener implements DialogInterface.OnClickListener {
    public final OrgTabOrgProfileActivity activity;

    public ItemSelectClickListener(OrgTabOrgProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is the chosen row index and is used directly as an index into countryList, so that
        // list must match the rows shown.
        this.activity.countryText.setText((CharSequence) this.activity.countryList.get(which));
    }
}
