/*
 * Reacts to a dialog closing, with the action code choosing which owner is handled. Code 0 tells a
 * template image dialog's listener that it closed, unless that dialog is marked busy. Code 1 and
 * any other value compare the VLAN ID typed in the owning activity against that activity's list;
 * only when the ID is absent do they post a follow-up task after 100 ms.
 */
package app.ssid;

import android.content.DialogInterface;
import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageDialog;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;

import app.listeners2.VoiceVlanDeferredAction;
import popup.KeyboardHideTask;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    /**
     * Cast in onDismiss to the type that matches action, so an object of the wrong type throws
     * ClassCastException when the dialog closes.
     */
    public final Object target;

    public DismissListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                TemplateImageDialog templateImageDialog = (TemplateImageDialog) obj;
                // While busy is set, the close callback is suppressed.
                if (!templateImageDialog.busy) {
                    templateImageDialog.listener.onDialogClosed();
                    return;
                }
                return;
            case 1:
                NetworkSwitchSettingActivity networkSwitchSettingActivity = (NetworkSwitchSettingActivity) obj;
                // The typed ID is matched against pendingList by exact string equality; a listed
                // ID ends the handler with no further work.
                if (networkSwitchSettingActivity.pendingList.contains(networkSwitchSettingActivity.voiceVlanIdText.getText().toString())) {
                    return;
                }
                // The 100 ms delay runs the task after the dismissal has finished. new Handler()
                // binds to the looper of the thread that is running onDismiss.
                new Handler().postDelayed(new KeyboardHideTask(17, networkSwitchSettingActivity), 100L);
                return;
            default:
                VoiceVlanSettingActivity voiceVlanSettingActivity = (VoiceVlanSettingActivity) obj;
                if (voiceVlanSettingActivity.vlanOptions.contains(voiceVlanSettingActivity.vlanIdText.getText().toString())) {
                    return;
                }
                new Handler().postDelayed(new VoiceVlanDeferredAction(voiceVlanSettingActivity, 1), 100L);
                return;
        }
    }
}
