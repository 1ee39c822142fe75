/*
 * Kotlin function object that sets the voice VLAN switch on the VLAN detail screen from a
 * SwitchSetting. The switch is checked only when the setting's voice VLAN id equals this screen's
 * VLAN id and voice VLAN is enabled. In any other case, including a missing VLAN or voice VLAN
 * section, it is unchecked.
 */
package app.dashboard;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.VlanDetailBinding;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VoiceVlanCheckBinder extends Lambda implements Function1 {
    public final DashboardVlanDetailActivity activity;

    public VoiceVlanCheckBinder(DashboardVlanDetailActivity dashboardVlanDetailActivity) {
        super(1);
        this.activity = dashboardVlanDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue;
        boolean z = false;
        SwitchSetting switchSetting = (SwitchSetting) obj;
        DashboardVlanDetailActivity dashboardVlanDetailActivity = this.activity;
        VlanDetailBinding vlanDetailBinding = dashboardVlanDetailActivity.binding;
        if (vlanDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Binding must be set before this runs; the check happens before the setting is read.
            throw null;
        }
        SwitchCompat switchCompat = vlanDetailBinding.voiceVlanSwitch;
        SwitchSetting.VLAN vlan = switchSetting.vlan;
        if (vlan != null) {
            SwitchSetting.VoiceVLAN voiceVLAN = vlan.voiceVLAN;
            if (voiceVLAN != null) {
                Integer vlanId = voiceVLAN.vlanId;
                // vlanIdArg is parsed only when a voice VLAN section exists, so a non-numeric
                // argument throws NumberFormatException only in that case.
                int parseInt = Integer.parseInt(dashboardVlanDetailActivity.getViewModel().vlanIdArg);
                // A null voice VLAN id never matches: with vlanIdArg "100", id 100 matches and id
                // 200 or null does not.
                if (vlanId != null && vlanId.intValue() == parseInt) {
                    z = true;
                }
            }
        }
        if (z) {
            Boolean isEnable = null;
            SwitchSetting.VLAN vlan2 = switchSetting.vlan;
            if (vlan2 != null) {
                SwitchSetting.VoiceVLAN voiceVLAN = vlan2.voiceVLAN;
                if (voiceVLAN != null) {
                    isEnable = voiceVLAN.isEnable;
                }
            }
            // A null isEnable counts as off, so a matching id with no enable flag still leaves the
            // switch unchecked.
            booleanValue = isEnable != null && isEnable.booleanValue();
        } else {
            booleanValue = false;
        }
        switchCompat.setChecked(booleanValue);
        return Unit.INSTANCE;
    }
}
