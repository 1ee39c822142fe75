/*
 * Writes the country picked in the list dialog into regionText and reveals saveView.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;

import my.dialog.NetworkSiteActivity;

public final class CountryPickListener implements DialogInterface.OnClickListener {
    public final NetworkSiteActivity site;

    public CountryPickListener(NetworkSiteActivity networkSiteActivity) {
        this.site = networkSiteActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NetworkSiteActivity site = this.site;
        // which indexes sitesList, the list the dialog's item array was built from in the same
        // order.
        String country = (String) site.sitesList.get(which);
        site.regionText.setText(country);
        site.saveView.setVisibility(View.VISIBLE);
    }
}
