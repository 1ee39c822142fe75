/*
 * Holds the state of a picker that chooses which detail a device list entry shows. Tapping a row's
 * text or icon records a DeviceOption and lights that option's icon. OK passes the selection,
 * together with the entry's position, to DeviceListFragment.setDisplayOption. The dialog and the
 * five icon views are public fields that must be assigned before clicks arrive. selectedOption
 * starts null and is set by row taps.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.telrotra.R;

import base.BaseActivity;
import my.util.EzmConfigs;
import my.util.EzmUtils;

public final class DeviceOptionDialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    public final int position;
    public final EzmUtils.DeviceOption defaultOption;

    public Dialog dialog;
    public EzmUtils.DeviceOption selectedOption;

    public ImageView modelIcon;
    public ImageView lanIpIcon;
    public ImageView clientsIcon;
    public ImageView uptimeIcon;
    public ImageView serialIcon;

    public final DeviceOptionListener listener;

    public interface DeviceOptionListener {
    }

    public DeviceOptionDialog(
            final BaseActivity ezmActivity,
            DeviceListFragment listener,
            boolean supportClients,
            int position,
            EzmUtils.DeviceOption defaultOption
    ) {
        this.listener = listener;
        this.position = position;

        // connected_clients falls back to the configured default when clients aren't supported.
        // Example: with supportClients false and connected_clients given, the result is
        // DEFAULT_DEVICE_OPTION; with supportClients true it stays connected_clients; a null
        // option always yields the default.
        this.defaultOption = (defaultOption == null || (defaultOption == EzmUtils.DeviceOption.connected_clients && !supportClients )) ? EzmConfigs.DEFAULT_DEVICE_OPTION : defaultOption;
    }

    // Select option
    private boolean selectOption(EzmUtils.DeviceOption option)
    {
        if (option == null)
            return false;

        selectedOption = option;

        return true;
    }

    // Highlight selection
    public final void highlightSelection() {

        // All five icons are cleared first so that at most one stays at full opacity.
        modelIcon.setAlpha(0f);
        lanIpIcon.setAlpha(0f);
        clientsIcon.setAlpha(0f);
        uptimeIcon.setAlpha(0f);
        serialIcon.setAlpha(0f);

        ImageView selectedIcon = null;

        if (selectedOption == EzmUtils.DeviceOption.connected_clients) {
            selectedIcon = clientsIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.model) {
            selectedIcon = modelIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.lan_ip) {
            selectedIcon = lanIpIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.uptime) {
            selectedIcon = uptimeIcon;
        } else if (selectedOption == EzmUtils.DeviceOption.serial_number) {
            selectedIcon = serialIcon;
        }

        if (selectedIcon != null)
            selectedIcon.setAlpha(1f);
    }

    // Event
    @Override
    public final void onCancel(DialogInterface dialog) {

        this.dialog.dismiss();
    }

    // OnClick
    @Override
    public void onClick(View v) {

        // Check elements
        switch (v.getId()) {
            // A row's text and icon share one case, so tapping either one selects the same option.
            case R.id.tv_model:
            case R.id.iv_model: {
                if (selectOption(EzmUtils.DeviceOption.model))
                    highlightSelection();
                break;
            }
            case R.id.tv_lan_ip:
            case R.id.iv_lan_ip: {
                if (selectOption(EzmUtils.DeviceOption.lan_ip))
                    highlightSelection();
                break;
            }
            case R.id.tv_conn_clients:
            case R.id.iv_conn_clients: {
                if (selectOption(EzmUtils.DeviceOption.connected_clients))
                    highlightSelection();
                break;
            }
            case R.id.tv_uptime:
            case R.id.iv_uptime: {
                if (selectOption(EzmUtils.DeviceOption.uptime))
                    highlightSelection();
                break;
            }
            case R.id.tv_sn:
            case R.id.iv_sn: {
                if (selectOption(EzmUtils.DeviceOption.serial_number))
                    highlightSelection();
                break;
            }
            // The position given to the constructor tells the fragment which entry to update. With
            // no break, this case then closes the dialog through the next case.
            case R.id.btn_ok : {
                if (listener != null) {
                    ((DeviceListFragment) listener).setDisplayOption(position, selectedOption);
                }
                // falls through to dismiss the dialog
            }
            case R.id.btn_cancel:
            case R.id.root_layout : {
                dialog.dismiss();
                break;
            }
        }
    }
}
