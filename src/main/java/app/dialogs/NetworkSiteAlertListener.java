package app.dialogs;

import android.view.View;

import my.dialog.NetworkSiteActivity;

/**
 * Buttons of the network-site notes; kind 2: OK on the region note closes it and saves the site.
 */
public final class NetworkSiteAlertListener implements View.OnClickListener {
    public final NetworkSiteActivity site;
    public final int kind;

    public NetworkSiteAlertListener(NetworkSiteActivity site, int kind) {
        this.site = site;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        site.ownerRole.dismiss();
        site.saveSettings();
    }
}
