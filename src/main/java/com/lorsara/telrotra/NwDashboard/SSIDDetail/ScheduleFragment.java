/*
 * Hosts the schedule editor for one SSID: it parses SSID data passed as JSON in its arguments,
 * feeds the scheduling block to a ScheduleAdapter and mirrors its enabled flag on a switch. The
 * host must implement ScheduleFragmentListener, which supplies the editing state and receives
 * dirty flags and the pending save request. Each bind builds a fresh adapter, so row edits live
 * only in that adapter's list until isSaveEnabled copies them into pendingDetails. hideProgress
 * discards edits by re-parsing the stored JSON.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.telrotra.ui.CheckedChangeListener;
import app.ssid.SsidDetailPresenter;
import app.ssid.RadioGroupCheckedListener;
import app.ssid.SsidDetailView;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public class ScheduleFragment extends Fragment implements SsidDetailView, ScheduleAdapter.ScheduleListener {

    public RadioGroup modeGroup;

    public RadioButton alwaysButton;

    public RadioButton everydayButton;

    public RadioButton weekdayButton;

    public RadioButton customButton;

    public RecyclerView scheduleList;
    public static final int DEFAULT_FLAG = 0;
    public ScheduleAdapter adapter;
    /**
     * Request handed to the listener on save; only its scheduling field is set here, and it is
     * replaced with an empty one after a discard or new details.
     */
    public SsidDetails pendingDetails = new SsidDetails();
    public SwitchCompat scheduleSwitch;
    /**
     * Last known SSID state as JSON, used to rebuild ssidDetails when edits are discarded.
     */
    public String ssidDataJson;
    public SsidDetails ssidDetails;
    public ScheduleFragmentListener listener;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_schedule, viewGroup, false);

        this.scheduleSwitch = (SwitchCompat) inflate.findViewById(R.id.sw_schedule);
        this.modeGroup = (RadioGroup) inflate.findViewById(R.id.rg);
        this.alwaysButton = (RadioButton) inflate.findViewById(R.id.rb_always);
        this.everydayButton = (RadioButton) inflate.findViewById(R.id.rb_everyday);
        this.weekdayButton = (RadioButton) inflate.findViewById(R.id.rb_weekday);
        this.customButton = (RadioButton) inflate.findViewById(R.id.rb_custom);
        this.scheduleList = (RecyclerView) inflate.findViewById(R.id.rv_schedule);

        // Runs before the listeners are attached, so setting the switch state here does not fire
        // the switch listener.
        bindSchedule();

        // Switch listener
        this.scheduleSwitch.setOnCheckedChangeListener(new CheckedChangeListener(9, this));

        // Radio group listener
        this.modeGroup.setOnCheckedChangeListener(new RadioGroupCheckedListener(this, 1));

        return inflate;
    }

    /**
     * The master switch follows the editing state alone, while mode buttons and rows are editable
     * only while editing with the schedule on. Alpha follows the schedule flag alone, e.g. editing
     * with the schedule off gives enabled controls at 0.75 alpha but disabled rows.
     */
    public final void updateEnabledState(boolean scheduleEnabled) {
        this.scheduleSwitch.setEnabled(this.listener.isEditing());
        boolean editable = this.listener.isEditing() && scheduleEnabled;

        this.modeGroup.setEnabled(editable);
        this.alwaysButton.setEnabled(editable);
        this.everydayButton.setEnabled(editable);
        this.weekdayButton.setEnabled(editable);
        this.customButton.setEnabled(editable);

        this.scheduleList.setEnabled(editable);

        float alpha = scheduleEnabled ? 1.0f : 0.75f;

        this.modeGroup.setAlpha(alpha);

        this.scheduleList.setAlpha(alpha);
        ScheduleAdapter scheduleAdapter = this.adapter;
        // The adapter reads enabled only at bind time, so a full rebind is needed for the rows to
        // pick it up.
        scheduleAdapter.enabled = editable;
        scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onScheduleChanged() {
        SsidDetailPresenter aDProgressListener = this.listener;
        if (aDProgressListener != null) {
            aDProgressListener.setDirty(this.scheduleSwitch.isChecked());
        }
    }

    @Override
    public final void onScheduleReset() {
    }

    @Override
    public final void hideProgress() {
        this.ssidDetails = new Gson().fromJson(this.ssidDataJson, SsidDetails.class);

        bindSchedule();

        this.pendingDetails = new SsidDetails();
        RadioGroup radioGroup = this.modeGroup;
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        if (radioButton != null) {
            radioButton.setChecked(false);
        }
    }

    @Override
    public final boolean isSaveEnabled() {
        // Builds the scheduling part of the save request from the switch and the normalized rows
        // and hands it to the listener. It returns true once handed over and false when no
        // listener is attached.
        SsidDetails.Scheduling scheduling = new SsidDetails.Scheduling();

        scheduling.is_enable = this.scheduleSwitch.isChecked();
        // The adapter's live list goes into the request, so the request shares objects with the
        // rows on screen.
        scheduling.schedules = this.adapter.normalizeSchedules();

        this.pendingDetails.scheduling = scheduling;
        SsidDetailPresenter aDProgressListener = this.listener;
        if (aDProgressListener == null) {
            return false;
        }
        aDProgressListener.showSsid(this.pendingDetails);

        return true;
    }

    @Override
    public final void onSaved() {
    }

    /**
     * The host context must implement ScheduleFragmentListener; otherwise attaching throws.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ScheduleFragmentListener) {
            this.listener = (ScheduleFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnScheduleFragmentListener");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            if (getArguments() == null) {
                throw new IllegalStateException("KEY_PARAM_SSID_DATA");
            }
            this.ssidDataJson = getArguments().getString("KEY_PARAM_SSID_DATA");
            this.ssidDetails = new Gson().fromJson(this.ssidDataJson, SsidDetails.class);
        } catch (Exception e) {
            throw new IllegalArgumentException("");
        }
    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void showDetails(SsidDetails ssidDetails) {
        this.ssidDetails = ssidDetails;
        this.ssidDataJson = new Gson().toJson(ssidDetails);
        bindSchedule();
        this.pendingDetails = new SsidDetails();
    }

    /**
     * A new adapter replaces any earlier one along with its unsaved edits. The scheduling block
     * must be non-null, and a null is_enable counts as off.
     */
    public final void bindSchedule() {
        this.adapter = new ScheduleAdapter(this);
        RecyclerView recyclerView = this.scheduleList;
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
        this.scheduleList.setAdapter(this.adapter);

        SsidDetails.Scheduling scheduling = this.ssidDetails.scheduling;

        // setSchedules may call onScheduleChanged here, before the switch is set below, so the
        // dirty flag it reports uses the switch's previous state.
        this.adapter.setSchedules(scheduling.schedules);

        SwitchCompat switchCompat = this.scheduleSwitch;
        Boolean bool = scheduling.is_enable;

        switchCompat.setChecked(bool != null && bool.booleanValue());

        // Runs after the switch is set, so the enabled state reflects the loaded flag.
        updateEnabledState(this.scheduleSwitch.isChecked());
    }

    /**
     * Host contract; SsidDetailPresenter supplies the isEditing, setDirty and showSsid calls used
     * here.
     */
    public interface ScheduleFragmentListener extends SsidDetailPresenter {
    }
}
