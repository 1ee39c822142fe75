/*
 * Opens one of the dashboard's network-wide settings screens for the row picked in the settings
 * menu. The dialog calls select with a row code. select copies the dashboard's intent, which
 * carries its network extras, points the copy at the matching activity class and starts it from
 * the dashboard. Switch and switch extender share one screen and differ only in the
 * PARAMS_SWITCH_TYPE extra.
 */
package app.actions;

import android.content.Intent;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity;
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.vlan.NetworkVLANSettingActivity;

import app.dialogs.NetworkWideSettingDialog;
import my.util.EzmUtils;

/**
 * Kind 2: the dashboard's network-wide settings menu (NetworkWideSettingDialog). A picked row opens
 * its settings screen with the network extras the dashboard put in intent: 1 radio, 2 VLAN, 3 switch,
 * 4 switch extender, 6 general, 7 gateway.
 */
public final class DialogAction implements NetworkWideSettingDialog.WideSettingListener {
    public final int kind;
    public final DashboardActivity activity;
    public final Intent intent;

    public DialogAction(int kind, DashboardActivity activity, Intent intent) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    public final void select(int choice) {
        // A copy keeps each pick independent, so a switch-type extra added for one pick never
        // stays on the shared intent for a later one.
        Intent start = new Intent(intent);
        switch (choice) {
            case 1:
                start.setClass(activity, NetworkRadioSettingActivity.class);
                break;
            case 2:
                start.setClass(activity, NetworkVLANSettingActivity.class);
                break;
            case 3:
                start.setClass(activity, NetworkSwitchSettingActivity.class);
                start.putExtra("PARAMS_SWITCH_TYPE", EzmUtils.SwitchType.Switch.getTag());
                break;
            case 4:
                start.setClass(activity, NetworkSwitchSettingActivity.class);
                start.putExtra("PARAMS_SWITCH_TYPE", EzmUtils.SwitchType.Switch_Extender.getTag());
                break;
            case 6:
                start.setClass(activity, NetworkGeneralSettingActivity.class);
                break;
            case 7:
                start.setClass(activity, NetworkGatewaySettingActivity.class);
                break;
            // Codes with no case, such as 5 or 0, start nothing.
            default:
                return;
        }
        activity.startActivity(start);
    }
}
