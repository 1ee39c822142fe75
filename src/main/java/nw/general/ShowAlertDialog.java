/*
 * Shows an alert for a non-empty message. An empty string, which the save requests in this package
 * return on success, shows nothing.
 */
package nw.general;

import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;
import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;

public final class ShowAlertDialog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NetworkGeneralSettingActivity activity;

    public ShowAlertDialog(NetworkGeneralSettingActivity networkGeneralSettingActivity) {
        super(1);
        this.activity = networkGeneralSettingActivity;
    }

    public final void invoke(String message) {
        if (message.length() > 0) {
            String title = this.activity.getString(R.string.Alerts);
            String okText = this.activity.getString(R.string.OK);
            // The dialog is stored in mAlertDialog, replacing any earlier reference. It uses the
            // localized Alerts title and OK button, and AlertDismissListener receives the activity
            // and 1.
            this.activity.mAlertDialog = new RegularDialog(this.activity, title, message, okText, new AlertDismissListener(this.activity, 1));
            this.activity.mAlertDialog.show();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((String) obj);
        return kotlin.Unit.INSTANCE;
    }
}
