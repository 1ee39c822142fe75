/*
 * When a dialog on the settings screen is dismissed, checks whether the voice VLAN text matches an
 * entry in pendingList. If it does not, it posts action 24 for the activity after 100 ms. Entries
 * have the form "10" or "10 (Voice)", so the text has to match one exactly to skip the post.
 */
package app.ui.popup;

import android.content.DialogInterface;
import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;

public final class SettingActivityDismissListener implements DialogInterface.OnDismissListener {
    public final NetworkSwitchSettingActivity activity;

    public SettingActivityDismissListener(NetworkSwitchSettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        NetworkSwitchSettingActivity activity = this.activity;
        if (!activity.pendingList.contains(activity.voiceVlanIdText.getText().toString())) {
            new Handler().postDelayed(new androidx.activity.PostedTaskRunnable(24, activity), 100L);
        }
    }
}
