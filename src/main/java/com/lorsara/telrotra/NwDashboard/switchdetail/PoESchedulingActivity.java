package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.LinkAggregations;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.listeners2.PoeScheduleAdapter;
import app.listeners2.PoeScheduleCallback;
import app.listeners2.PoeScheduleLoadListener;
import app.listeners2.PoeScheduleLoadTask;
import app.listeners2.PortDetailDialog;
import base.BaseActivity;
import my.util.EzmAsyncTask;

/**
 * PoE scheduling of one switch (switch detail "PoE scheduling"; extras PARAM_ORG_ID, PARAM_HV_ID,
 * PARAM_NETWORK_ID, PARAM_DEVICE_ID, EDITABLE, PARAMS_TRUNK_LIST): lists each port's weekly PoE
 * schedule from the cloud, marks the ports of a link aggregation with their trunk, shows one day of
 * a port's schedule, and counts the ports picked for the schedule setting screen.
 */
public class PoESchedulingActivity extends BaseActivity implements PoeScheduleCallback {

    /** Reports of the schedule list (implemented by the shared callback dispatcher). */
    public interface OnScheduleListener {
    }

    /** Host of the scheduling info dialog (implemented by the shared callback dispatcher). */
    public interface SchedulingInfoListener {
    }

    public static final int REQUEST_SETTING = 10001;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public String orgId;
    public String hvId;
    public String networkId;
    public String deviceId;
    public boolean editable;
    public PoeScheduleAdapter scheduleAdapter;
    public PoeScheduleAdapter adapter;
    /** Port numbers that belong to a link aggregation. */
    public final ArrayList<Integer> portNumbers = new ArrayList<>();
    /** How many loaded schedules belong to a link aggregation port. */
    public int matchingPortCount;
    public EzmAsyncTask loadTask;
    public View loadingLayout;
    public TextView selectedText;
    /** Select-all box; its tag holds whether all ports are selected. */
    public View selectAllView;
    /** Shown while ports are selected: leads to the schedule setting of the selected ports. */
    public View actionLayout;
    public PortDetailDialog detailDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poe_scheduling);
        setupToolbar(findViewById(R.id.toolbar), true);
        loadingLayout = findViewById(R.id.layout_loading);
        selectedText = findViewById(R.id.tv_selected);
        findViewById(R.id.cl_back).setOnClickListener(v -> finish());
        selectAllView = findViewById(R.id.cb_select_all);
        actionLayout = findViewById(R.id.ll_action);
        selectAllView.setOnClickListener(new app.dashboard.ClickDispatcher(26, this));
        findViewById(R.id.tv_setting).setOnClickListener(new app.dashboard.ViewClickListener(23, this));

        Intent intent = getIntent();
        orgId = intent.getStringExtra("PARAM_ORG_ID");
        hvId = intent.getStringExtra("PARAM_HV_ID");
        networkId = intent.getStringExtra("PARAM_NETWORK_ID");
        deviceId = intent.getStringExtra("PARAM_DEVICE_ID");
        editable = intent.getBooleanExtra("EDITABLE", false);

        // Rows are keyed by 1-based position, which is the port number of a switch's PoE ports.
        HashSet<Integer> tagged = new HashSet<>();
        HashMap<Integer, String> tagNames = new HashMap<>();
        String trunkJson = intent.getStringExtra("PARAMS_TRUNK_LIST");
        LinkAggregations[] trunks = trunkJson == null ? null : new Gson().fromJson(trunkJson, LinkAggregations[].class);
        if (trunks != null) {
            for (LinkAggregations trunk : trunks) {
                if (trunk == null || trunk.members == null) {
                    continue;
                }
                for (int port : trunk.members) {
                    portNumbers.add(port);
                    tagged.add(port);
                    tagNames.put(port, String.valueOf(trunk.id));
                }
            }
        }

        int timelineWidth = getResources().getDisplayMetrics().widthPixels / 2;
        adapter = new PoeScheduleAdapter(editable, timelineWidth, tagged, tagNames, new ArrayList(), this);
        scheduleAdapter = adapter;
        RecyclerView list = findViewById(R.id.rv_schedule);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        updateSelectedCount(0);
        selectAllView.setVisibility(editable ? View.VISIBLE : View.GONE);

        setLoading(true);
        loadTask = new PoeScheduleLoadTask(this, handler, new PoeScheduleLoadListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved schedule setting reloads the list.
        if (requestCode == REQUEST_SETTING && resultCode == RESULT_OK) {
            setLoading(true);
            loadTask = new PoeScheduleLoadTask(this, handler, new PoeScheduleLoadListener(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isFinishing() && loadTask != null && !loadTask.isFinished()) {
            loadTask.cancel();
        }
    }

    public final void setLoading(boolean loading) {
        loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** One day of a port's schedule in the port detail dialog; a day without an entry shows "--". */
    public final void showScheduleDetail(String portNumber, SwitchPoEScheduling.SchedulingDetail detail) {
        detailDialog = new PortDetailDialog(this);
        detailDialog.middleText.setText(getString(R.string.Port) + " " + portNumber);
        detailDialog.endText.setText(detail == null ? "--"
                : detail.weekday + " " + detail.startTime + " - " + detail.endTime);
        detailDialog.dialog.show();
    }

    public final void applyDetail(String portNumber, SwitchPoEScheduling.SchedulingDetail detail) {
        showScheduleDetail(portNumber, detail);
    }

    public final void editSchedule(String portNumber, SwitchPoEScheduling.SchedulingDetail detail) {
        showScheduleDetail(portNumber, detail);
    }

    public final void onSelectionChanged(int count) {
        updateSelectedCount(count);
    }

    /** Marks the select-all box; the next tap on it clears the selection again. */
    public final void setSelectAllChecked(boolean checked) {
        selectAllView.setTag(checked);
        selectAllView.setSelected(checked);
    }

    public final void updateSelectedCount(int count) {
        selectedText.setText(count + " " + getString(R.string.ItemsSelected));
    }
}
