/*
 * Holds the state of a picker that chooses which detail to show for wired or wireless clients.
 * Tapping a row records a DeviceOption and moves the full-opacity marker to that row's icon, and
 * OK hands the choice to the clients pager adapter. The constructor fixes only the connection
 * type, listener and starting option. The Dialog and the eight icon views are public fields that
 * must be filled in before any click arrives, because highlightSelection and the dismiss paths use
 * them without null checks. selectedOption starts null and is set through selectOption when a row
 * is tapped.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment.ClientsPagerAdapter;
import com.lorsara.telrotra.R;

import base.BaseActivity;
import my.util.EzmConfigs;
import my.util.EzmUtils;

public final class ClientOptionDialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    public final ClientSortDialog.ConnectionType connectionType;
    public final EzmUtils.DeviceOption initialOption;

    public Dialog dialog;
    public EzmUtils.DeviceOption selectedOption;

    public ImageView ssidIcon;
    public ImageView connectedApIcon;
    public ImageView portIcon;
    public ImageView connectedIcon;
    public ImageView macIcon;
    public ImageView ipIcon;
    public ImageView rateIcon;
    public ImageView snrIcon;

    public final ClientOptionListener listener;

    public interface ClientOptionListener {
    }

    public ClientOptionDialog(
            final BaseActivity ezmActivity,
            final ClientSortDialog.ConnectionType connectionType,
            ClientsPagerAdapter listener,
            EzmUtils.DeviceOption initialOption
    ) {

        this.listener = listener;

        // With no option given, the default depends on the connection type: wireless takes the
        // configured wireless default, and wired or a null type takes the wired default.
        if (initialOption == null) {
            this.initialOption = (connectionType == ClientSortDialog.ConnectionType.wireless) ? EzmConfigs.DEFAULT_CLIENT_WIRELESS_OPTION : EzmConfigs.DEFAULT_CLIENT_WIRED_OPTION;
        }
        else
            this.initialOption = initialOption;

        this.connectionType = connectionType;
    }

    // Select option
    public final boolean selectOption(EzmUtils.DeviceOption option)
    {
        // A null option leaves the current selection unchanged and returns false, so the caller
        // skips redrawing.
        if (option == null)
            return false;

        selectedOption = option;

        return true;
    }

    // Highlight selection
    public final void highlightSelection() {

        // Every icon is hidden first so that at most one can end up visible; a null selection, or
        // an option with no icon in this dialog, leaves all eight hidden.
        ssidIcon.setAlpha(0f);
        connectedApIcon.setAlpha(0f);
        portIcon.setAlpha(0f);
        connectedIcon.setAlpha(0f);
        macIcon.setAlpha(0f);
        ipIcon.setAlpha(0f);
        rateIcon.setAlpha(0f);
        snrIcon.setAlpha(0f);

        ImageView selectedIcon = null;

        if (selectedOption == EzmUtils.DeviceOption.connected_ap) {
            selectedIcon = connectedApIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.ssid_name) {
            selectedIcon = ssidIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.connected) {
            selectedIcon = connectedIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.port) {
            selectedIcon = portIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.mac) {
            selectedIcon = macIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.ip) {
            selectedIcon = ipIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.rate) {
            selectedIcon = rateIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.snr) {
            selectedIcon = snrIcon;
        }

        if (selectedIcon != null)
            selectedIcon.setAlpha(1f);
    }

    // Event
    @Override
    public final void onCancel(DialogInterface dialog) {

        // Dismisses through the stored field rather than the interface passed in, so the field
        // must already hold the shown dialog.
        this.dialog.dismiss();
    }

    // OnClick
    @Override
    public void onClick(View v) {

        // Check elements
        switch (v.getId()) {
            // Each row case records its option and redraws the marker only when selectOption
            // accepted it.
            case R.id.rl_ssid : {
                if (selectOption(EzmUtils.DeviceOption.ssid_name))
                    highlightSelection();
                break;
            }
            case R.id.rl_connected_ap : {
                if (selectOption(EzmUtils.DeviceOption.connected_ap))
                    highlightSelection();
                break;
            }
            case R.id.rl_port : {
                if (selectOption(EzmUtils.DeviceOption.port))
                    highlightSelection();
                break;
            }
            case R.id.rl_connected : {
                if (selectOption(EzmUtils.DeviceOption.connected))
                    highlightSelection();
                break;
            }
            case R.id.rl_mac : {
                if (selectOption(EzmUtils.DeviceOption.mac))
                    highlightSelection();
                break;
            }
            case R.id.rl_ip : {
                if (selectOption(EzmUtils.DeviceOption.ip))
                    highlightSelection();
                break;
            }
            case R.id.rl_rate : {
                if (selectOption(EzmUtils.DeviceOption.rate))
                    highlightSelection();
                break;
            }
            case R.id.rl_snr : {
                if (selectOption(EzmUtils.DeviceOption.snr))
                    highlightSelection();
                break;
            }
            // OK reports the selection keyed by the connection type's ordinal, which is 0 for
            // wireless and 1 for wired by the enum's order. Having no break, it continues into the
            // closing case below.
            case R.id.btn_ok : {
                if (listener != null) {
                    ((ClientsPagerAdapter) listener).setDeviceOption(connectionType.ordinal(), selectedOption);
                }
                // falls through to dismiss the dialog
            }
            // Cancel and background taps close the dialog without reporting the selection.
            case R.id.btn_cancel:
            case R.id.root_layout : {
                dialog.dismiss();
                break;
            }
        }
    }
}
