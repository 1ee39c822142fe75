/*
 * Shows and edits a switch's jumbo frame setting and its MTU size, either following the
 * network-wide values or overriding them per device. onCreate parses the network and device JSON
 * extras and falls back to a non-overriding device record. refreshViews draws the state: a
 * read-only MTU label without override, or an MTU input with it. validateMtu checks the typed MTU
 * against the inclusive range 1522 to 10240, shows or hides the save text and marks the input
 * border. sendResult hides the keyboard, writes a valid typed MTU into deviceJumbo and returns it
 * as JSON, or cancels.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import androidx.core.content.ContextCompat;
import app.dashboard.ClickDispatcher;
import app.dashboard.DispatchingClickListener;
import app.telrotra.ui.CheckedChangeListener;
import app.listeners2.JumboFramesTextWatcher;

public class JumboFramesSettingActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    public AppCompatCheckBox cbOverride;
    public SwitchCompat swJumbo;
    public TextView tvSave;
    public TextView tvMtuSize;
    public EditText etMtu;
    public LinearLayout layoutMtu;

    public SwitchSetting.Jumbo jumboSetting;
    /**
     * Per-device state; on save it is serialized with the typed MTU copied in when that MTU is
     * valid.
     */
    public NetworkDeviceSwitch.DeviceJumboFrame deviceJumbo;
    public boolean editable = false;
    /**
     * Gates saving together with editable; this file never resets it.
     */
    public boolean modified = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jumbo_frames_setting);
        View toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        cbOverride = findViewById(R.id.cb_override);
        swJumbo = findViewById(R.id.sw_jumbo);
        tvMtuSize = findViewById(R.id.tv_mtu_size);
        tvSave = findViewById(R.id.tv_save);
        etMtu = findViewById(R.id.et_mtu);
        layoutMtu = findViewById(R.id.layout_mtu);

        findViewById(R.id.cl_back).setOnClickListener(new DispatchingClickListener(26, this));
        cbOverride.setOnCheckedChangeListener(new CheckedChangeListener(13, this));
        swJumbo.setOnCheckedChangeListener(new SwitchToggleListener(6, this));
        tvSave.setOnClickListener(new ClickDispatcher(24, this));
        etMtu.addTextChangedListener(new JumboFramesTextWatcher(this));

        Intent intent = getIntent();
        editable = intent.getBooleanExtra("EDITABLE", false);
        NetworkSwitchSetting networkSwitchSetting = new Gson().fromJson(intent.getStringExtra("PARAMS_NETWORK_SETTING"), NetworkSwitchSetting.class);
        NetworkDeviceSwitch networkDeviceSwitch = new Gson().fromJson(intent.getStringExtra("PARAMS_DEVICE_DETAIL"), NetworkDeviceSwitch.class);

        jumboSetting = networkSwitchSetting.jumbo;
        deviceJumbo = (networkDeviceSwitch.config != null && networkDeviceSwitch.config.jumbo_frames != null) ?
                networkDeviceSwitch.config.jumbo_frames : new NetworkDeviceSwitch.DeviceJumboFrame(false, jumboSetting);
        cbOverride.setEnabled(editable);
        // Evaluated before refreshViews sets the checkbox, so it uses the checkbox state as
        // inflated.
        swJumbo.setEnabled(editable && cbOverride.isChecked());
        refreshViews();
        FirebaseAnalytics.getInstance(this).logEvent("Switch_JumboFrames", null);
    }

    public final void sendResult(boolean save) {
        // hide the soft keyboard
        try {
            etMtu.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etMtu.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) { }

        Intent intent = getIntent();
        if (save && editable && modified) {
            Gson gson = new Gson();
            String json;
            if (cbOverride.isChecked()) {
                boolean validate = false;
                // The typed MTU is only read while the jumbo switch is on. Examples: "9000" is
                // stored in mtuSize; "1500" is below 1522 and "abc" fails to parse, so in both
                // cases mtuSize keeps its earlier value.
                if (cbOverride.isChecked() && swJumbo.isChecked()) {
                    try {
                        int mtu = Integer.parseInt(etMtu.getEditableText().toString());
                        if (mtu <= 10240 && mtu >= 1522)
                            validate = true;
                    } catch (Exception e) { }
                    if (validate) {
                        deviceJumbo.mtuSize = Integer.parseInt(etMtu.getEditableText().toString());
                    }
                }
                // When the switch is off, deviceJumbo is serialized with whatever mtuSize it
                // already held.
                json = gson.toJson(deviceJumbo);
            } else {
                // Without override a bare DeviceJumboFrame(false) is returned, so no MTU is sent.
                json = gson.toJson(new NetworkDeviceSwitch.DeviceJumboFrame(false));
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
        Boolean isOverride = deviceJumbo.is_override == null ? false : deviceJumbo.is_override;
        cbOverride.setChecked(isOverride);
        Integer mtuSize = null;
        if (cbOverride.isChecked()) {
            swJumbo.setChecked(deviceJumbo.isEnable == null ? jumboSetting.isEnable : deviceJumbo.isEnable);
            // The device MTU wins when set; otherwise the network MTU is used.
            mtuSize = deviceJumbo.mtuSize == null ? jumboSetting.mtuSize : deviceJumbo.mtuSize;
        } else {
            swJumbo.setChecked(jumboSetting.isEnable);
            mtuSize = jumboSetting.mtuSize;

        }
        tvMtuSize.setText(String.valueOf(mtuSize));
        // setText on the input also notifies the text watcher added in onCreate.
        etMtu.setText(String.valueOf(mtuSize));
        boolean enabled = editable && cbOverride.isChecked() && swJumbo.isChecked();
        // With override on, the editable input replaces the read-only label.
        if (cbOverride.isChecked()) {
            tvMtuSize.setVisibility(View.GONE);
            layoutMtu.setVisibility(View.VISIBLE);
        } else {
            tvMtuSize.setVisibility(View.VISIBLE);
            layoutMtu.setVisibility(View.GONE);

        }
        // The MTU can only be typed when the screen is editable, override is on and jumbo is on;
        // otherwise it is dimmed to 0.5.
        etMtu.setEnabled(enabled);
        etMtu.setAlpha(enabled ? 1.0f : 0.5f);
        tvMtuSize.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Returns whether the input parses to an int within 1522 to 10240 inclusive. Examples: 1522
     * and 10240 pass; 1521, 10241 and an empty field (parse exception caught) fail.
     */
    public final boolean validateMtu() {
        boolean validate = false;
        try {
            int mtu = Integer.parseInt(etMtu.getEditableText().toString());
            if (mtu <= 10240 && mtu >= 1522) validate = true;
        } catch (Exception e) { }

        if (validate) {
            tvSave.setVisibility(View.VISIBLE);
            etMtu.setBackground(ContextCompat.getDrawable(JumboFramesSettingActivity.this, R.drawable.border_edit_text));
            return true;
        } else {
            // INVISIBLE rather than GONE keeps the save text's space in the layout while it is
            // hidden.
            tvSave.setVisibility(View.INVISIBLE);
            etMtu.setBackground(ContextCompat.getDrawable(JumboFramesSettingActivity.this, R.drawable.border_edit_text_error));
            return false;
        }
    }

}
