/*
 * Of the three TextWatcher methods, only afterTextChanged does any work. On each accepted change
 * it copies all three text fields into the view model's config, not only the field that changed.
 * It creates the config and its SNMP and credential parts when they are absent, then sets saved to
 * TRUE.
 */
package nw.general;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkGeneral;
import com.lorsara.util.ezmcloud.model.NetworkGeneralConfig;
import com.lorsara.util.ezmcloud.model.SnmpConfig;

/**
 * Copies the network name, SNMP community and local-credential password into the edited config
 * while the user types; text set by the screen itself (no focus) is not an edit.
 */
public final class InputChangeWatcher implements TextWatcher {
    public final NetworkGeneralSettingActivity activity;

    public InputChangeWatcher(NetworkGeneralSettingActivity networkGeneralSettingActivity) {
        this.activity = networkGeneralSettingActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Returns early when the binding is null. The focus test only requires that some EditText
        // holds focus, not necessarily the one whose text changed.
        if (activity.binding == null || activity.getCurrentFocus() == null || !(activity.getCurrentFocus() instanceof android.widget.EditText)) {
            return;
        }
        NetworkGeneralSettingViewModel viewModel = activity.getViewModel();
        if (viewModel.config == null) {
            // Gives typing that happens before any config has loaded an object to write into;
            // GeneralConfigObserver replaces it when a config arrives.
            viewModel.config = new NetworkGeneralConfig();
        }
        NetworkGeneralConfig config = viewModel.config;
        // All three fields are read again on every change, so typing in the password field also
        // rewrites the name and the community string from their current text.
        config.setName(activity.binding.thirdText.getText().toString());
        if (config.getSnmpConfig() == null) {
            config.setSnmpConfig(new SnmpConfig());
        }
        config.getSnmpConfig().setCommunity_string(activity.binding.secondText.getText().toString());
        if (config.getLocalCredential() == null) {
            config.setLocalCredential(new NetworkGeneral.LocalCredential());
        }
        config.getLocalCredential().password = activity.binding.fourthText.getText().toString();
        // Set only after the config already holds the new values.
        viewModel.saved.setValue(Boolean.TRUE);
    }
}
