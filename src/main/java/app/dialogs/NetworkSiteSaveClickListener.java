/*
 * Handles three NetworkSiteActivity buttons chosen by mode. Mode 0 opens a country list, mode 1
 * validates the form and saves, and any other value dismisses memberRole and creates a
 * SiteFetchTask with a delete listener. A validation failure opens a RegularDialog, stored in
 * site.ownerRole, whose button goes through ClickDispatcher with the field chosen as focusView.
 */
package app.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lorsara.telrotra.R;

import app.switches.ui.ClickDispatcher;
import my.dialog.NetworkSiteActivity;

public final class NetworkSiteSaveClickListener implements View.OnClickListener {
    public final NetworkSiteActivity site;
    public final int mode;

    public NetworkSiteSaveClickListener(NetworkSiteActivity networkSiteActivity, int mode) {
        this.mode = mode;
        this.site = networkSiteActivity;
    }

    @Override
    public final void onClick(View view) {
        // valid is set only on the two break check success paths, and it alone decides whether
        // saving happens after the block.
        boolean valid = false;
        switch (this.mode) {
            case 0:
                {
                    NetworkSiteActivity site = this.site;
                    site.hideKeyboard();
                    AlertDialog.Builder builder = new AlertDialog.Builder(site, R.style.AlertDialog);
                    // Items are built from sitesList in order, so the index CountryPickListener
                    // receives maps back into the same list.
                    builder.setTitle(R.string.Country).setItems(
                            (CharSequence[]) site.sitesList.toArray(new String[0]), new CountryPickListener(site));
                    builder.show();
                    return;
                }
            case 1:
                {
                    NetworkSiteActivity site = this.site;
                    site.hideKeyboard();
                    // Fields are trimmed before every check. A name of only spaces counts as
                    // empty, and lengths ignore surrounding spaces.
                    boolean empty = site.nameEdit.getEditableText().toString().trim().isEmpty();
                    int titleId = R.string.InvalidValueTitle;
                    // The labelled block ends either with break check on success, which skips the
                    // error dialog, or with one message, title and focusView chosen for the
                    // failure.
                    check: {
                        String message;
                        String title;
                        EditText focusView;
                        if (!empty) {
                            // Outside create mode the local credentials need a user of 1 to 12
                            // characters and a password of 4 to 12, and must not both be admin.
                            // For example, user admin with password abc fails on the password. A
                            // user and password both empty, or a missing or over-long user,
                            // reports the user name.
                            if (!site.createMode) {
                                String userName = site.userEdit.getEditableText().toString().trim();
                                String password = site.passwordEdit.getEditableText().toString().trim();
                                if (userName.isEmpty() && password.isEmpty()) {
                                    message = String.format(site.getString(R.string.InvalidValueMessage),
                                            site.getString(R.string.User_Name));
                                    title = site.getString(R.string.InvalidValueTitle);
                                    focusView = site.userEdit;
                                } else if (!userName.isEmpty() && userName.length() <= 12) {
                                    if (password.length() >= 4 && password.length() <= 12) {
                                        if (!userName.equals("admin") || !password.equals("admin")) {
                                            valid = true;
                                            break check;
                                        }
                                        // Default credentials are accepted only after a warning
                                        message = site.getString(R.string.DefaultLocalCredentialWarning);
                                        // The default-credential warning uses the Local_Credential
                                        // title and focuses the name field. valid stays false, so
                                        // nothing is saved.
                                        titleId = R.string.Local_Credential;
                                        title = site.getString(titleId);
                                        focusView = site.nameEdit;
                                    } else {
                                        message = String.format(site.getString(R.string.InvalidValueMessage),
                                                site.getString(R.string.Password));
                                        title = site.getString(R.string.InvalidValueTitle);
                                        focusView = site.passwordEdit;
                                    }
                                } else {
                                    message = String.format(site.getString(R.string.InvalidValueMessage),
                                            site.getString(R.string.User_Name));
                                    title = site.getString(R.string.InvalidValueTitle);
                                    focusView = site.userEdit;
                                }
                            } else {
                                // In create mode only a chosen backup (networkId) is required.
                                // When it is missing, the error has no field to focus.
                                if (site.networkId != null) {
                                    valid = true;
                                    break check;
                                }
                                message = String.format(site.getString(R.string.InvalidValueMessage),
                                        site.getString(R.string.Backup));
                                title = site.getString(R.string.InvalidValueTitle);
                                focusView = null;
                            }
                        } else {
                            message = String.format(site.getString(R.string.InvalidValueMessage),
                                    site.getString(R.string.Network_Site_Name));
                            title = site.getString(titleId);
                            focusView = site.nameEdit;
                        }
                        (site.ownerRole = new RegularDialog(site, title, message, "OK",
                                new ClickDispatcher(7, site, focusView))).show();
                    }
                    // A filled-in region needs confirmation first: the Note dialog's OK goes to
                    // NetworkSiteAlertListener with mode 2. An empty region saves at once.
                    if (valid) {
                        if (site.regionText.getText().toString().isEmpty()) {
                            site.saveSettings();
                        } else {
                            (site.ownerRole = new RegularDialog(site, site.getString(R.string.Note),
                                    site.getString(R.string.NetworkRegionAlertMessage), site.getString(R.string.OK),
                                    new NetworkSiteAlertListener(site, 2), site.getString(R.string.Cancel))).show();
                        }
                    }
                    return;
                }
            default:
                {
                    // Dismisses memberRole and turns on the loading state, then creates a
                    // SiteFetchTask on the site's handler with DeleteNetworkListener. No reference
                    // to the task is kept.
                    NetworkSiteActivity site = this.site;
                    site.memberRole.dismiss();
                    SiteFetchTask.DeleteNetworkListener listener = new SiteFetchTask.DeleteNetworkListener(site);
                    site.setLoading(true);
                    new SiteFetchTask(site, site.handler, listener);
                    return;
                }
        }
    }
}
