/*
 * A bottom dialog that lists VLANs with one IGMP enable checkbox per row. The constructor copies
 * the incoming VlanItem list, so checkbox edits change the copies and not the caller's objects. It
 * then builds one inflated row per item and wires close, save and back-key handling.
 * CheckedChangeListener in mode 0 writes each toggle into items by row index and makes saveButton
 * visible.
 */
package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lorsara.telrotra.NwDashboard.switchdetail.IGMPSnoopingSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dashboard.ClickActionDispatcher;
import app.switches.ui.ActionClickListener;

public final class IgmpVlanDialog {
    public final Context context;
    public final Dialog dialog;
    public LinearLayout itemContainer;
    public final VlanDialogListener keyListener;
    public final TextView saveButton;
    /**
     * Copies of the caller's VLAN items; row i's checkbox updates items.get(i), so this list must
     * keep its order while the dialog is shown.
     */
    public final ArrayList items = new ArrayList();

    public IgmpVlanDialog(IGMPSnoopingSettingActivity activity, IGMPSnoopingSettingActivity listener, boolean isEnable, List vlanItems) {
        this.context = activity;
        this.keyListener = listener;
        // A null list leaves items empty, which gives a dialog with no rows.
        if (vlanItems != null) {
            Iterator it = vlanItems.iterator();
            while (it.hasNext()) {
                SwitchSetting.VlanItem item = (SwitchSetting.VlanItem) it.next();
                this.items.add(new SwitchSetting.VlanItem(item.id, item.isEnable));
            }
        }
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        this.dialog = dialog;
        dialog.setContentView(R.layout.dialog_vlan);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The back key dismisses through VlanDialogKeyListener; close and save clicks are routed
        // through shared dispatchers by the action codes given to them.
        dialog.setOnKeyListener(new VlanDialogKeyListener(this));

        ((TextView) dialog.findViewById(R.id.tv_close)).setOnClickListener(new ClickActionDispatcher(22, this));

        TextView saveBtn = (TextView) dialog.findViewById(R.id.tv_save);
        this.saveButton = saveBtn;
        saveBtn.setOnClickListener(new ActionClickListener(26, this));

        // Window styling is best-effort: a missing window becomes an exception that is caught and
        // logged, and the dialog still builds with its default layout.
        try {
            Window window = dialog.getWindow();
            if (window == null) {
                throw new NullPointerException();
            }
            // Full-screen size with a transparent background lets the layout draw its own bottom
            // panel.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.itemContainer = (LinearLayout) dialog.findViewById(R.id.ll_item);
        // The loop index, not the container's child position, is given to the listener, so each
        // toggle lands on the matching entry in items.
        for (int i = 0; i < this.items.size(); i++) {
            SwitchSetting.VlanItem itemData = (SwitchSetting.VlanItem) this.items.get(i);
            if (itemData != null) {
                LinearLayout container = this.itemContainer;
                int id = itemData.id;
                boolean enable = itemData.isEnable;

                // Inflated with attachToRoot false so layout params come from the container, then
                // added explicitly below.
                LinearLayout row = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.item_vlan_igmp_snooping, (ViewGroup) this.itemContainer, false);
                ((TextView) row.findViewById(R.id.tv_id)).setText(String.valueOf(id));

                AppCompatCheckBox checkBox = (AppCompatCheckBox) row.findViewById(R.id.cb_enable);
                checkBox.setChecked(enable);
                // The constructor's isEnable flag disables every checkbox when false, while each
                // row's checked state comes from its own item.
                checkBox.setEnabled(isEnable);
                checkBox.setOnCheckedChangeListener(new CheckedChangeListener(i, 0, this));
                container.addView(row);
            }
        }
    }

    /**
     * Declares no methods; the activity is only stored through this type as keyListener.
     */
    public interface VlanDialogListener {
    }
}
