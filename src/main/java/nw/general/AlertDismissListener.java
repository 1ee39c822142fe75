package nw.general;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;

import my.util.EzmUtils;

/**
 * Kind 0: the apply bar, which saves the edited settings. Kind 1: the summary alert's OK button,
 * which closes the alert.
 */
public final class AlertDismissListener implements View.OnClickListener {
    public final NetworkGeneralSettingActivity activity;
    public final int kind;

    public AlertDismissListener(NetworkGeneralSettingActivity networkGeneralSettingActivity, int kind) {
        this.activity = networkGeneralSettingActivity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            EzmUtils.hideKeypad(activity);
            activity.getViewModel().patchData();
        } else if (activity.mAlertDialog != null) {
            activity.mAlertDialog.dismiss();
        }
    }
}
