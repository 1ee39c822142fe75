/*
 * Builds and controls a full-screen bottom dialog for adding or editing one VLAN, reporting
 * outcomes through a VlanCallback. A non-null VLAN id selects edit mode, where the SSIDs whose
 * vlan_id matches are collected and listed; a null id selects add mode, where the SSID list is
 * hidden. The text watchers on the id and name fields and the click listeners on close, save and
 * delete are all given this instance. validateInput decides whether save is offered and whether
 * the duplicate-id error is shown, then applies that through updateVisibility.
 */
package com.lorsara.telrotra.NwDashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import my.view.CustomEditText;

import app.ui.adapter.SsidListAdapter;
import app.switches.ui.ActionClickListener;
import app.dashboard.DialogKeyListener;
import app.dashboard.DispatchingClickListener;
import app.dashboard.NetworkVlanDialogWatcher;
import app.dashboard.SafeVlanDialogWatcher;
import app.dispatch.SwitchRunnable;
import app.dashboard.ClickDispatcher;

public class NetworkVlanDialog {
    public final VlanCallback callback;
    public final Dialog dialog;
    public TextView titleView;
    public EditText idEditText;
    public CustomEditText nameEditText;
    public TextView saveView;
    public TextView errorView;
    public SsidListAdapter ssidAdapter = null;
    public final boolean isEditMode;
    /**
     * Holds only the SsidDetails assigned to the VLAN being edited; it stays empty in add mode.
     */
    public final ArrayList ssidList;
    public RecyclerView recyclerView;
    public Button deleteButton;

    /**
     * isVlanIdTaken is the only member this class calls itself, from validateInput.
     */
    public interface VlanCallback {
        void onVlanEdited(int vlanId, String vlanName, ArrayList selectedSsids, ArrayList bssids);

        void onVlanAdded(int vlanId, String vlanName, ArrayList selectedSsids);

        boolean isVlanIdTaken(int vlanId);

        void onVlanDeleted(int vlanId);
    }

    public NetworkVlanDialog(Context context, Integer num, ArrayList arrayList, VlanCallback callback) {
        this.callback = callback;
        // An id of 0 still counts as edit mode; only null means add.
        this.isEditMode = num != null;
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        this.dialog = dialog;
        dialog.setContentView(R.layout.dialog_network_vlan);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogKeyListener(0, this));
        ((TextView) dialog.findViewById(R.id.tv_close)).setOnClickListener(new DispatchingClickListener(1, this));
        this.titleView = (TextView) dialog.findViewById(R.id.tv_title);
        this.saveView = (TextView) dialog.findViewById(R.id.tv_save);
        this.idEditText = (EditText) dialog.findViewById(R.id.et_id);
        this.nameEditText = (CustomEditText) dialog.findViewById(R.id.et_name);
        this.errorView = (TextView) dialog.findViewById(R.id.tv_error);
        this.recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        this.deleteButton = (Button) dialog.findViewById(R.id.btn_delete);
        this.idEditText.addTextChangedListener(new SafeVlanDialogWatcher(this));
        this.nameEditText.addTextChangedListener(new NetworkVlanDialogWatcher(this));
        this.saveView.setOnClickListener(new ActionClickListener(6, this));
        this.deleteButton.setOnClickListener(new ClickDispatcher(1, this));
        if (!this.isEditMode) {
            this.ssidList = new ArrayList();
            dialog.findViewById(R.id.cv_list).setVisibility(View.GONE);
            // In add mode a SwitchRunnable tagged 10 is queued on the id field 500 ms after
            // construction, together with the context.
            this.idEditText.postDelayed(new SwitchRunnable(10, this, context), 500L);
        } else {
            this.ssidList = new ArrayList();
            if (arrayList != null) {
                // Collect the SSIDs that already belong to this VLAN
                Iterator<SsidDetails> it = arrayList.iterator();
                while (it.hasNext()) {
                    SsidDetails next = it.next();
                    // Objects.equals tolerates a null vlan_id, which never matches the non-null
                    // num. For num 20, only entries with vlan_id 20 are kept.
                    if (Objects.equals(next.vlan_id, num)) {
                        this.ssidList.add(next);
                    }
                }
                boolean isEmpty = this.ssidList.isEmpty();
                // With no matching SSIDs the list is hidden and the title switches to the no-SSID
                // message, while cv_list is left as laid out.
                dialog.findViewById(R.id.recyclerview).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.tv_ssid_title)).setText(isEmpty ? R.string.NoVLANSSIDMessage : R.string.VLANSSIDMessage);
            } else {
                // A null list in edit mode hides the whole SSID card, just as add mode does.
                dialog.findViewById(R.id.cv_list).setVisibility(View.GONE);
            }
        }
        try {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
                // Returning here skips the catch; a null window instead reaches the throw, is
                // logged, and the dialog keeps its default window settings.
                return;
            }
            throw new NullPointerException();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NetworkVlanDialog() {
        throw null;
    }

    public NetworkVlanDialog(Context context, VlanCallback callback, DialogInterface.OnDismissListener onDismissListener) {
        // Add-mode shortcut with a null id and an empty list; the dismiss listener is set only
        // after the main constructor has built the dialog.
        this(context, null, new ArrayList(), callback);
        this.dialog.setOnDismissListener(onDismissListener);
    }

    // In edit mode saving is always allowed; otherwise the id must be within 1..4094 and not already in use
    public static void validateInput(NetworkVlanDialog networkVlanDialog) {
        if (networkVlanDialog.isEditMode) {
            networkVlanDialog.updateVisibility(true, false);
            return;
        }
        String editableText = networkVlanDialog.idEditText.getEditableText().toString();
        // An empty id hides save without showing the error.
        if (!editableText.isEmpty()) {
            try {
                // Non-numeric or out-of-int-range text such as "abc" or "99999999999" throws here
                // and falls through to the hidden-save, no-error state.
                int parseInt = Integer.parseInt(editableText);
                // For example, 5000 fails this range check and hides save with no error, while 100
                // goes on to the duplicate check.
                if (parseInt >= 1 && parseInt <= 4094) {
                    if (networkVlanDialog.callback.isVlanIdTaken(parseInt)) {
                        // A taken id, say 10 when isVlanIdTaken(10) returns true, hides save and
                        // shows the error text.
                        networkVlanDialog.updateVisibility(false, true);
                        return;
                    } else {
                        networkVlanDialog.updateVisibility(true, false);
                        return;
                    }
                }
                networkVlanDialog.updateVisibility(false, false);
                return;
            } catch (Exception unused) {
            }
        }
        networkVlanDialog.updateVisibility(false, false);
    }

    /**
     * INVISIBLE keeps the save view's space in the layout so surrounding views hold their
     * positions, while GONE removes the error view's space entirely.
     */
    public final void updateVisibility(boolean showSave, boolean showError) {
        if (showSave) {
            this.saveView.setVisibility(View.VISIBLE);
        } else {
            this.saveView.setVisibility(View.INVISIBLE);
        }
        TextView textView = this.errorView;
        if (showError) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
