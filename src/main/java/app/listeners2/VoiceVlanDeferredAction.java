/*
 * Acts on the voice VLAN screen when run: mode 0 fires the click handler of vlanIdLayout, and any
 * other mode turns enableSwitch off.
 */
package app.listeners2;

import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;

public final class VoiceVlanDeferredAction implements Runnable {
    public final VoiceVlanSettingActivity activity;
    public final int mode;

    public VoiceVlanDeferredAction(VoiceVlanSettingActivity voiceVlanSettingActivity, int mode) {
        this.mode = mode;
        this.activity = voiceVlanSettingActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // callOnClick runs only the attached listener, without the extra click actions
                // that performClick adds.
                this.activity.vlanIdLayout.callOnClick();
                return;
            default:
                this.activity.enableSwitch.setChecked(false);
                return;
        }
    }
}
