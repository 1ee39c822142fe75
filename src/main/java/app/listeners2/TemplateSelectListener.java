/*
 * Applies the schedule template picked from an option dialog. The chosen label is mapped back to a
 * ScheduleTemplate and set on the activity's ScheduleAdapter. Then every schedule row is
 * refreshed, and the activity and the label view are updated.
 */
package app.listeners2;

import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.ScheduleAdapter;

import java.util.List;

import my.util.EzmUtils;

import app.dialogs.OptionDialog;

/**
 * 選擇 Template
 */
public final class TemplateSelectListener implements OptionDialog.IndexOptionListener {
    public final PoESchedulingSettingActivity activity;
    /**
     * These labels must be in the same order as the options shown, because the selected index is
     * used to look them up here.
     */
    public final List<String> templates;
    public final TextView view;

    public TemplateSelectListener(PoESchedulingSettingActivity activity, List<String> templates, TextView view) {
        this.activity = activity;
        this.templates = templates;
        this.view = view;
    }


    @Override
    public void onIndexSelected(int index) {
        EzmUtils.ScheduleTemplate selectedPreset = EzmUtils.getEnumItemByDisplayTag(activity,
                EzmUtils.ScheduleTemplate.class, templates.get(index));
        ScheduleAdapter adapter = activity.mAdapter;
        adapter.template = selectedPreset;
        // Every row from 0 to the number of details is notified with the PAYLOAD_TEMPLATE payload,
        // which lets the adapter update only the template-related parts of each row.
        adapter.notifyItemRangeChanged(0, adapter.details.length, "PAYLOAD_TEMPLATE");
        activity.onSettingChanged();
        view.setText(selectedPreset.getDisplayTag(activity));
        activity.onTemplateApplied();
    }
}
