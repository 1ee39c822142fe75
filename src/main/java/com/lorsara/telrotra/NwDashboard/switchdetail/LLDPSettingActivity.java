/*
 * Shows and edits whether LLDP is enabled on a switch, either following the network-wide value or
 * overriding it per device. onCreate parses the network and device JSON extras and, if the device
 * has no LLDP config, builds a non-overriding one from the network's enable flag. refreshViews
 * sets the checkbox and the switch from that state. sendResult returns the device LLDP record as
 * JSON only when saving was requested, the screen is editable and something changed; back press
 * and other exits cancel.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkSwitchSetting;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import base.BaseActivity;
import app.client.SettingToggleListener;
import app.dashboard.ViewClickListener;
import app.telrotra.ui.CheckedChangeListener;
import app.switches.ui.ActionClickListener;

public class LLDPSettingActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    public AppCompatCheckBox cbOverride;
    public SwitchCompat swLldp;
    public TextView tvSave;

    /**
     * Network-wide LLDP value, used when override is off or the device's isEnable is null.
     */
    public SwitchSetting.LLDP lldpSetting;
    public NetworkDeviceSwitch.DeviceLLDP deviceLldp;

    public boolean editable = false;
    public boolean modified = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lldp_setting);
        View toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        cbOverride = findViewById(R.id.cb_override);
        swLldp = findViewById(R.id.sw_lldp);
        tvSave = findViewById(R.id.tv_save);

        findViewById(R.id.cl_back).setOnClickListener(new ViewClickListener(22, this));
        // In this screen CheckedChangeListener is attached to the switch and SettingToggleListener
        // to the checkbox, unlike in the IGMP and jumbo screens.
        cbOverride.setOnCheckedChangeListener(new SettingToggleListener(8, this));
        swLldp.setOnCheckedChangeListener(new CheckedChangeListener(14, this));
        tvSave.setOnClickListener(new ActionClickListener(28, this));

        Intent intent = getIntent();
        editable = intent.getBooleanExtra("EDITABLE", false);
        NetworkSwitchSetting networkSwitchSetting = new Gson().fromJson(intent.getStringExtra("PARAMS_NETWORK_SETTING"), NetworkSwitchSetting.class);
        NetworkDeviceSwitch networkDeviceSwitch = new Gson().fromJson(intent.getStringExtra("PARAMS_DEVICE_DETAIL"), NetworkDeviceSwitch.class);

        lldpSetting = networkSwitchSetting.lldp;
        deviceLldp = (networkDeviceSwitch.config != null && networkDeviceSwitch.config.lldp != null) ?
                networkDeviceSwitch.config.lldp : new NetworkDeviceSwitch.DeviceLLDP(false, lldpSetting.isEnable);
        cbOverride.setEnabled(editable);
        // Read before refreshViews sets the checkbox, so it reflects the checkbox state from the
        // layout.
        swLldp.setEnabled(editable && cbOverride.isChecked());
        refreshViews();
        FirebaseAnalytics.getInstance(this).logEvent("Switch_LLDP", null);
    }

    public final void sendResult(boolean save) {
        Intent intent = getIntent();
        // All three conditions must hold to return RESULT_OK; otherwise RESULT_CANCELED is set
        // with the unchanged intent.
        if (save && editable && modified) {
            Gson gson = new Gson();
            String json;
            if (cbOverride.isChecked()) {
                json = gson.toJson(deviceLldp);
            } else {
                // Without override a bare DeviceLLDP(false) is returned, dropping the device's own
                // enable value.
                json = gson.toJson(new NetworkDeviceSwitch.DeviceLLDP(false));
            }
            intent.putExtra("JSON_RESULT", json);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        sendResult(false);
    }

    public final void refreshViews() {
        // A null is_override counts as not overriding.
        Boolean isOverride = deviceLldp.is_override == null ? false : deviceLldp.is_override;
        cbOverride.setChecked(isOverride);
        if (cbOverride.isChecked()) {
            // Example: override on, device isEnable null, network isEnable false, so the switch
            // shows off.
            swLldp.setChecked(deviceLldp.isEnable == null ? lldpSetting.isEnable : deviceLldp.isEnable);
        } else {
            swLldp.setChecked(lldpSetting.isEnable);
        }
    }
}
