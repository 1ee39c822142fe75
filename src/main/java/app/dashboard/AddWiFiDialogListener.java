/*
 * Connects the Wi-Fi add dialog to the SSID list: when the dialog reports it is done, the fragment
 * reloads its list through refreshList with a null argument.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.SsidListFragment;

import my.dialog.AddWiFiDialog;

public final class AddWiFiDialogListener implements AddWiFiDialog.WiFiDialogCallback {
    public final SsidListFragment fragment;

    public AddWiFiDialogListener(SsidListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void notifyDone() {
        SsidListFragment fragment = this.fragment;
        int i = SsidListFragment.DEFAULT_FLAG;
        fragment.refreshList(null);
    }
}
