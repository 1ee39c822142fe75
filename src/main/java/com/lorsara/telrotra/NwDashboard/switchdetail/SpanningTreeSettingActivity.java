/*
 * Edits a switch's spanning tree settings, where the device may override the network-wide values.
 * onCreate parses the network setting and the device detail from the Intent as JSON. It uses the
 * device's spanning tree object, or builds one from the global settings when the device has none.
 * The protocol and priority pickers and the STP switch write into deviceTree and mark the screen
 * changed. loadSettings both fills the values and sets the icon visibility and dimming, using
 * device fields when override is checked and global ones when it is not. finishWithResult returns
 * the JSON as JSON_RESULT only after a save from an editable, changed screen.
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
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkSwitchSetting;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import base.BaseActivity;

public class SpanningTreeSettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public boolean editable;
    public TextView saveText;
    public SwitchCompat stpSwitch;
    public AppCompatCheckBox overrideCheckBox;
    public TextView priorityText;
    public boolean changed = false;
    /**
     * Fallback source for every device field that is null.
     */
    public SwitchSetting.SpanningTree globalTree;
    /**
     * The object edits write into and the one returned on save.
     */
    public NetworkDeviceSwitch.DeviceSpanningTree deviceTree;
    public TextView protocolText;
    public ImageView nextIcon1;
    public ImageView nextIcon2;
    /**
     * Guards the STP switch listener while loadSettings sets the views.
     */
    private boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spanning_tree_setting);
        setupToolbar(findViewById(R.id.toolbar), true);

        overrideCheckBox = this.findViewById(R.id.cb_override);
        stpSwitch = this.findViewById(R.id.sw_stp);
        protocolText = this.findViewById(R.id.tv_protocol_detail);
        priorityText = this.findViewById(R.id.tv_priority_detail);
        saveText = this.findViewById(R.id.tv_save);
        nextIcon1 = this.findViewById(R.id.iv_next1);
        nextIcon2 = this.findViewById(R.id.iv_next2);

        this.findViewById(R.id.cl_back).setOnClickListener(v -> onBackPressed());
        this.findViewById(R.id.layout_block21).setOnClickListener(v -> {
            String[] mValues = new String[]{"rstp", "mstp"};
            String[] mStrings = new String[]{"Rapid Spanning Tree Protocol (RSTP)", "Multiple Spanning Tree Protocol (MSTP)"};
            // Preselects the device protocol, or the global protocol when the device has none.
            String preValue = deviceTree.protocol == null ? globalTree.protocol : deviceTree.protocol;
            PickerDialog dialog = new PickerDialog(this, R.string.str_protocol, mStrings, mValues, preValue, (value) -> {
                deviceTree.protocol = value;
                markChanged();
                loadSettings();
            });
            dialog.show();
        });
        this.findViewById(R.id.layout_block22).setOnClickListener(v -> {
            String preIntValue = String.valueOf(deviceTree.bridgePriority == null ? globalTree.bridgePriority : deviceTree.bridgePriority);
            // Sixteen steps of 4096, from 0 up to 15 × 4096 = 61440; each label is the number
            // written out.
            int[] mValues = new int[]{0, 4096, 8192, 12288, 16384, 20480, 24576, 28672, 32768, 36864, 40960, 45056, 49152, 53248, 57344, 61440};
            String[] mStrings = new String[mValues.length];
            for (int index = 0; index < mValues.length; index++) {
                mStrings[index] = String.valueOf(mValues[index]);
            }
            PickerDialog dialog = new PickerDialog(this, R.string.str_priority, mStrings, mValues, preIntValue, value -> {
                // The picker hands back the label string, for example "8192", which is parsed to
                // an Integer. Only the priority text is redrawn, because nothing else on the
                // screen depends on it.
                deviceTree.bridgePriority = Integer.valueOf(value);
                markChanged();
                setPriorityText(value);
            });
            dialog.show();
        });
        // Toggling the override reloads every field, because the shown values switch between
        // device and global sources; the STP switch follows the override box.
        overrideCheckBox.setOnCheckedChangeListener(new app.client.SwitchToggleListener(9, this));
        stpSwitch.setOnCheckedChangeListener((compoundButton, value) -> {
            // Without this check, each setChecked in loadSettings would write isEnable, mark the
            // screen changed and start another loadSettings.
            if (loading) {
                return;
            }
            deviceTree.isEnable = value;
            markChanged();
            // Reloading updates the dimming, which depends on the switch state.
            loadSettings();
        });
        saveText.setOnClickListener(v -> finishWithResult(true));

        Intent intent = getIntent();
        editable = intent.getBooleanExtra("EDITABLE", false);
        String settingString = intent.getStringExtra("PARAMS_NETWORK_SETTING");
        SwitchSetting setting = new Gson().fromJson(settingString, NetworkSwitchSetting.class);
        String detailString = intent.getStringExtra("PARAMS_DEVICE_DETAIL");
        NetworkDeviceSwitch detail = new Gson().fromJson(detailString, NetworkDeviceSwitch.class);

        globalTree = setting.spanningTree;
        NetworkDeviceSwitch.Config config = detail.config;
        // A missing config or a missing spanning_tree_protocol both lead to a new object built
        // from false and globalTree.
        NetworkDeviceSwitch.DeviceSpanningTree dt = config != null ? config.spanning_tree_protocol : null;
        if (dt == null) {
            deviceTree = new NetworkDeviceSwitch.DeviceSpanningTree(false, globalTree);
        } else {
            deviceTree = dt;
        }

        overrideCheckBox.setEnabled(editable);
        stpSwitch.setEnabled(editable && overrideCheckBox.isChecked());

        loadSettings();

        FirebaseAnalytics.getInstance(SpanningTreeSettingActivity.this).logEvent("Switch_STP", null);
    }

    public final void loadSettings() {
        // Restoring the saved value instead of false means a call made while another load is
        // running leaves the outer load's flag set.
        boolean wasLoading = loading;
        loading = true;

        Boolean isOverride = deviceTree.is_override;
        overrideCheckBox.setChecked(isOverride == null ? false : isOverride);

        if (overrideCheckBox.isChecked()) {
            Boolean treeIsEnable = deviceTree.isEnable;
            stpSwitch.setChecked(treeIsEnable == null ? globalTree.isEnable : treeIsEnable);

            String protocol = deviceTree.protocol == null ? globalTree.protocol : deviceTree.protocol;
            // The effective protocol must not be null, because a switch on a null String throws
            // NullPointerException; any value other than rstp or mstp shows empty text.
            switch (protocol) {
                case "rstp":
                    protocolText.setText("Rapid Spanning Tree Protocol (RSTP)");
                    break;
                case "mstp":
                    protocolText.setText("Multiple Spanning Tree Protocol (MSTP)");
                    break;
                default:
                    protocolText.setText("");
                    break;
            }

            Integer bridgePriority = deviceTree.bridgePriority == null ? globalTree.bridgePriority : deviceTree.bridgePriority;
            setPriorityText(String.valueOf(bridgePriority));
        } else {
            stpSwitch.setChecked(globalTree.isEnable);

            String protocol = globalTree.protocol;
            switch (protocol) {
                case "rstp":
                    protocolText.setText("Rapid Spanning Tree Protocol (RSTP)");
                    break;
                case "mstp":
                    protocolText.setText("Multiple Spanning Tree Protocol (MSTP)");
                    break;
                default:
                    protocolText.setText("");
                    break;
            }
            setPriorityText(String.valueOf(globalTree.bridgePriority));
        }

        // Icons show whenever the screen is editable with override on, but they stay at half alpha
        // unless STP is also on.
        boolean isEdit = editable && overrideCheckBox.isChecked() && stpSwitch.isChecked();
        if (editable && overrideCheckBox.isChecked()) {
            nextIcon1.setVisibility(View.VISIBLE);
            nextIcon2.setVisibility(View.VISIBLE);
        } else {
            nextIcon1.setVisibility(View.GONE);
            nextIcon2.setVisibility(View.GONE);
        }
        nextIcon1.setAlpha(isEdit ? 1f : 0.5f);
        nextIcon2.setAlpha(isEdit ? 1f : 0.5f);
        priorityText.setAlpha(isEdit ? 1f : 0.5f);
        protocolText.setAlpha(isEdit ? 1f : 0.5f);
        loading = wasLoading;
    }

    public final void setPriorityText(String value) {
        priorityText.setText(value);
    }

    public final void markChanged() {
        if (changed) {
            return;
        } else {
            changed = true;
            saveText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the save button on an editable screen with changes returns RESULT_OK. With override
     * unchecked, a new DeviceSpanningTree(FALSE) is returned instead of deviceTree, so device
     * edits are left out of the result.
     */
    public final void finishWithResult(boolean fromButton) {
        Intent intent = getIntent();
        boolean result = fromButton && editable;
        if (result && changed) {
            String jsonString = new Gson().toJson(overrideCheckBox.isChecked() ? deviceTree : new NetworkDeviceSwitch.DeviceSpanningTree(Boolean.FALSE));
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
}
