/*
 * A bottom-sheet dialog for entering a new VLAN's ID and name and choosing which ports and trunks
 * carry it tagged or untagged. The constructor wires every view and listener, builds a PortAdapter
 * over a blank VLAN, and starts in tagged mode with Save disabled. The tagged flag set through
 * updateTaggedSelection decides what a port or trunk tap turns into. Each such tap also re-runs
 * validateInput, which decides whether Save is enabled from the name, the ID range and the IDs
 * already in use.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import app.dashboard.ViewClickListener;

import java.util.Collection;
import java.util.TreeSet;

import app.listeners2.ActionClickListener;
import app.listeners2.ClickDispatcher;
import app.listeners2.ClickDispatcher2;
import app.listeners2.ClickRouter;
import app.listeners2.DialogKeyListener;
import app.listeners2.PortDetailEditWatcher;
import app.listeners2.PortDetailTextWatcher;

import my.binder.PortAdapter;
import my.data.VLAN;
import my.util.PortDataHandler;
import my.view.CustomEditText;

public final class VlanEditDialog implements PortAdapter.VlanChangeListener {
    public final Context context;
    public final Dialog dialog;
    public final PortDataHandler portDataHandler;
    public PortAdapter adapter;
    public RecyclerView portList;
    public TextView saveButton;
    public CustomEditText vlanIdInput, vlanNameInput;
    public ConstraintLayout taggedLayout, untaggedLayout;
    /**
     * Current assignment mode: true means taps move ports and trunks to TAGGED, false to UNTAGGED.
     * It starts as true.
     */
    public boolean tagged;
    public final VlanEditCallback listener;

    /**
     * The activity passed as the callback is stored in a VlanEditCallback field, so it must
     * implement that interface for this to compile.
     */
    public VlanEditDialog(VlanSettingActivity vlanSettingActivity, PortDataHandler portHandler, VlanSettingActivity vlanEditCallback) {
        // The blank starting VLAN handed to the adapter: the flag false, ID -1 and four empty
        // TreeSets.
        VLAN vlan = new VLAN(false, -1, new TreeSet(), new TreeSet(), new TreeSet(), new TreeSet());
        this.tagged = true;
        this.context = vlanSettingActivity;
        this.portDataHandler = new PortDataHandler(portHandler);
        this.listener = vlanEditCallback;
        this.dialog = new Dialog(vlanSettingActivity, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_vlan_edit);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogKeyListener(this));

        ConstraintLayout constraintLayout = (ConstraintLayout) dialog.findViewById(R.id.cl_empty);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_close);
        constraintLayout.setOnClickListener(new ClickRouter(1, this));
        textView.setOnClickListener(new ViewClickListener(27, this));

        saveButton = (TextView) dialog.findViewById(R.id.tv_save);
        vlanIdInput = (CustomEditText) dialog.findViewById(R.id.et_id);
        vlanNameInput = (CustomEditText) dialog.findViewById(R.id.et_name);
        taggedLayout = (ConstraintLayout) dialog.findViewById(R.id.cl_tagged);
        untaggedLayout = (ConstraintLayout) dialog.findViewById(R.id.cl_untagged);
        this.portList = (RecyclerView) dialog.findViewById(R.id.rv);

        taggedLayout.setOnClickListener(new ActionClickListener(4, this));
        untaggedLayout.setOnClickListener(new ClickDispatcher2(2, this));
        vlanNameInput.addTextChangedListener(new PortDetailTextWatcher(this));
        vlanIdInput.addTextChangedListener(new PortDetailEditWatcher(this));
        saveButton.setOnClickListener(new ClickDispatcher(3, this));

        // A handler that reports one row gets a horizontal single-line list. Otherwise the ports
        // go into a horizontal grid with a span count of 2.
        if (portDataHandler.isOneRow()) {
            portList.setLayoutManager(new LinearLayoutManager(null, 0, false));
        } else {
            portList.setLayoutManager(new GridLayoutManager(null, 2, 0, false));
        }

        PortAdapter portAdapter = new PortAdapter(false, portDataHandler, vlan);
        this.adapter = portAdapter;
        // The dialog registers itself as the listener so the adapter can report port and trunk
        // changes through the VlanChangeListener methods below.
        portAdapter.vlanListener = this;
        portList.setAdapter(adapter);

        // Initial state: tagged mode is highlighted and Save stays disabled until validateInput
        // passes.
        updateTaggedSelection(true);
        setSaveEnabled(false);
        // Window styling is best effort. A null window throws into the catch, which only prints
        // the stack trace, so construction still finishes with the default window settings.
        try {
            Window window = dialog.getWindow();
            if (window == null) {
                throw new NullPointerException();
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets the mode and swaps the select and unselect borders, so exactly one of the two option
     * layouts looks selected.
     */
    public final void updateTaggedSelection(boolean isTagged) {
        this.tagged = isTagged;
        Object lock = androidx.core.content.ContextCompat.class;
        if (isTagged) {
            taggedLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.border_tag_select));
            untaggedLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.border_tag_unselect));
        } else {
            taggedLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.border_tag_unselect));
            untaggedLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.border_tag_select));
        }
    }

    @Override
    public void onPortTagChanged(int position, Integer num, PortAdapter.VlanTagState vlanTagState) {
        validateInput();

        // Tapping a port already in the current mode clears it to NONE; any other state moves to
        // the current mode. Example: in tagged mode a port at UNTAGGED becomes TAGGED, and a port
        // at TAGGED becomes NONE.
        PortAdapter.VlanTagState vlanTagState2 = vlanTagState == PortAdapter.VlanTagState.TAGGED && tagged ? PortAdapter.VlanTagState.NONE : vlanTagState == PortAdapter.VlanTagState.UNTAGGED && !tagged ? PortAdapter.VlanTagState.NONE : tagged ? PortAdapter.VlanTagState.TAGGED : PortAdapter.VlanTagState.UNTAGGED;

        // The adapter receives both the old state and the newly chosen state.
        adapter.updateTagState(position, num, vlanTagState, vlanTagState2);
    }

    @Override
    public void onTrunkTagChanged(String trunkDescription, PortAdapter.VlanTagState vlanTagState) {
        validateInput();

        // Same toggle rule as for ports, applied to a trunk that is identified by its description
        // string.
        PortAdapter.VlanTagState vlanTagState2 = vlanTagState == PortAdapter.VlanTagState.TAGGED && tagged ? PortAdapter.VlanTagState.NONE : vlanTagState == PortAdapter.VlanTagState.UNTAGGED && !tagged ? PortAdapter.VlanTagState.NONE : tagged ? PortAdapter.VlanTagState.TAGGED : PortAdapter.VlanTagState.UNTAGGED;

        adapter.updateTrunkTagState(trunkDescription, vlanTagState, vlanTagState2);
    }


    /**
     * Save is enabled only when the name is non-empty, the ID parses to a value from 1 to 4094,
     * and no VLAN from portDataHandler already uses that ID. Example: "0" or "4095" disables Save,
     * and so does "10" when VLAN 10 exists.
     */
    public final void validateInput() {
        Collection vlanList;
        int parsedVlanId;
        if (vlanNameInput.getEditableText().length() == 0) {
            setSaveEnabled(false);
            return;
        }

        String vlanIdString = vlanIdInput.getEditableText().toString();
        if (!vlanIdString.isEmpty() && (parsedVlanId = Integer.parseInt(vlanIdString)) >= 1 && parsedVlanId <= 4094) {
            vlanList = portDataHandler.getVlanList();
        } else {
            setSaveEnabled(false);
            return;
        }

        // Linear scan over the existing VLANs; the first matching ID disables Save and returns at
        // once.
        java.util.Iterator iterator = vlanList.iterator();
        while (iterator.hasNext()) {
            if (((VLAN) iterator.next()).getId() == parsedVlanId) {
                setSaveEnabled(false);
                return;
            }
        }

        setSaveEnabled(true);
    }

    public final void setSaveEnabled(boolean isEnabled) {
        saveButton.setEnabled(isEnabled);
        // A disabled Save button is drawn at half opacity, and an enabled one at full opacity.
        saveButton.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    /**
     * Empty interface; the activity given to the constructor is kept as this callback.
     */
    public interface VlanEditCallback {
    }

}
