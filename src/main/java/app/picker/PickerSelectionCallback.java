package app.picker;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.util.ezmcloud.model.NetworkAlertSetting;

import app.network.settings.NetworkSettingsViewModel;

/**
 * Picker callback of the network settings; kind 1: the offline-alert interval. options are the
 * shown labels and values the minutes at the same index. Like the alert switch, the first change
 * builds a pending alert setting for all device types, later ones change the AP entry.
 */
public final class PickerSelectionCallback implements PickerDialog.OnValuePickedListener {
    public final int kind;
    public final TabNetworkSettingsFragment fragment;
    public final String[] options;
    public final Integer[] values;

    public PickerSelectionCallback(int kind, TabNetworkSettingsFragment fragment, String[] options, Integer[] values) {
        this.kind = kind;
        this.fragment = fragment;
        this.options = options;
        this.values = values;
    }

    @Override
    public final void onRegionSelected(int position) {
        Integer minutes = values[position];
        NetworkSettingsViewModel viewModel = fragment.getViewModel();
        NetworkAlertSetting shown = viewModel.alertMutable.getValue();
        if (shown != null && shown.apSetting != null && shown.apSetting.offlineSetting != null) {
            shown.apSetting.offlineSetting.minutes = minutes;
            viewModel.alertMutable.setValue(shown);
        }
        if (viewModel.alertSetting == null) {
            NetworkAlertSetting.ApAlertSetting ap = new NetworkAlertSetting.ApAlertSetting();
            ap.offlineSetting = new NetworkAlertSetting.OfflineSetting(null, minutes);
            NetworkAlertSetting.SwitchAlertSetting sw = new NetworkAlertSetting.SwitchAlertSetting();
            sw.offlineSetting = new NetworkAlertSetting.OfflineSetting(null, minutes);
            NetworkAlertSetting.ApAlertSetting gateway = new NetworkAlertSetting.ApAlertSetting();
            gateway.offlineSetting = new NetworkAlertSetting.OfflineSetting(null, minutes);
            viewModel.alertSetting = new NetworkAlertSetting(ap, sw, gateway);
        }
        if (viewModel.alertSetting.apSetting != null && viewModel.alertSetting.apSetting.offlineSetting != null) {
            viewModel.alertSetting.apSetting.offlineSetting.minutes = minutes;
        }
        viewModel.visibleMutable.setValue(true);
    }
}
