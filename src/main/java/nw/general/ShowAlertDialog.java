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

    public final void invoke(String str) {
        // An empty message shows no dialog; only non-empty text raises the alert.
        if (str.length() > 0) {
            String string = this.activity.getString(R.string.Alerts);
            String string2 = this.activity.getString(R.string.OK);
            NetworkGeneralSettingActivity networkGeneralSettingActivity = this.activity;
            // The new dialog is stored on the activity before it is shown, replacing whatever
            // reference was held there.
            this.activity.mAlertDialog = new RegularDialog(this.activity, string, str, string2, new AlertDismissListener(networkGeneralSettingActivity, 1));
            RegularDialog alertDialog = this.activity.mAlertDialog;
            alertDialog.show();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((String) obj);
        return kotlin.Unit.INSTANCE;
    }
}
