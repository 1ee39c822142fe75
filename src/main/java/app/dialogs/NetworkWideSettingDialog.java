/*
 * Builds a full-screen dialog that offers the network-wide setting categories and decides which
 * entries appear. Visibility comes from the current network's device counts and gateway support,
 * plus global flags read from EzmConfigs and EzmUtils. Each entry's click listener reports a
 * numeric choice to the DialogAction passed in and then dismisses the dialog. The cancel text only
 * dismisses.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.R;

import app.actions.DialogAction;
import app.listeners2.ClickDispatcher;
import app.listeners2.ClickDispatcher2;
import my.data.NetworkComponent;
import my.util.EzmConfigs;
import my.util.EzmUtils;

public final class NetworkWideSettingDialog {
    public final Dialog dialog;
    /**
     * Holds the DialogAction given to the constructor. The WideSetting click classes cast it back
     * to DialogAction to call select.
     */
    public final WideSettingListener listener;

    public interface WideSettingListener {
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }

    public NetworkWideSettingDialog(DashboardActivity dashboardActivity, DialogAction stringChoiceAdapter) {
        this.dialog = new Dialog(dashboardActivity, R.style.RegularDialogActivity);
        this.dialog.setContentView(R.layout.dialog_network_wide_setting);
        TextView radioText = (TextView) this.dialog.findViewById(R.id.tv_radio);
        TextView vlanText = (TextView) this.dialog.findViewById(R.id.tv_vlan);
        TextView switchText = (TextView) this.dialog.findViewById(R.id.tv_switch);
        TextView switchExtText = (TextView) this.dialog.findViewById(R.id.tv_switch_ext);
        ConstraintLayout accessLayout = (ConstraintLayout) this.dialog.findViewById(R.id.cl_access);
        TextView generalText = (TextView) this.dialog.findViewById(R.id.tv_general);
        TextView gatewayText = (TextView) this.dialog.findViewById(R.id.tv_gateway);
        TextView extenderText = (TextView) this.dialog.findViewById(R.id.tv_extender);
        // Back presses and outside taps both close the dialog, and neither reports a choice.
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        // If there is no network info, every device flag stays false, which hides the general,
        // radio, switch, switch-extender and gateway entries.
        NetworkComponent networkIDInfo = EzmUtils.getNetworkIDInfo();
        boolean hasAccessPoints;
        boolean hasSwitches;
        boolean hasSwitchExtenders;
        boolean isSupportGateway;
        if (networkIDInfo != null) {
            hasAccessPoints = networkIDInfo.getAPCount() > 0;
            hasSwitches = networkIDInfo.getSwitchCount() > 0;
            // Switch extenders count only when the network has at least one and EzmUtils also
            // reports extender support.
            hasSwitchExtenders = networkIDInfo.getSwitchExtCount() > 0 && EzmUtils.isSupportExt();
            isSupportGateway = networkIDInfo.isSupportGateway();
        } else {
            isSupportGateway = false;
            hasAccessPoints = false;
            hasSwitches = false;
            hasSwitchExtenders = false;
        }
        // The general entry is hidden when no device type is available
        int generalVisibility = (!hasAccessPoints && !hasSwitches && !isSupportGateway && !hasSwitchExtenders) ? 8 : 0;
        generalText.setVisibility(generalVisibility);
        this.dialog.findViewById(R.id.divider_general).setVisibility(generalVisibility);
        // For example, with two access points and nothing else, radio is visible and switch is
        // hidden. General is also visible, because one flag is set.
        radioText.setVisibility(hasAccessPoints ? View.VISIBLE : View.GONE);
        this.dialog.findViewById(R.id.divider_ap).setVisibility(hasAccessPoints ? View.VISIBLE : View.GONE);
        switchText.setVisibility(hasSwitches ? View.VISIBLE : View.GONE);
        this.dialog.findViewById(R.id.divider_switch).setVisibility(hasSwitches ? View.VISIBLE : View.GONE);
        switchExtText.setVisibility(hasSwitchExtenders ? View.VISIBLE : View.GONE);
        this.dialog.findViewById(R.id.divider_switch_ext).setVisibility(hasSwitchExtenders ? View.VISIBLE : View.GONE);
        // The values 8 and 0 are View.GONE and View.VISIBLE. The VLAN entry is shown only while
        // EzmConfigs.support_wired is false.
        int vlanVisibility = EzmConfigs.support_wired ? 8 : 0;
        vlanText.setVisibility(vlanVisibility);
        this.dialog.findViewById(R.id.divider_vlan).setVisibility(vlanVisibility);
        // The gateway entry needs both the network's gateway support and the global flag.
        int gatewayVisibility = (isSupportGateway && EzmConfigs.support_network_wide_gateway) ? 0 : 8;
        gatewayText.setVisibility(gatewayVisibility);
        this.dialog.findViewById(R.id.gateway_divider).setVisibility(gatewayVisibility);
        this.dialog.findViewById(R.id.tv_cancel).setOnClickListener(new WideSettingCancelClick(this, 0));
        this.listener = stringChoiceAdapter;
        // Through the WideSetting click classes, radio reports 1, switch 3, general 6, gateway 7
        // and extender 5. The extender entry has no visibility rule here, so it shows as the
        // layout defines it.
        radioText.setOnClickListener(new WideSettingOptionClick(this, 0));
        switchText.setOnClickListener(new WideSettingSwitchClick(this, 0));
        switchExtText.setOnClickListener(new ClickDispatcher2(25, this));
        vlanText.setOnClickListener(new ClickDispatcher(25, this));
        generalText.setOnClickListener(new WideSettingCancelClick(this, 1));
        gatewayText.setOnClickListener(new WideSettingOptionClick(this, 1));
        extenderText.setOnClickListener(new WideSettingSwitchClick(this, 1));
        try {
            // A missing window raises a NullPointerException that the catch only prints, so the
            // dialog is still usable with its default size and background.
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            } else {
                throw new NullPointerException();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
