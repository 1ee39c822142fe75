/*
 * Shows and edits a switch's IGMP snooping settings, letting the device either follow the
 * network-wide values or override them. onCreate parses the network setting and the device detail
 * from JSON intent extras. If the device has no IGMP config, it builds a non-overriding one from
 * the network values, then calls refreshViews to draw the controls. sendResult closes the screen
 * and hands JSON back only when saving was requested, the screen is editable and something
 * changed; every other exit, including back, cancels.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import app.client.SwitchToggleListener;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;
import app.telrotra.ui.CheckedChangeListener;
import app.listeners2.IgmpSnoopingClickListener;
import app.ui.popup.IgmpVlanDialog;

public class IGMPSnoopingSettingActivity extends BaseActivity implements IgmpVlanDialog.VlanDialogListener {

    /**
     * The same value 0 is declared by the sibling setting activities in this package.
     */
    public static final int REQUEST_CODE = 0;

    public AppCompatCheckBox cbOverride;
    public SwitchCompat swIgmp;
    public TextView tvSave;
    public TextView tvVersionDetail;
    public ImageView ivNext;

    /**
     * Network-wide values, shown whenever override is off and used as the fallback for any null
     * field of deviceIgmp.
     */
    public SwitchSetting.IGMP igmpSetting;
    /**
     * Per-device state; this is the object serialized on save when override is checked.
     */
    public NetworkDeviceSwitch.DeviceIGMP deviceIgmp;
    public boolean editable = false;
    /**
     * Set only through markModified and never cleared, so one change is enough to allow saving.
     */
    public boolean modified = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_igmp_snooping_setting);
        View toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        cbOverride = findViewById(R.id.cb_override);
        swIgmp = findViewById(R.id.sw_igmp);
        tvVersionDetail = findViewById(R.id.tv_version_detail);
        tvSave = findViewById(R.id.tv_save);
        ivNext = findViewById(R.id.iv_next1);

        // The back row is built with selector 0 and the save text with 1, so both share the
        // IgmpSnoopingClickListener type.
        findViewById(R.id.cl_back).setOnClickListener(new IgmpSnoopingClickListener(this, 0));
        findViewById(R.id.cl_version).setOnClickListener(new ViewClickListener(21, this));
        findViewById(R.id.cl_vlan).setOnClickListener(new DispatchingClickListener(25, this));
        cbOverride.setOnCheckedChangeListener(new CheckedChangeListener(12, this));
        swIgmp.setOnCheckedChangeListener(new SwitchToggleListener(5, this));
        tvSave.setOnClickListener(new IgmpSnoopingClickListener(this, 1));

        Intent intent = getIntent();
        // A missing extra reads as false, which leaves the screen read-only.
        editable = intent.getBooleanExtra("EDITABLE", false);
        // Both extras must hold JSON of these types, because fields of the parsed objects are read
        // below without null checks.
        NetworkSwitchSetting networkSwitchSetting = new Gson().fromJson(intent.getStringExtra("PARAMS_NETWORK_SETTING"), NetworkSwitchSetting.class);
        NetworkDeviceSwitch networkDeviceSwitch = new Gson().fromJson(intent.getStringExtra("PARAMS_DEVICE_DETAIL"), NetworkDeviceSwitch.class);

        igmpSetting = networkSwitchSetting.igmp;
        // Example: if the device JSON has config but no igmp_snooping, the screen starts from
        // DeviceIGMP(false, igmpSetting), so the override box loads unchecked.
        deviceIgmp = (networkDeviceSwitch.config != null && networkDeviceSwitch.config.igmp_snooping != null) ?
                networkDeviceSwitch.config.igmp_snooping : new NetworkDeviceSwitch.DeviceIGMP(false, igmpSetting);
        cbOverride.setEnabled(editable);
        // This runs before refreshViews sets the checkbox, so it reads the checkbox state as
        // inflated from the layout.
        swIgmp.setEnabled(editable && cbOverride.isChecked());
        refreshViews();
        FirebaseAnalytics.getInstance(this).logEvent("Switch_IGMPSnooping", null);
    }

    public final void sendResult(boolean save) {
        Intent intent = getIntent();
        if (save && editable && modified) {
            Gson gson = new Gson();
            String json;
            // An unchecked override sends a fresh DeviceIGMP(false) instead of deviceIgmp, so any
            // per-device edits are dropped from the result.
            if (cbOverride.isChecked()) {
                json = gson.toJson(deviceIgmp);
            } else {
                json = gson.toJson(new NetworkDeviceSwitch.DeviceIGMP(false));
            }
            intent.putExtra("JSON_RESULT", json);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        // The activity finishes on both the saved and the cancelled path.
        finish();
    }

    @Override
    public final void onBackPressed() {
        sendResult(false);
    }

    /**
     * Idempotent: only the first call reveals the save text.
     */
    public final void markModified() {
        if (!modified) {
            modified = true;
            tvSave.setVisibility(View.VISIBLE);
        }
    }

    public final void refreshViews() {
        // A null is_override counts as not overriding.
        Boolean isOverride = deviceIgmp.is_override == null ? false : deviceIgmp.is_override;
        cbOverride.setChecked(isOverride);
        if (cbOverride.isChecked()) {
            // Example: override on, device isEnable null, network isEnable true, so the switch
            // shows on.
            swIgmp.setChecked(deviceIgmp.isEnable == null ? igmpSetting.isEnable : deviceIgmp.isEnable);
            String version = deviceIgmp.version == null ? igmpSetting.version : deviceIgmp.version;
            // The version string is shown upper-cased, taken from the device value or, if that is
            // null, from the network value.
            tvVersionDetail.setText(version.toUpperCase());
        } else {
            swIgmp.setChecked(igmpSetting.isEnable);
            tvVersionDetail.setText(igmpSetting.version.toUpperCase());
        }
        // Example: editable and overriding, but the switch is off, so the arrow shows at 0.5
        // alpha; with override off the arrow is hidden.
        boolean enabled = editable && cbOverride.isChecked() && swIgmp.isChecked();
        ivNext.setVisibility(editable && cbOverride.isChecked() ? View.VISIBLE : View.GONE);
        ivNext.setAlpha(enabled ? 1.0f : 0.5f);
        tvVersionDetail.setAlpha(enabled ? 1.0f : 0.5f);

    }
}
