/*
 * Builds the setting screen from its intent: the picked ports go into ports, the sample's weekday
 * entries seed a ScheduleAdapter, and the sample's enabled flag sets the on/off switch. The
 * adapter's row callbacks, the template hook and onSettingChanged all lead to one effect, showing
 * the Save button. Save starts invisible, so nothing is offered for sending until something
 * changes. updateScheduleViews ties the switch state to whether the rows take input and how faded
 * the list looks.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import java.util.ArrayList;

import app.dialogs.RegularDialog;
import app.ssid.CompoundButtonListener;
import base.BaseActivity;

/**
 * PoE schedule setting of the ports picked on the PoE scheduling screen (extras PARAM_ORG_ID,
 * PARAM_HV_ID, PARAM_NETWORK_ID, PARAM_DEVICE_ID, PARAMS_SELECTED_INDEX, PARAMS_SAMPLE): a weekly
 * schedule (one row a weekday, starting from the picked sample), a template, and the schedule on/off
 * switch; Save sends it for all picked ports (SchedulingSaveTask, PUT .../poe-schedules).
 */
public class PoESchedulingSettingActivity extends BaseActivity implements ScheduleAdapter.ScheduleListener {

    /** The views the save task and the template picker read. */
    public static final class Views {
        public SwitchCompat scheduleSwitch;
        public TextView tVTemplate;
    }

    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INT = 0;
    /**
     * One handler on the main looper, static, so every instance of the screen shares it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String orgId;
    public String hvId;
    /** The hv id under the name the save task sends it by. */
    public String siteId;
    public String networkId;
    public String deviceId;
    /**
     * Port numbers copied from PARAMS_SELECTED_INDEX; stays empty when that extra is absent.
     */
    public final ArrayList<Number> ports = new ArrayList<>();
    public ScheduleAdapter mAdapter;
    /**
     * Its views are set in onCreate and are null before then.
     */
    public final Views binding = new Views();
    public RegularDialog messageDialog;
    public RegularDialog mInvalidDialog;
    public View saveButton;
    public View loadingLayout;
    public RecyclerView scheduleList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poe_scheduling_setting);
        setupToolbar(findViewById(R.id.toolbar), true);
        binding.scheduleSwitch = findViewById(R.id.sw_schedule);
        binding.tVTemplate = findViewById(R.id.tv_template);
        saveButton = findViewById(R.id.tv_save);
        loadingLayout = findViewById(R.id.layout_loading);
        scheduleList = findViewById(R.id.rv_schedule);

        Intent intent = getIntent();
        orgId = intent.getStringExtra("PARAM_ORG_ID");
        hvId = intent.getStringExtra("PARAM_HV_ID");
        siteId = hvId;
        networkId = intent.getStringExtra("PARAM_NETWORK_ID");
        deviceId = intent.getStringExtra("PARAM_DEVICE_ID");
        // A missing extra leaves ports empty rather than failing.
        ArrayList<Integer> selected = intent.getIntegerArrayListExtra("PARAMS_SELECTED_INDEX");
        if (selected != null) {
            ports.addAll(selected);
        }
        String sampleJson = intent.getStringExtra("PARAMS_SAMPLE");
        // With no sample, or a sample without a detail array, the adapter gets a zero-length array
        // instead of null.
        SwitchPoEScheduling sample = sampleJson == null ? null : new Gson().fromJson(sampleJson, SwitchPoEScheduling.class);
        SwitchPoEScheduling.SchedulingDetail[] details = sample == null || sample.schedulingDetailArray == null
                ? new SwitchPoEScheduling.SchedulingDetail[0] : sample.schedulingDetailArray;

        // mAdapter.editable is reset from the switch state by updateScheduleViews below, so that
        // call must come after the adapter is built.
        mAdapter = new ScheduleAdapter(this, true, details);
        scheduleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        scheduleList.setAdapter(mAdapter);

        findViewById(R.id.cl_back).setOnClickListener(new app.listeners2.ClickDispatcher(0, this));
        findViewById(R.id.cl_template).setOnClickListener(new app.listeners2.ActionClickListener(0, this));
        saveButton.setOnClickListener(new app.dashboard.ClickDispatcher(27, this));
        // The schedule counts as on unless the sample says false. A missing sample or a null
        // enabled gives true, so enabled == false is the only case that unchecks the switch.
        boolean enabled = sample == null || sample.enabled == null || sample.enabled;
        binding.scheduleSwitch.setChecked(enabled);
        // The listener is attached after setChecked, so the initial setChecked does not fire it.
        binding.scheduleSwitch.setOnCheckedChangeListener(new CompoundButtonListener(11, this));
        // Applies the initial state directly, because the listener was not called for it.
        updateScheduleViews(enabled);
        // Hidden after setup, so the state the screen opens with does not count as a change.
        saveButton.setVisibility(View.INVISIBLE);
    }

    public final void setLoading(boolean loading) {
        loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final void showLoading(boolean loading) {
        setLoading(loading);
    }

    /** The weekly rows take input only while the schedule is on. */
    public final void updateScheduleViews(boolean enabled) {
        // notifyDataSetChanged rebinds every row, so rows already on screen pick up the new
        // editable flag. Alpha 0.5 dims the list while the schedule is off.
        mAdapter.editable = enabled;
        mAdapter.notifyDataSetChanged();
        scheduleList.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public final void onSettingChanged() {
        // Nothing here hides Save again, so undoing a change still leaves it shown.
        saveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Applying a template counts as a change, just like a row edit.
     */
    public final void onTemplateApplied() {
        onSettingChanged();
    }

    @Override
    public void onTimeSelectionRequested() {
        onSettingChanged();
    }

    @Override
    public void onWeekdaySelectionRequested() {
        onSettingChanged();
    }
}
