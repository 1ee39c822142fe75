/*
 * Edits a switch's voice VLAN, choosing between the network-level setting and a per-device
 * override. onCreate decodes the VLAN list, network setting and device detail from intent JSON,
 * builds id-to-name lookups and picker labels, then calls refreshUi. refreshUi fills the switch,
 * QoS, mode, VLAN id and OUI list from the device config when the override box is checked and from
 * the network setting otherwise, then updateEnabledState dims or enables the rows.
 * finishWithResult returns the chosen config as JSON only when saving is requested, the screen is
 * editable and showSaveButton has run.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkSwitchSetting;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import vlan.RecyclerViewSetup;

import app.listeners2.VoiceVlanClickListener;
import app.listeners2.VoiceVlanModeClickListener;
import app.listeners2.ClickDispatcher2;

import app.ui.adapter.OuiAdapter;

import app.client.SettingToggleListener;

import app.ssid.CompoundButtonListener;

import base.BaseActivity;

public class VoiceVlanSettingActivity extends BaseActivity {
    public RecyclerView ouiRecyclerView;
    public TextView saveButton;
    public SwitchCompat enableSwitch;
    public AppCompatCheckBox overrideCheckBox;
    public LinearLayout vlanIdLayout;
    public TextView vlanIdText;
    public ImageView vlanIdArrow;
    public LinearLayout qosLayout;
    public TextView qosText;
    public ImageView qosArrow;
    public LinearLayout modeLayout;
    public TextView modeText;
    public ImageView modeArrow;
    public TextView emptyText;
    /**
     * Holds the NetworkVLAN entries decoded from PARAMS_VLAN_LIST. vlanNames maps each id to its
     * name ("" when null), and vlanOptions holds picker labels for every id except 1.
     */
    public final ArrayList vlanList = new ArrayList();
    public final HashMap vlanNames = new HashMap<Integer, String>();
    public final ArrayList vlanOptions = new ArrayList<String>();
    public boolean editable;
    /**
     * Per-device voice VLAN config, read when the override box is checked and returned by
     * finishWithResult in that case.
     */
    public NetworkDeviceSwitch.DeviceVoiceVLAN deviceVoiceVlan;
    public OuiAdapter ouiAdapter;
    public SwitchSetting.VoiceVLAN settingVoiceVlan;
    public PickerDialog detailHelper;
    /**
     * Set once by showSaveButton; finishWithResult writes a result only when this is true.
     */
    public boolean saveVisible = false;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Cleared of all callbacks and messages in onStop.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ConstraintLayout loadingLayout;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_vlan_setting);
        View toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        saveButton =  findViewById(R.id.tv_save);
        enableSwitch = findViewById(R.id.sw_voice_vlan);
        overrideCheckBox = findViewById(R.id.cb_override);
        vlanIdLayout = findViewById(R.id.ll_id);
        vlanIdText = findViewById(R.id.tv_voice_vlan_id);
        vlanIdArrow = findViewById(R.id.iv_voice_vlan_id);
        qosLayout = findViewById(R.id.ll_qos);
        qosText = findViewById(R.id.tv_qos);
        qosArrow = findViewById(R.id.iv_qos);
        modeLayout = findViewById(R.id.ll_mode);
        modeText = findViewById(R.id.tv_mode);
        modeArrow = findViewById(R.id.iv_mode);
        emptyText = findViewById(R.id.tv_empty);
        ouiRecyclerView = findViewById(R.id.rv_list);
        loadingLayout = findViewById(R.id.cl_loading);
        findViewById(R.id.cl_back).setOnClickListener(new VoiceVlanClickListener(this, 0));
        saveButton.setOnClickListener(new VoiceVlanModeClickListener(this, 0));
        enableSwitch.setOnCheckedChangeListener(new CompoundButtonListener(13, this));
        overrideCheckBox.setOnCheckedChangeListener(new SettingToggleListener(9, this));
        vlanIdLayout.setOnClickListener(new ClickDispatcher2(4, this));
        qosLayout.setOnClickListener(new VoiceVlanClickListener(this, 1));
        modeLayout.setOnClickListener(new VoiceVlanModeClickListener(this, 1));
        Intent intent = getIntent();
        intent.getStringExtra("PARAMS_ORG_ID");
        intent.getStringExtra("PARAMS_HV_ID");
        intent.getStringExtra("PARAMS_NETWORK_ID");
        editable = intent.getBooleanExtra("EDITABLE", false);
        // Gson returns null for a missing PARAMS_VLAN_LIST extra, and addAll(null) throws, so the
        // extra is required.
        vlanList.addAll((Collection) new Gson().fromJson(intent.getStringExtra("PARAMS_VLAN_LIST"), new NetworkVlanListType().getType()));
        vlanNames.clear();
        vlanOptions.clear();
        Iterator it = vlanList.iterator();
        while (it.hasNext()) {
            NetworkVLAN networkVLAN = (NetworkVLAN) it.next();
            int id = networkVLAN.id;
            String vlanName = networkVLAN.name;
            // Example: {id 10, name "Voice"} gives the label "10 (Voice)", and {id 20, name null}
            // gives "20". Id 1 gets a name entry but no label. A repeated id adds a second label,
            // while its name is overwritten.
            if (vlanName == null) {
                vlanName = "";
            }
            vlanNames.put(id, vlanName);
            if (id != 1) {
                if (vlanName.isEmpty()) {
                    vlanOptions.add(String.valueOf(id));
                } else {
                    vlanOptions.add(id + " (" + vlanName + ")");
                }
            }
        }
        // NetworkSwitchSetting is read through its SwitchSetting type. setting.vlan.voiceVLAN must
        // be present, or the next line throws NullPointerException.
        SwitchSetting setting = new Gson().fromJson(intent.getStringExtra("PARAMS_NETWORK_SETTING"), NetworkSwitchSetting.class);
        NetworkDeviceSwitch deviceSwitch = new Gson().fromJson(intent.getStringExtra("PARAMS_DEVICE_DETAIL"), NetworkDeviceSwitch.class);
        SwitchSetting.VoiceVLAN voiceVLAN = setting.vlan.voiceVLAN;
        settingVoiceVlan = voiceVLAN;
        NetworkDeviceSwitch.Config config = deviceSwitch.config;
        // When the device has no voice config at any nesting level, a fallback is built from the
        // network-level voiceVLAN, so refreshUi and finishWithResult always have a non-null
        // deviceVoiceVlan.
        if (config == null || (config.vlan == null) || config.vlan.voice == null) {
            deviceVoiceVlan = new NetworkDeviceSwitch.DeviceVoiceVLAN(false, voiceVLAN);
        } else {
            deviceVoiceVlan = config.vlan.voice;
        }
        overrideCheckBox.setEnabled(editable);
        enableSwitch.setEnabled(editable && overrideCheckBox.isChecked());
        refreshUi();
        FirebaseAnalytics.getInstance(this).logEvent("Switch_VoiceVLAN", null);
    }


    public final void refreshUi() {
        String string2;
        // A null is_override counts as not overridden.
        Boolean overridden = this.deviceVoiceVlan.is_override;
        if (overridden == null) {
            overridden = false;
        }
        overrideCheckBox.setChecked(overridden);
        if (overrideCheckBox.isChecked()) {
            SwitchCompat switchCompat = enableSwitch;
            // With the override on, isEnable, QoS priority and mode each fall back separately to
            // the network setting when the device value is null, so a partial override mixes both
            // sources. The conditionals below compile because DeviceVoiceVLAN is assignable to
            // SwitchSetting.VoiceVLAN.
            Boolean enabled = this.deviceVoiceVlan.isEnable;
            if (enabled == null) {
                enabled = this.settingVoiceVlan.isEnable;
            }
            switchCompat.setChecked(enabled);
            TextView textView = qosText;
            NetworkDeviceSwitch.DeviceVoiceVLAN deviceVoiceVLAN = this.deviceVoiceVlan;
            SwitchSetting.VoiceVLAN qosPriority = deviceVoiceVLAN.qosPriority == null ? this.settingVoiceVlan : deviceVoiceVLAN;
            textView.setText(qosPriority.getDisplayQosPriority());
            NetworkDeviceSwitch.DeviceVoiceVLAN deviceVoiceVLAN2 = this.deviceVoiceVlan;
            SwitchSetting.VoiceVLAN mode = deviceVoiceVLAN2.mode == null ? this.settingVoiceVlan : deviceVoiceVLAN2;
            String displayMode = mode.getDisplayMode();
            string2 = displayMode;
            // Only the mode text "Auto" is replaced with the localized string; any other mode is
            // shown as returned.
            if (displayMode.equals("Auto")) {
                string2 = getString(R.string.Auto);
            }
        } else {
            enableSwitch.setChecked(settingVoiceVlan.isEnable);
            qosText.setText(settingVoiceVlan.getDisplayQosPriority());
            String displayMode2 = settingVoiceVlan.getDisplayMode();
            string2 = displayMode2;
            if (displayMode2.equals("Auto")) {
                string2 = getString(R.string.Auto);
            }
        }
        modeText.setText(string2);
        try {
            // vlanId has no per-field fallback and comes wholly from the source picked by the
            // checkbox. A null id shows the SelectVLAN prompt. An id missing from vlanNames, e.g.
            // 30 when only 10 and 20 were listed, makes requireNonNull throw, and the catch shows
            // the same prompt.
            Integer vlanId = (overrideCheckBox.isChecked() ? deviceVoiceVlan : settingVoiceVlan).vlanId;
            if (vlanId == null) {
                vlanIdText.setText(getString(R.string.SelectVLAN));
            } else {
                String name = (String) vlanNames.get(vlanId);
                Objects.requireNonNull(name);
                if (name.isEmpty()) {
                    vlanIdText.setText(String.valueOf(vlanId));
                } else {
                    vlanIdText.setText(vlanId + " (" + name + ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            vlanIdText.setText(getString(R.string.SelectVLAN));
        }
        // The OUI list also comes wholly from the selected source, so an override with a null list
        // shows the empty text even if the network setting has entries.
        List list = (overrideCheckBox.isChecked() ? deviceVoiceVlan : settingVoiceVlan).ouisList;
        if (list == null || list.isEmpty()) {
            // 如果list为空或者null，那么设置emptyText可见，recyclerView不可见
            ouiRecyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            // 如果list不为空，那么设置recyclerView可见，emptyText不可见
            emptyText.setVisibility(View.GONE);
            ouiRecyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter is created once. Later calls refill its ouis list and notify it, so the
        // RecyclerView keeps the same adapter and layout setup.
        if (ouiAdapter == null) {
            ouiAdapter = new OuiAdapter(list);
            RecyclerViewSetup.setupRecyclerView(1, ouiRecyclerView);
            ouiRecyclerView.setAdapter(ouiAdapter);
        } else {
            ouiAdapter.ouis.clear();
            if (list != null) {
                ouiAdapter.ouis.addAll(new ArrayList(list));
            }
            ouiAdapter.notifyDataSetChanged();
        }
        updateEnabledState();
    }

    public final void finishWithResult(boolean save) {
        Intent intent = getIntent();
        // Any one of save being false, a read-only screen or a save button never shown leads to a
        // cancel, so the back button always returns RESULT_CANCELED.
        if (!save || !editable || !this.saveVisible) {
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            Gson gson = new Gson();
            // With the override on, the whole device config is returned. With it off, a fresh
            // DeviceVoiceVLAN(false) is returned, leaving the device's values out of the result.
            if (overrideCheckBox.isChecked()) {
                intent.putExtra("JSON_RESULT", gson.toJson(deviceVoiceVlan));
            } else {
                intent.putExtra("JSON_RESULT", gson.toJson(new NetworkDeviceSwitch.DeviceVoiceVLAN(false)));
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        finishWithResult(false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A null token removes every pending callback and message, so nothing posted to handler
        // runs after the activity stops.
        handler.removeCallbacksAndMessages(null);
    }

    public final void updateEnabledState() {
        // z is true only when the screen is editable, overridden and the voice VLAN switch is on.
        // Example: editable and overridden with the switch off shows the arrows at half opacity
        // with the rows disabled. When the screen is not editable, the arrows are hidden and the
        // texts dimmed.
        boolean z = editable && overrideCheckBox.isChecked() && enableSwitch.isChecked();
        if (editable && overrideCheckBox.isChecked()){
            vlanIdArrow.setVisibility(View.VISIBLE);
            qosArrow.setVisibility(View.VISIBLE);
            modeArrow.setVisibility(View.VISIBLE);
        } else {
            vlanIdArrow.setVisibility(View.GONE);
            qosArrow.setVisibility(View.GONE);
            modeArrow.setVisibility(View.GONE);
        }
        vlanIdArrow.setAlpha(z ? 1.0f : 0.5f);
        qosArrow.setAlpha(z ? 1.0f : 0.5f);
        modeArrow.setAlpha(z ? 1.0f : 0.5f);
        vlanIdText.setAlpha(z ? 1.0f : 0.5f);
        qosText.setAlpha(z ? 1.0f : 0.5f);
        modeText.setAlpha(z ? 1.0f : 0.5f);
        vlanIdLayout.setEnabled(z);
        qosLayout.setEnabled(z);
        modeLayout.setEnabled(z);
    }

    public final void showSaveButton() {
        // Later calls return at once, leaving the already visible button as it is.
        if (saveVisible) {
            return;
        }
        saveVisible = true;
        saveButton.setVisibility(View.VISIBLE);
    }
}
