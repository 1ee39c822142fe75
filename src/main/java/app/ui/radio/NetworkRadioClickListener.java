/*
 * One click listener class serving two buttons of the radio settings activity; the action value
 * chosen at construction decides which behaviour a click gets.
 */
package app.ui.radio;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;

import app.dialogs.RegularDialog;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkRadioClickListener implements View.OnClickListener {
    public final NetworkRadioSettingActivity activity;
    /**
     * 0 selects the back behaviour; every other value selects closing the confirm dialog and
     * finishing.
     */
    public final int action;

    public NetworkRadioClickListener(NetworkRadioSettingActivity networkRadioSettingActivity, int i) {
        this.action = i;
        this.activity = networkRadioSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NetworkRadioSettingActivity networkRadioSettingActivity = this.activity;
                Intrinsics.checkNotNullParameter(networkRadioSettingActivity, "this$0");
                // Sends the click through the same onBackPressed path that BackPressedCallback
                // uses.
                networkRadioSettingActivity.onBackPressed();
                break;
            }
            default: {
                NetworkRadioSettingActivity networkRadioSettingActivity = this.activity;
                Intrinsics.checkNotNullParameter(networkRadioSettingActivity, "this$0");
                RegularDialog regularDialog = networkRadioSettingActivity.confirmDialog;
                // confirmDialog must already exist; when it is null this throws before finish is
                // reached.
                Intrinsics.checkNotNull(regularDialog);
                regularDialog.dismiss();
                // Closes the dialog first, then leaves the screen without going through
                // onBackPressed.
                networkRadioSettingActivity.finish();
                break;
            }
        }
    }
}
