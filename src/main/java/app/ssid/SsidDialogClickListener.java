/*
 * Click listener for the splash settings screen: kind 0 clears the plan presenter's busy flag and
 * shows its dialog, and any other kind dismisses the delete dialog.
 */
package app.ssid;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;

public final class SsidDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final SplashSettingActivity owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: 
                this.owner.deleteDialog.dismiss();
                return;
            case 0: 
        }
        SplashSettingActivity splashSettingActivity = this.owner;
        // busy is reset before show, so the dialog always opens with busy false.
        splashSettingActivity.planPresenter.busy = false;
        splashSettingActivity.planPresenter.dialog.show();
    }

    public SsidDialogClickListener(SplashSettingActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
