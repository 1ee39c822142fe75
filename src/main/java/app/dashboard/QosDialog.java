/*
 * Builds a bottom-sheet dialog that lists the QoS queue mapping for either CoS or DSCP values, one
 * row per mapping item with its id and queue. The constructor makes sure the mapping is complete
 * and copies it into items, the dialog's own editable list. It then sets up the window, title and
 * close/save buttons and inflates one row per item. In editable mode, tapping a row's queue hands
 * that row's index to QueueRowClickListener. QueueSelectListener later writes the chosen queue
 * back into items at that index, reveals saveButton and dismisses picker. The constructor itself
 * never shows the dialog.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.switches.ui.ActionClickListener;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import java.util.ArrayList;
import java.util.List;

public final class QosDialog {
    public final Context context;
    public final Dialog dialog;
    public LinearLayout itemContainer;
    /**
     * Working copy of the mapping that edits go into; its indexes match the row indexes given to
     * the click listeners.
     */
    public final ArrayList items;
    /**
     * Not set by the constructor; it must be assigned before QueueSelectListener dismisses it.
     */
    public PickerDialog picker;
    public final QosChangeListener changeListener;
    public final QosMode mode;
    /**
     * Shown by QueueSelectListener once a queue has been changed.
     */
    public TextView saveButton;

    public enum QosMode {
        COS,
        DSCP
    }

    public interface QosChangeListener {
    }

    /**
     * changeListener and qoSSettingActivity are both QoSSettingActivity; the second one is the
     * Context used for the dialog, strings and inflation.
     */
    public QosDialog(QosMode qosMode, QoSSettingActivity changeListener, QoSSettingActivity qoSSettingActivity, boolean editable, List<SwitchSetting.QueueMappingItem> list) {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        this.mode = qosMode;
        this.changeListener = changeListener;
        this.context = qoSSettingActivity;
        if (list == null) {
            list = new ArrayList<>();
        }
        // fill in the default mapping when the list is incomplete
        if (qosMode == QosMode.COS && list.size() != 8) {
            list.clear();
            for (int i = 0; i < 8; i++) {
                list.add(new SwitchSetting.QueueMappingItem(Integer.valueOf(i), Integer.valueOf(i + 1)));
            }
        } else if (qosMode == QosMode.DSCP && list.size() != 64) {
            list.clear();
            for (int i2 = 0; i2 < 64; i2++) {
                // A DSCP mapping must have 64 entries; the default maps eight ids to each queue,
                // for example id 0 to 7 gives queue 1, id 8 gives 2 and id 63 gives 63 / 8 + 1 =
                // 8.
                list.add(new SwitchSetting.QueueMappingItem(Integer.valueOf(i2), Integer.valueOf((i2 / 8) + 1)));
            }
        }
        for (SwitchSetting.QueueMappingItem queueMappingItem : list) {
            // New item objects are made, so editing items changes neither the caller's list nor
            // its elements.
            arrayList.add(new SwitchSetting.QueueMappingItem(queueMappingItem.id, queueMappingItem.queue));
        }
        Dialog dialog2 = new Dialog(qoSSettingActivity, R.style.BottomDialog);
        this.dialog = dialog2;
        dialog2.setContentView(R.layout.dialog_qos);
        dialog2.setCancelable(true);
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.setOnKeyListener(new DialogKeyListener(1, this));
        ((TextView) dialog2.findViewById(R.id.tv_close)).setOnClickListener(new ClickActionDispatcher(1, this));
        ((TextView) dialog2.findViewById(R.id.tv_save)).setOnClickListener(new ActionClickListener(7, this));
        // Window tweaks are best effort: a missing window or any other failure is only logged, and
        // the dialog is still built.
        try {
            Window window = dialog2.getWindow();
            if (window == null) {
                throw new NullPointerException();
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.saveButton = (TextView) dialog2.findViewById(R.id.tv_save);
        this.itemContainer = (LinearLayout) dialog2.findViewById(R.id.ll_item);
        TextView titleView;
        Context titleContext;
        int titleRes;
        if (this.mode == QosMode.COS) {
            titleView = (TextView) dialog2.findViewById(R.id.title);
            titleContext = this.context;
            titleRes = R.string.dashboard_switch_cos;
        } else {
            titleView = (TextView) dialog2.findViewById(R.id.title);
            titleContext = this.context;
            titleRes = R.string.dashboard_switch_dscp;
        }
        titleView.setText(titleContext.getString(titleRes));
        ((TextView) dialog2.findViewById(R.id.item_title)).setText(this.context.getString(titleRes));
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            SwitchSetting.QueueMappingItem queueMappingItem = (SwitchSetting.QueueMappingItem) arrayList.get(i3);
            // A null item gets no row, but i3 still advances, so every row's index still points at
            // its own entry in items.
            if (queueMappingItem != null) {
                ViewGroup container = this.itemContainer;
                int id = queueMappingItem.id;
                int queue = queueMappingItem.queue;
                LinearLayout row = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.item_qos, this.itemContainer, false);
                ((TextView) row.findViewById(R.id.tv_cos)).setText(String.valueOf(id));
                TextView queueView = (TextView) row.findViewById(R.id.tv_queue);
                queueView.setText(String.valueOf(queue));
                // In read-only mode, rows get no click listener, so queues cannot be changed.
                if (editable) {
                    ((LinearLayout) row.findViewById(R.id.ll_queue))
                            .setOnClickListener(new QueueRowClickListener(i3, 0, this, queueView));
                }
                container.addView(row);
            }
        }
    }
}
