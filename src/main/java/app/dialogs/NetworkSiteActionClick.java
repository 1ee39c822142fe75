/*
 * One click handler serves two buttons of the network site screen, chosen by mode. Mode 0 opens a
 * picker for how the site's configuration is set up, and any other mode asks for confirmation
 * before deleting the network.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import app.callbacks.TaskCallback;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;

import my.dialog.NetworkSiteActivity;

public final class NetworkSiteActionClick implements View.OnClickListener {
    public final int mode;
    public final NetworkSiteActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NetworkSiteActivity networkSiteActivity = this.activity;
                Context context = view.getContext();
                // The two labels come from string resources, and the same array goes to both the
                // callback and the picker. The config field's current text is passed as the
                // initial selection.
                String[] strArr = {context.getString(R.string.Default_configuration), context.getString(R.string.Clone_from_backup)};
                new PickerDialog(context, new TaskCallback(8, networkSiteActivity, strArr), strArr).showWithSelection(networkSiteActivity.configText.getText().toString());
                return;
            default:
                NetworkSiteActivity siteActivity = this.activity;
                // The keyboard is hidden before the alert appears, and the current network name is
                // formatted into the delete message.
                siteActivity.hideKeyboard();
                String string = siteActivity.getString(R.string.DeleteNetworkAlertTitle);
                String format = String.format(siteActivity.getString(R.string.DeleteNetworkAlertMessage), siteActivity.nameEdit.getEditableText().toString());
                RegularDialog regularDialog = new RegularDialog(siteActivity, string, format, siteActivity.getString(R.string.Delete), new NetworkSiteSaveClickListener(siteActivity, 2), siteActivity.getString(R.string.Cancel), new NetworkSiteRegionInfoClickListener(siteActivity, 1));
                // The dialog is stored in the activity's memberRole field and shown through it,
                // and its positive button is recoloured before show is called.
                siteActivity.memberRole = regularDialog;
                regularDialog.setPositiveColor(R.color.redPrimary);
                siteActivity.memberRole.show();
                return;
        }
    }

    public NetworkSiteActionClick(NetworkSiteActivity networkSiteActivity, int mode) {
        this.mode = mode;
        this.activity = networkSiteActivity;
    }
}
