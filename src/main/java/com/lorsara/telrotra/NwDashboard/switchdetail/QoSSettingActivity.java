/*
 * Edits a switch's QoS settings, where the device may override the network-wide values. onCreate
 * parses the network setting and the device detail from the Intent as JSON. It then takes the
 * device's own QoS object, or builds one from the global QoS when the device has none.
 * loadSettings fills the views from device fields when override is checked and from globalQos when
 * it is not. The pickers and the switch write into deviceQos and call markChanged, which shows the
 * save button. finishWithResult returns the JSON as JSON_RESULT only after a save from an
 * editable, changed screen.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkSwitchSetting;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import base.BaseActivity;
import app.dashboard.QosDialog;

public class QoSSettingActivity extends BaseActivity implements QosDialog.QosChangeListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the Intent with false as default; gates both the controls and whether any result
     * is returned.
     */
    public boolean editable;
    public SwitchCompat qosSwitch;
    public ImageView trustModeIcon;
    public ImageView schedulingIcon;
    public LinearLayout trustModeLayout;
    public LinearLayout schedulingLayout;
    public TextView saveText;
    public AppCompatCheckBox overrideCheckBox;
    public TextView trustModeText;
    public TextView schedulingText;
    public TextView cosText;
    public TextView dscpText;
    /**
     * The object every edit writes into and the one returned on save; onCreate makes sure it is
     * set before any listener can fire.
     */
    public NetworkDeviceSwitch.DeviceQos deviceQos;
    /**
     * Fallback source for every device field that is null.
     */
    public SwitchSetting.QoS globalQos;
    /**
     * Set once by markChanged and never cleared, so save stays visible after the first edit.
     */
    public boolean changed = false;
    /**
     * True only while loadSettings sets the views, so the switch listener can tell programmatic
     * changes from taps.
     */
    private boolean loadingSettings;
    /**
     * Keeps the most recently opened picker.
     */
    public PickerDialog detailDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qos_setting);
        setupToolbar(findViewById(R.id.toolbar), true);

        saveText = this.findViewById(R.id.tv_save);
        qosSwitch = this.findViewById(R.id.sw_qos);
        overrideCheckBox = this.findViewById(R.id.cb_override);
        trustModeLayout = this.findViewById(R.id.ll_trust_mode);
        trustModeText = this.findViewById(R.id.textview_trust_mode);
        trustModeIcon = this.findViewById(R.id.iv_trust_mode);
        schedulingLayout = this.findViewById(R.id.ll_scheduling_mapping);
        schedulingText = this.findViewById(R.id.textview_scheduling);
        schedulingIcon = this.findViewById(R.id.iv_scheduling_mapping);
        cosText = this.findViewById(R.id.textview_cos);
        dscpText = this.findViewById(R.id.textview_dscp);

        this.findViewById(R.id.cl_back).setOnClickListener(v -> onBackPressed());
        saveText.setOnClickListener(v -> finishWithResult(true));
        // These listeners are set before loadSettings runs. A programmatic setChecked of the QoS
        // switch there only refreshes the view states and does not write into deviceQos; the
        // override box's listener enables the QoS switch and writes back only a user's tap.
        qosSwitch.setOnCheckedChangeListener((compoundButton, value) -> {
            if (!loadingSettings) {
                deviceQos.isEnable = value;
                markChanged();
            }
            // Runs for both taps and loads, because the switch state decides whether the rows are
            // editable.
            updateViewStates();
        });
        overrideCheckBox.setOnCheckedChangeListener(new app.client.SwitchToggleListener(8, this));
        trustModeLayout.setOnClickListener(v -> {
            // Values and labels pair up by index; choosing "DSCP" stores "dscp". The current
            // trustMode is passed as the preselected value.
            String[] mValues = new String[]{"auto", "cos", "dscp", "ip_precedence"};
            String[] mStrings = new String[]{"Auto", "CoS", "DSCP", "IP Precedence"};
            PickerDialog dialog = new PickerDialog(this, R.string.str_trust_mode, mStrings, mValues, deviceQos.trustMode, value -> {
                deviceQos.trustMode = value;
                markChanged();
                // Reloading redraws the label through getDisplayTrustMode, so the new mode shows
                // at once.
                loadSettings();
            });
            detailDialog = dialog;
            dialog.show();
        });
        schedulingLayout.setOnClickListener(v -> {
            String[] mValues = new String[]{"sp", "sp_wrr", "wrr"};
            String[] mStrings = new String[]{"Strict Priority", "Strict Priority & WRR", "Weighted Round Robin"};
            PickerDialog dialog = new PickerDialog(this, R.string.str_scheduling_mapping, mStrings, mValues, deviceQos.schedulingMethod, value -> {
                deviceQos.schedulingMethod = value;
                markChanged();
                loadSettings();
            });
            detailDialog = dialog;
            dialog.show();
        });
        cosText.setOnClickListener(v -> {
            // Queue values 0 to 7 pair with labels Priority 1 to Priority 8; index 0 is "Priority
            // 1 (Lowest)". The single-value callback is null; the edited mapping arrives through
            // the number-picker listener and replaces cosQueueMapping. No reload follows, because
            // no label on this screen shows the mapping.
            int[] mValues = new int[8];
            String[] mStrings = new String[]{"Priority 1 (Lowest)", "Priority 2", "Priority 3", "Priority 4", "Priority 5", "Priority 6", "Priority 7", "Priority 8 (Highest)"};
            for (int value = 0; value < 8; value++) {
                mValues[value] = value;
            }
            PickerDialog dialog = new PickerDialog(this, R.string.str_cos_map_to_queue, mStrings, mValues, null, null);
            dialog.setNumberPikcerValue(deviceQos.cosQueueMapping);
            dialog.setNumberPikcerListener(mapping -> {
                deviceQos.cosQueueMapping = mapping;
                markChanged();
            });
            detailDialog = dialog;
            dialog.show();
        });
        dscpText.setOnClickListener(new app.listeners2.ClickDispatcher2(0, this));

        Intent intent = getIntent();
        editable = intent.getBooleanExtra("EDITABLE", false);
        String settingString = intent.getStringExtra("PARAMS_NETWORK_SETTING");
        SwitchSetting setting = new Gson().fromJson(settingString, NetworkSwitchSetting.class);
        String detailString = intent.getStringExtra("PARAMS_DEVICE_DETAIL");
        NetworkDeviceSwitch detail = new Gson().fromJson(detailString, NetworkDeviceSwitch.class);

        globalQos = setting.qoS;
        NetworkDeviceSwitch.Config config = detail.config;
        // A missing config or a missing qos object both lead to a new DeviceQos built from false
        // and globalQos.
        NetworkDeviceSwitch.DeviceQos dq = config != null ? config.qos : null;
        if (dq == null) {
            deviceQos = new NetworkDeviceSwitch.DeviceQos(false, globalQos);
        } else {
            deviceQos = dq;
        }

        overrideCheckBox.setEnabled(editable);
        qosSwitch.setEnabled(editable && overrideCheckBox.isChecked());

        loadSettings();

        FirebaseAnalytics.getInstance(QoSSettingActivity.this).logEvent("Switch_QoS", null);
    }

    /**
     * Only the save button on an editable screen with changes returns RESULT_OK; the back button
     * passes false and always cancels. With override unchecked, a new DeviceQos(false) is returned
     * instead of deviceQos, so device edits are left out of the result.
     */
    public final void finishWithResult(boolean fromButton) {
        Intent intent = getIntent();
        boolean result = fromButton && editable;
        if (result && changed) {
            Gson gson = new Gson();
            String jsonString = overrideCheckBox.isChecked() ? gson.toJson(deviceQos) : gson.toJson(new NetworkDeviceSwitch.DeviceQos(false));
            intent.putExtra("JSON_RESULT", jsonString);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        finishWithResult(false);
    }

    public final void updateViewStates() {
        // The rows need all three: editable, override and QoS on. For example, editable with
        // override on and QoS off shows the icons at half alpha and disables both rows.
        boolean isEdit = editable && overrideCheckBox.isChecked() && qosSwitch.isChecked();

        if (editable && overrideCheckBox.isChecked()) {
            trustModeIcon.setVisibility(View.VISIBLE);
            schedulingIcon.setVisibility(View.VISIBLE);
        } else {
            trustModeIcon.setVisibility(View.GONE);
            schedulingIcon.setVisibility(View.GONE);
        }
        trustModeIcon.setAlpha(isEdit ? 1f : 0.5f);
        schedulingIcon.setAlpha(isEdit ? 1f : 0.5f);
        trustModeText.setAlpha(isEdit ? 1f : 0.5f);
        schedulingText.setAlpha(isEdit ? 1f : 0.5f);
        trustModeLayout.setEnabled(isEdit);
        schedulingLayout.setEnabled(isEdit);
    }

    /**
     * Only the first call changes anything; it reveals the save button.
     */
    public final void markChanged() {
        if (changed) {
            return;
        } else {
            changed = true;
            saveText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null is_override counts as false. Each device field falls back to globalQos on its own: a
     * null trustMode with schedulingMethod "wrr" shows the global trust mode and the device's
     * scheduling method.
     */
    public final void loadSettings() {
        loadingSettings = true;
        Boolean isOverride = deviceQos.is_override;
        overrideCheckBox.setChecked(isOverride == null ? false : isOverride);
        if (overrideCheckBox.isChecked()) {
            Boolean qosIsEnable = deviceQos.isEnable;
            qosSwitch.setChecked(qosIsEnable == null ? globalQos.isEnable : qosIsEnable);
            trustModeText.setText((deviceQos.trustMode == null ? globalQos : deviceQos).getDisplayTrustMode());
            schedulingText.setText((deviceQos.schedulingMethod == null ? globalQos : deviceQos).getDisplaySchedulingMethod());
        } else {
            qosSwitch.setChecked(globalQos.isEnable);
            trustModeText.setText(globalQos.getDisplayTrustMode());
            schedulingText.setText(globalQos.getDisplaySchedulingMethod());
        }
        // Cleared before updateViewStates so later user toggles of the switch are written back
        // again.
        loadingSettings = false;
        updateViewStates();
    }
}
