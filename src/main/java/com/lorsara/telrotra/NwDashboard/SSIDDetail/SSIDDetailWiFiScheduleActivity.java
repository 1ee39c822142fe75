/*
 * Reads the SSID from the intent's JSON and hands its schedule list to a ScheduleAdapter shown in
 * the recycler view. It then shows the adapter's template tag and sets the scheduling switch from
 * the stored flag. updateScheduleViews keeps the template picker, the row opacity and the
 * adapter's enabled flag in line with a given on/off state. The ScheduleListener callbacks are
 * empty here.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.binding.BarcodeScanBinding;
import app.dashboard.DialogCloseListener;
import app.dashboard.ViewClickListener;
import app.ssid2.CheckedChangeDispatcher;
import app.switches.ui.ActionClickListener;
import base.BaseActivity;

/**
 * Edits an SSID's Wi-Fi schedule on its own screen. SSIDDetailActivity starts it with request 1003
 * and the SSID as JSON under KEY_PARAM_SSID_DATA; Save returns the SSID with the new scheduling
 * under the same key, back returns nothing.
 */
public final class SSIDDetailWiFiScheduleActivity extends BaseActivity implements ScheduleAdapter.ScheduleListener {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultCount = 0;

    public BarcodeScanBinding binding;
    public ScheduleAdapter mScheduleAdapter;
    public SsidDetails ssidDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssid_detail_wifi_schedule);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The casts must match the layout's view types, or a ClassCastException is thrown here.
        binding = new BarcodeScanBinding((ConstraintLayout) findViewById(R.id.root_layout), (LinearLayout) findViewById(R.id.cl_content),
                findViewById(R.id.divider), (RelativeLayout) findViewById(R.id.layout_back), (RelativeLayout) findViewById(R.id.layout_cancel),
                (RelativeLayout) findViewById(R.id.layout_loading), (RelativeLayout) findViewById(R.id.layout_title),
                findViewById(R.id.padding_top_view), recyclerView, (TextView) findViewById(R.id.tv_message));
        setupToolbar(binding.paddingTopView, false);

        // A missing extra or a JSON null yields an empty SsidDetails, whose null scheduling leaves
        // the switch off and passes null schedules to the adapter.
        ssidDetails = new Gson().fromJson(getIntent().getStringExtra("KEY_PARAM_SSID_DATA"), SsidDetails.class);
        if (ssidDetails == null) {
            ssidDetails = new SsidDetails();
        }
        SsidDetails.Scheduling scheduling = ssidDetails.scheduling;
        // Scheduling counts as on only when it exists and is_enable is TRUE; a null flag means
        // off.
        boolean scheduleOn = scheduling != null && Boolean.TRUE.equals(scheduling.is_enable);

        mScheduleAdapter = new ScheduleAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mScheduleAdapter);
        // The adapter is attached before it gets its schedules, and the template tag is read only
        // after setSchedules has run.
        mScheduleAdapter.setSchedules(scheduling != null ? scheduling.schedules : null);
        binding.tVTemplate.setText(mScheduleAdapter.scheduleTemplate.getDisplayTag(this));
        binding.switchSchedule.setChecked(scheduleOn);
        // This call needs mScheduleAdapter, so it must stay after the adapter is created.
        updateScheduleViews(scheduleOn);

        // Listeners come after setChecked so the initial state does not fire them.
        binding.switchSchedule.setOnCheckedChangeListener(new CheckedChangeDispatcher(10, this));
        binding.tVTemplate.setOnClickListener(new ViewClickListener(6, this));
        binding.layoutBack.setOnClickListener(new ActionClickListener(12, this));
        binding.layoutCancel.setOnClickListener(new DialogCloseListener(8, this));
    }

    /** The template picker and the day rows follow the schedule switch. */
    public final void updateScheduleViews(boolean enabled) {
        // When disabled, the template picker cannot be clicked, and both it and the list are drawn
        // at half opacity.
        binding.tVTemplate.setEnabled(enabled);
        binding.tVTemplate.setAlpha(enabled ? 1.0f : 0.5f);
        binding.recyclerView.setAlpha(enabled ? 1.0f : 0.5f);
        // The list view itself stays enabled; the flag is stored on the adapter, and
        // notifyDataSetChanged rebinds every visible row so each row can read the new value.
        mScheduleAdapter.enabled = enabled;
        mScheduleAdapter.notifyDataSetChanged();
    }

    /** Day edits are kept in the adapter's list and read on Save. */
    @Override
    public final void onScheduleChanged() {
    }

    /**
     * Resets need no handling here either.
     */
    @Override
    public final void onScheduleReset() {
    }
}
