/*
 * Builds a bottom-sheet dialog for editing one or several switch ports at once, filling its
 * controls from the selected ports and restricting the choices to what all of them can use. The
 * constructor does everything in one pass: it looks up each required view, wires listeners,
 * applies read-only gating, then scans the ports to set the uplink, fiber and trunk flags. Those
 * flags drive which speed options survive and which notes and controls are shown. It also builds
 * sorted VLAN labels and the speed keys with their parallel display labels, and shows the first
 * port's values, greying text that differs across a multi-port selection. Listener objects receive
 * this instance, so they share its public lists, flags, binding and the PortConfig that fits the
 * callback's onApply signature.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.binding.PortEditBinding;
import app.client.SwitchToggleListener;
import app.dashboard.ClickActionDispatcher;
import app.dashboard.ClickDispatcher;
import app.dashboard.DialogKeyListener;
import app.listeners2.PortDialogClickListener;
import app.listeners2.SortComparator;
import app.ssid.CompoundButtonListener;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import util.ViewFinder;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import my.util.PortDataHandler;

import kotlin.collections.CollectionsKt;


import androidx.core.content.ContextCompat;

/**
 * Holds the dialog, its view binding and the option lists derived from the selected ports; all
 * fields except the three boolean flags are final and assigned once inside the constructor, which
 * is the only method here.
 */
public final class PortEditDialog {
    /**
     * Used during construction to resolve string and colour resources and to format each port's
     * duplex display text; it is also kept as a field.
     */
    public final Context context;

    /**
     * Stored as given; the constructor never invokes it, so any call to onApply comes from code
     * holding this instance.
     */
    public final PortEditCallback callback;
    /**
     * Maps VLAN id to VLAN name. Every value must be non-null, because the label loop calls
     * length() on each name; the first port's PVID is also looked up here, where a missing entry
     * is tolerated.
     */
    public final Map<Integer, String> networkVlanMap;
    /**
     * The selected ports; the list must hold at least one element, because the first port is read
     * with get(0) unconditionally near the end of the constructor. A size of exactly one selects
     * the single-port title, while more than one enables the multiple-values note and the
     * differing-value checks.
     */
    public final List<PortDataHandler.Port> portList;
    /**
     * Created with the BottomDialog style; its content view is the inflated layout, and its window
     * is reconfigured at the end of the constructor.
     */
    public final Dialog dialog;
    /**
     * Assigned only after every looked-up view has been found, so a constructed instance always
     * has a binding built from non-null views.
     */
    public final PortEditBinding binding;

    /**
     * One label per entry of networkVlanMap, in the order imposed by SortComparator(0) after all
     * labels are added.
     */
    public final ArrayList vlanLabels;
    /**
     * Raw speed keys (such as "auto" or "1Gbps_fdx") that every selected port supports, in the
     * fixed candidate order.
     */
    public final ArrayList speedKeys;
    /**
     * Display strings parallel to speedKeys by index: each key from the candidate list has a
     * matching switch case, so after construction the two lists have equal length; for keys [auto,
     * 1Gbps_fdx] this holds [the localized Auto string, "1Gbps/Full"].
     */
    public final ArrayList speedLabels;
    /**
     * Created empty here and never filled by the constructor; its type matches the second
     * parameter of PortEditCallback.onApply.
     */
    public final NetworkDeviceSwitch.PortConfig portConfig;
    /**
     * Set when at least one selected port is a RegularPort reporting isUpLink(); then, unless a
     * trunk port is also selected, the enabled switch is locked and dimmed.
     */
    public boolean hasUpLink;
    /**
     * Set when any selected port is a FiberPort; it only matters when no trunk port is present,
     * where a false value makes the fiber note visible.
     */
    public boolean hasFiberPort;
    /**
     * Set when any selected non-fiber port is a TrunkPort; it removes the half-duplex speeds and
     * bypasses the fiber and uplink adjustments.
     */
    public boolean hasTrunkPort;

    /**
     * Contract for receiving the edit result as the VLAN label list plus a PortConfig.
     */
    public interface PortEditCallback {
        void onApply(ArrayList vlanLabels, NetworkDeviceSwitch.PortConfig config);
    }

    /**
     * Raw map and list parameters are stored into typed fields without checks, so their elements
     * must be Integer-to-String entries and PortDataHandler.Port objects, or a ClassCastException
     * surfaces later in the loops. If any required view is absent from the inflated layout the
     * constructor throws a NullPointerException naming that view; otherwise it returns early after
     * configuring the window.
     */
    public PortEditDialog(Context context, boolean isReadOnly, PortEditCallback callback, AbstractMap networkVlanMap, List portList) {
        super();
        this.context = context;
        this.callback = callback;
        this.networkVlanMap = networkVlanMap;
        this.portList = portList;
        // The style supplies the dialog theme; window size, background and animation are
        // overridden later.
        this.dialog = new Dialog(context, R.style.BottomDialog);

        // Inflated with no parent and attachToRoot false, so the view is returned detached and is
        // attached later through setContentView.
        View root = this.dialog.getLayoutInflater().inflate(R.layout.dialog_port_edit, null, false);
        // Tracks the id currently being looked up; each step updates it before its lookup, so when
        // a lookup returns null the fall-through at the end reports exactly that view's resource
        // name.
        int missingId = R.id.app_bar_layout;
        // Each nested check treats a null result from ViewFinder.findView as a missing view;
        // lookups run in a fixed order, so the first missing id in that order is the one reported.
        ConstraintLayout appBarLayout = (ConstraintLayout) ViewFinder.findView(R.id.app_bar_layout, root);
        if (appBarLayout != null) {
            missingId = R.id.cl_multiple_values_note;
            ConstraintLayout clMultipleValuesNote = (ConstraintLayout) ViewFinder.findView(R.id.cl_multiple_values_note, root);
            if (clMultipleValuesNote != null) {
                missingId = R.id.cl_poe;
                ConstraintLayout clPoe = (ConstraintLayout) ViewFinder.findView(R.id.cl_poe, root);
                if (clPoe != null) {
                    missingId = R.id.cl_port;
                    ConstraintLayout clPort = (ConstraintLayout) ViewFinder.findView(R.id.cl_port, root);
                    if (clPort != null) {
                        missingId = R.id.cl_speed;
                        ConstraintLayout clSpeed = (ConstraintLayout) ViewFinder.findView(R.id.cl_speed, root);
                        if (clSpeed != null) {
                            missingId = R.id.cl_title;
                            ConstraintLayout clTitle = (ConstraintLayout) ViewFinder.findView(R.id.cl_title, root);
                            if (clTitle != null) {
                                missingId = R.id.cl_vlan;
                                ConstraintLayout clVlan = (ConstraintLayout) ViewFinder.findView(R.id.cl_vlan, root);
                                if (clVlan != null) {
                                    missingId = R.id.divider;
                                    View divider = ViewFinder.findView(R.id.divider, root);
                                    if (divider != null) {
                                        missingId = R.id.divider_poe;
                                        View dividerPoe = ViewFinder.findView(R.id.divider_poe, root);
                                        if (dividerPoe != null) {
                                            missingId = R.id.divider_port;
                                            View dividerPort = ViewFinder.findView(R.id.divider_port, root);
                                            if (dividerPort != null) {
                                                missingId = R.id.divider_tagged;
                                                View dividerTagged = ViewFinder.findView(R.id.divider_tagged, root);
                                                if (dividerTagged != null) {
                                                    missingId = R.id.divider_vlan_title;
                                                    View dividerVlanTitle = ViewFinder.findView(R.id.divider_vlan_title, root);
                                                    if (dividerVlanTitle != null) {
                                                        missingId = R.id.iv_dot_note;
                                                        ImageView ivDotNote = (ImageView) ViewFinder.findView(R.id.iv_dot_note, root);
                                                        if (ivDotNote != null) {
                                                            missingId = R.id.iv_speed_next;
                                                            ImageView ivSpeedNext = (ImageView) ViewFinder.findView(R.id.iv_speed_next, root);
                                                            if (ivSpeedNext != null) {
                                                                missingId = R.id.iv_tagged;
                                                                ImageView ivTagged = (ImageView) ViewFinder.findView(R.id.iv_tagged, root);
                                                                if (ivTagged != null) {
                                                                    missingId = R.id.iv_tagged_vlan;
                                                                    ImageView ivTaggedVlan = (ImageView) ViewFinder.findView(R.id.iv_tagged_vlan, root);
                                                                    if (ivTaggedVlan != null) {
                                                                        missingId = R.id.iv_untagged;
                                                                        ImageView ivUntagged = (ImageView) ViewFinder.findView(R.id.iv_untagged, root);
                                                                        if (ivUntagged != null) {
                                                                            missingId = R.id.iv_untagged_vlan;
                                                                            ImageView ivUntaggedVlan = (ImageView) ViewFinder.findView(R.id.iv_untagged_vlan, root);
                                                                            if (ivUntaggedVlan != null) {
                                                                                missingId = R.id.iv_vlan_next;
                                                                                ImageView ivVlanNext = (ImageView) ViewFinder.findView(R.id.iv_vlan_next, root);
                                                                                if (ivVlanNext != null) {
                                                                                    missingId = R.id.poe;
                                                                                    TextView poe = (TextView) ViewFinder.findView(R.id.poe, root);
                                                                                    if (poe != null) {
                                                                                        missingId = R.id.speed;
                                                                                        TextView speed = (TextView) ViewFinder.findView(R.id.speed, root);
                                                                                        if (speed != null) {
                                                                                            missingId = R.id.sv;
                                                                                            NestedScrollView sv = (NestedScrollView) ViewFinder.findView(R.id.sv, root);
                                                                                            if (sv != null) {
                                                                                                missingId = R.id.sw_enabled;
                                                                                                SwitchCompat swEnabled = (SwitchCompat) ViewFinder.findView(R.id.sw_enabled, root);
                                                                                                if (swEnabled != null) {
                                                                                                    missingId = R.id.sw_poe;
                                                                                                    SwitchCompat swPoe = (SwitchCompat) ViewFinder.findView(R.id.sw_poe, root);
                                                                                                    if (swPoe != null) {
                                                                                                        missingId = R.id.tagged;
                                                                                                        TextView tagged = (TextView) ViewFinder.findView(R.id.tagged, root);
                                                                                                        if (tagged != null) {
                                                                                                            missingId = R.id.title_note;
                                                                                                            TextView titleNoteView = (TextView) ViewFinder.findView(R.id.title_note, root);
                                                                                                            if (titleNoteView != null) {
                                                                                                                missingId = R.id.tv_close;
                                                                                                                TextView tvClose = (TextView) ViewFinder.findView(R.id.tv_close, root);
                                                                                                                if (tvClose != null) {
                                                                                                                    missingId = R.id.tv_port;
                                                                                                                    TextView tvPort = (TextView) ViewFinder.findView(R.id.tv_port, root);
                                                                                                                    if (tvPort != null) {
                                                                                                                        missingId = R.id.tv_save;
                                                                                                                        TextView tvSave = (TextView) ViewFinder.findView(R.id.tv_save, root);
                                                                                                                        if (tvSave != null) {
                                                                                                                            missingId = R.id.tv_speed;
                                                                                                                            TextView tvSpeed = (TextView) ViewFinder.findView(R.id.tv_speed, root);
                                                                                                                            if (tvSpeed != null) {
                                                                                                                                missingId = R.id.tv_tagged_vlan;
                                                                                                                                TextView tvTaggedVlan = (TextView) ViewFinder.findView(R.id.tv_tagged_vlan, root);
                                                                                                                                if (tvTaggedVlan != null) {
                                                                                                                                    missingId = R.id.tv_title;
                                                                                                                                    TextView tvTitle = (TextView) ViewFinder.findView(R.id.tv_title, root);
                                                                                                                                    if (tvTitle != null) {
                                                                                                                                        missingId = R.id.tv_untagged_vlan;
                                                                                                                                        TextView tvUntaggedVlan = (TextView) ViewFinder.findView(R.id.tv_untagged_vlan, root);
                                                                                                                                        if (tvUntaggedVlan != null) {
                                                                                                                                            missingId = R.id.tv_vlan;
                                                                                                                                            TextView tvVlan = (TextView) ViewFinder.findView(R.id.tv_vlan, root);
                                                                                                                                            if (tvVlan != null) {
                                                                                                                                                missingId = R.id.untagged;
                                                                                                                                                TextView untagged = (TextView) ViewFinder.findView(R.id.untagged, root);
                                                                                                                                                if (untagged != null) {
                                                                                                                                                    missingId = R.id.vlan;
                                                                                                                                                    TextView vlan = (TextView) ViewFinder.findView(R.id.vlan, root);
                                                                                                                                                    if (vlan != null) {
                                                                                                                                                        missingId = R.id.vlan_title;
                                                                                                                                                        TextView vlanTitle = (TextView) ViewFinder.findView(R.id.vlan_title, root);
                                                                                                                                                        if (vlanTitle != null) {
                                                                                                                                                            // The root must be a ConstraintLayout or this cast
                                                                                                                                                            // throws ClassCastException; several views found
                                                                                                                                                            // above are only checked for presence and are not
                                                                                                                                                            // passed to the binding.
                                                                                                                                                            this.binding = new PortEditBinding((ConstraintLayout) root, clMultipleValuesNote, clPoe, clSpeed, clVlan, ivSpeedNext, ivVlanNext, swEnabled, swPoe, tvClose, tvPort, tvSave, tvSpeed, tvTaggedVlan, tvTitle, tvUntaggedVlan, tvVlan);
                                                                                                                                                            // The three lists start empty and are filled further
                                                                                                                                                            // down: VLAN labels after the port scan, speed keys
                                                                                                                                                            // after filtering, speed labels from the keys.
                                                                                                                                                            this.vlanLabels = new ArrayList();
                                                                                                                                                            this.speedKeys = new ArrayList();
                                                                                                                                                            this.speedLabels = new ArrayList();
                                                                                                                                                            this.portConfig = new NetworkDeviceSwitch.PortConfig();
                                                                                                                                                            // The detached root becomes the dialog's content; it
                                                                                                                                                            // must happen before the window is configured below
                                                                                                                                                            // so the full-screen layout applies to this content.
                                                                                                                                                            this.dialog.setContentView(root);
                                                                                                                                                            // Back navigation and a touch outside the content
                                                                                                                                                            // both cancel the dialog.
                                                                                                                                                            this.dialog.setCancelable(true);
                                                                                                                                                            this.dialog.setCanceledOnTouchOutside(true);
                                                                                                                                                            // The key listener receives this instance, so key
                                                                                                                                                            // handling can reach the dialog and the rest of the
                                                                                                                                                            // instance state.
                                                                                                                                                            this.dialog.setOnKeyListener(new DialogKeyListener(5, this));
                                                                                                                                                            // Save and the VLAN row share the
                                                                                                                                                            // PortDialogClickListener class and are told apart
                                                                                                                                                            // by its second argument, 0 here and 1 for the VLAN
                                                                                                                                                            // row; every listener receives this instance to act
                                                                                                                                                            // on its fields.
                                                                                                                                                            tvSave.setOnClickListener(new PortDialogClickListener(this, 0));
                                                                                                                                                            tvClose.setOnClickListener(new ClickActionDispatcher(29, this));
                                                                                                                                                            // The enabled switch and the PoE switch get their
                                                                                                                                                            // checked-change listeners before their initial
                                                                                                                                                            // states are set further down, so the setChecked
                                                                                                                                                            // calls there can also reach these listeners.
                                                                                                                                                            swEnabled.setOnCheckedChangeListener(new SwitchToggleListener(7, this));
                                                                                                                                                            clSpeed.setOnClickListener(new ClickDispatcher(29, this));
                                                                                                                                                            swPoe.setOnCheckedChangeListener(new CompoundButtonListener(12, this));
                                                                                                                                                            clVlan.setOnClickListener(new PortDialogClickListener(this, 1));
                                                                                                                                                            // In read-only mode the four editable controls are
                                                                                                                                                            // disabled and the two next icons are hidden; in
                                                                                                                                                            // edit mode they are enabled and visible.
                                                                                                                                                            boolean editable = !isReadOnly;
                                                                                                                                                            swEnabled.setEnabled(editable);
                                                                                                                                                            clSpeed.setEnabled(editable);
                                                                                                                                                            swPoe.setEnabled(editable);
                                                                                                                                                            clVlan.setEnabled(editable);
                                                                                                                                                            ivSpeedNext.setVisibility(isReadOnly ? View.GONE : View.VISIBLE);
                                                                                                                                                            ivVlanNext.setVisibility(isReadOnly ? View.GONE : View.VISIBLE);

                                                                                                                                                            // One pass sets the three flags; a FiberPort hits
                                                                                                                                                            // continue and is never tested as a TrunkPort, and
                                                                                                                                                            // the uplink test applies only to RegularPort. For
                                                                                                                                                            // ports [regular uplink, fiber], hasUpLink and
                                                                                                                                                            // hasFiberPort become true and hasTrunkPort stays
                                                                                                                                                            // false.
                                                                                                                                                            for (PortDataHandler.Port port : this.portList) {
                                                                                                                                                                if (port instanceof PortDataHandler.RegularPort && ((PortDataHandler.RegularPort) port).isUpLink()) {
                                                                                                                                                                    this.hasUpLink = true;
                                                                                                                                                                }
                                                                                                                                                                if (port instanceof PortDataHandler.FiberPort) {
                                                                                                                                                                    this.hasFiberPort = true;
                                                                                                                                                                    continue;
                                                                                                                                                                }
                                                                                                                                                                if (port instanceof PortDataHandler.TrunkPort) {
                                                                                                                                                                    this.hasTrunkPort = true;
                                                                                                                                                                }
                                                                                                                                                            }

                                                                                                                                                            // Label each VLAN as "id" or "id (name)"
                                                                                                                                                            for (Map.Entry<Integer, String> entry : this.networkVlanMap.entrySet()) {
                                                                                                                                                                // The Integer key is unboxed, so a null key would
                                                                                                                                                                // throw here.
                                                                                                                                                                int key = entry.getKey();
                                                                                                                                                                String name = entry.getValue();
                                                                                                                                                                // An empty name drops the parentheses: entry 10 with
                                                                                                                                                                // name "Guest" yields "10 (Guest)", entry 20 with ""
                                                                                                                                                                // yields "20"; a null name throws, because length()
                                                                                                                                                                // is called on it.
                                                                                                                                                                this.vlanLabels.add(key + (name.length() == 0 ? "" : " (" + name + ')'));
                                                                                                                                                            }

                                                                                                                                                            // Sorted in place only after every label exists, so
                                                                                                                                                            // the list order comes entirely from
                                                                                                                                                            // SortComparator(0), not from the map's iteration
                                                                                                                                                            // order.
                                                                                                                                                            CollectionsKt.sortWith(this.vlanLabels, new SortComparator(0));
                                                                                                                                                            List<PortDataHandler.Port> ports = this.portList;
                                                                                                                                                            // The fixed candidate list also fixes the final
                                                                                                                                                            // order of speedKeys and speedLabels; filtering
                                                                                                                                                            // below only removes entries and never reorders
                                                                                                                                                            // them.
                                                                                                                                                            ArrayList speedOptions = new ArrayList(CollectionsKt.listOf(new String[]{"auto", "10Gbps_fdx", "1Gbps_fdx", "100Mbps_fdx", "100Mbps_hdx", "10Mbps_fdx", "10Mbps_hdx"}));

                                                                                                                                                            // With any trunk port selected, both half-duplex
                                                                                                                                                            // speeds are dropped before the capability check,
                                                                                                                                                            // whatever the ports report.
                                                                                                                                                            if (this.hasTrunkPort) {
                                                                                                                                                                speedOptions.remove("100Mbps_hdx");
                                                                                                                                                                speedOptions.remove("10Mbps_hdx");
                                                                                                                                                            }

                                                                                                                                                            // Keep only the speeds that every selected port supports
                                                                                                                                                            Iterator speedIterator = speedOptions.iterator();
                                                                                                                                                            // Each candidate is removed through the iterator as
                                                                                                                                                            // soon as one port's capability list lacks it; break
                                                                                                                                                            // stops checking further ports for that key, since
                                                                                                                                                            // it is already gone. With capabilities {auto,
                                                                                                                                                            // 1Gbps_fdx, 100Mbps_fdx} and {auto, 1Gbps_fdx}, the
                                                                                                                                                            // survivors are auto and 1Gbps_fdx, and 100Mbps_fdx
                                                                                                                                                            // falls at the second port.
                                                                                                                                                            while (speedIterator.hasNext()) {
                                                                                                                                                                String key = (String) speedIterator.next();
                                                                                                                                                                for (PortDataHandler.Port item : ports) {
                                                                                                                                                                    if (!item.getSpeedCapability().contains(key)) {
                                                                                                                                                                        speedIterator.remove();
                                                                                                                                                                        break;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }

                                                                                                                                                            // Copies the filtered candidates into the public
                                                                                                                                                            // speedKeys list, so the local iterator list is not
                                                                                                                                                            // shared with it.
                                                                                                                                                            this.speedKeys.addAll(new ArrayList(speedOptions));

                                                                                                                                                            // Translates each key into its display label in the
                                                                                                                                                            // same order; only "auto" is localized through a
                                                                                                                                                            // string resource, while the others are fixed text.
                                                                                                                                                            for (Object speedKey : this.speedKeys) {
                                                                                                                                                                List labels;
                                                                                                                                                                String label;
                                                                                                                                                                switch ((String) speedKey) {
                                                                                                                                                                    case "100Mbps_hdx":
                                                                                                                                                                        labels = this.speedLabels;
                                                                                                                                                                        label = "100Mbps/Half";
                                                                                                                                                                        break;
                                                                                                                                                                    case "10Gbps_fdx":
                                                                                                                                                                        labels = this.speedLabels;
                                                                                                                                                                        label = "10Gbps/Full";
                                                                                                                                                                        break;
                                                                                                                                                                    case "auto":
                                                                                                                                                                        labels = this.speedLabels;
                                                                                                                                                                        label = context.getString(R.string.Auto);
                                                                                                                                                                        break;
                                                                                                                                                                    case "1Gbps_fdx":
                                                                                                                                                                        labels = this.speedLabels;
                                                                                                                                                                        label = "1Gbps/Full";
                                                                                                                                                                        break;
                                                                                                                                                                    case "100Mbps_fdx":
                                                                                                                                                                        labels = this.speedLabels;
                                                                                                                                                                        label = "100Mbps/Full";
                                                                                                                                                                        break;
                                                                                                                                                                    case "10Mbps_fdx":
                                                                                                                                                                        labels = this.speedLabels;
                                                                                                                                                                        label = "10Mbps/Full";
                                                                                                                                                                        break;
                                                                                                                                                                    case "10Mbps_hdx":
                                                                                                                                                                        labels = this.speedLabels;
                                                                                                                                                                        label = "10Mbps/Half";
                                                                                                                                                                        break;
                                                                                                                                                                    default:
                                                                                                                                                                        // Any key without a case is skipped and gets no
                                                                                                                                                                        // label, which would break the index pairing with
                                                                                                                                                                        // speedKeys; every key from the candidate list has a
                                                                                                                                                                        // case.
                                                                                                                                                                        continue;
                                                                                                                                                                }

                                                                                                                                                                labels.add(label);
                                                                                                                                                            }

                                                                                                                                                            // A single RegularPort is titled by its index and
                                                                                                                                                            // any other port by its id: index 3 gives the Port
                                                                                                                                                            // string, a space, then "3".
                                                                                                                                                            if (portList.size() == 1) {
                                                                                                                                                                PortDataHandler.Port port = this.portList.get(0);
                                                                                                                                                                binding.tvPort.setText((context.getString(R.string.Port) + ' ') + (port instanceof PortDataHandler.RegularPort ? (port.getIndex()) : port.getId()));
                                                                                                                                                            } else {
                                                                                                                                                                // Regular ports are grouped by numeric index and all
                                                                                                                                                                // others by id, so indexes are formatted together
                                                                                                                                                                // first and ids follow.
                                                                                                                                                                ArrayList<Integer> portIndexes = new ArrayList<>();
                                                                                                                                                                ArrayList<String> portIds = new ArrayList<>();

                                                                                                                                                                for (PortDataHandler.Port item : this.portList) {
                                                                                                                                                                    if (item instanceof PortDataHandler.RegularPort) {
                                                                                                                                                                        portIndexes.add(item.getIndex());
                                                                                                                                                                    } else {
                                                                                                                                                                        String id = item.getId();
                                                                                                                                                                        portIds.add(id);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                // The text is the convertListToString result for the
                                                                                                                                                                // indexes, then each id, with ", " only when
                                                                                                                                                                // something precedes it: result X plus ids a and b
                                                                                                                                                                // give "X, a, b", while ids alone give "a, b"
                                                                                                                                                                // without a leading comma.
                                                                                                                                                                StringBuilder sb = new StringBuilder();
                                                                                                                                                                if (portIndexes.size() > 0) {
                                                                                                                                                                    sb.append(PortDataHandler.convertListToString(portIndexes));
                                                                                                                                                                }

                                                                                                                                                                if (portIds.size() > 0) {
                                                                                                                                                                    for (String id : portIds) {
                                                                                                                                                                        if (sb.length() > 0) {
                                                                                                                                                                            sb.append(", ");
                                                                                                                                                                        }
                                                                                                                                                                        sb.append(id);
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                binding.tvPort.setText(sb.toString());
                                                                                                                                                                // Only a multi-port selection replaces the title
                                                                                                                                                                // note with the Ports_Setting string; a single port
                                                                                                                                                                // keeps the note from the layout.
                                                                                                                                                                binding.titleNote.setText(context.getString(R.string.Ports_Setting));
                                                                                                                                                            }

                                                                                                                                                            // Both adjustments apply only without a trunk port.
                                                                                                                                                            // The fiber note is shown when no fiber port is
                                                                                                                                                            // selected; an uplink in the selection disables and
                                                                                                                                                            // dims the enabled switch, hides the PoE note and
                                                                                                                                                            // dims the VLAN text.
                                                                                                                                                            if (!this.hasTrunkPort) {
                                                                                                                                                                if (!this.hasFiberPort) {
                                                                                                                                                                    binding.fiberNote.setVisibility(View.VISIBLE);
                                                                                                                                                                }

                                                                                                                                                                if (this.hasUpLink) {
                                                                                                                                                                    // Disabled here regardless of isReadOnly, so an
                                                                                                                                                                    // uplink keeps the enabled switch locked even in
                                                                                                                                                                    // edit mode.
                                                                                                                                                                    binding.enabledSwitch.setEnabled(false);
                                                                                                                                                                    binding.enabledSwitch.setAlpha(0.8F);
                                                                                                                                                                    binding.poeNote.setVisibility(View.GONE);
                                                                                                                                                                    binding.vlanText.setAlpha(0.8F);
                                                                                                                                                                }
                                                                                                                                                            }

                                                                                                                                                            List<PortDataHandler.Port> selectedPorts = this.portList;
                                                                                                                                                            // For several ports, distinct duplex display strings
                                                                                                                                                            // and PVIDs are gathered in sets; a set size above
                                                                                                                                                            // one means the ports disagree. PVIDs 1, 1 and 5
                                                                                                                                                            // give {1, 5}, size 2, so the VLAN text turns
                                                                                                                                                            // secondary-coloured.
                                                                                                                                                            if (selectedPorts.size() > 1) {
                                                                                                                                                                binding.multipleValuesNote.setVisibility(View.VISIBLE);
                                                                                                                                                                HashSet duplexValues = new HashSet();
                                                                                                                                                                HashSet vlanIds = new HashSet();

                                                                                                                                                                for (PortDataHandler.Port item : selectedPorts) {
                                                                                                                                                                    // Duplex is compared by its formatted display text,
                                                                                                                                                                    // so two values that format identically count as
                                                                                                                                                                    // equal.
                                                                                                                                                                    String duplexDisplay = item.getDuplexDisplay(context);
                                                                                                                                                                    duplexValues.add(duplexDisplay);
                                                                                                                                                                    vlanIds.add(item.getPvId());
                                                                                                                                                                }

                                                                                                                                                                // Grey out values that differ between the selected ports
                                                                                                                                                                int secondaryColor = ContextCompat.getColor(context, R.color.textColorSecondary);
                                                                                                                                                                if (duplexValues.size() > 1) {
                                                                                                                                                                    binding.duplexText.setTextColor(secondaryColor);
                                                                                                                                                                }

                                                                                                                                                                if (vlanIds.size() > 1) {
                                                                                                                                                                    binding.vlanText.setTextColor(secondaryColor);
                                                                                                                                                                }
                                                                                                                                                            }

                                                                                                                                                            // The controls show the first port's values even for
                                                                                                                                                            // a multi-port selection; the secondary colour set
                                                                                                                                                            // above is the only sign that other ports differ.
                                                                                                                                                            PortDataHandler.Port port = this.portList.get(0);
                                                                                                                                                            String multipleValuesText = context.getString(R.string.Multiple_values);
                                                                                                                                                            // Each setChecked here may reach the checked-change
                                                                                                                                                            // listeners attached earlier.
                                                                                                                                                            binding.enabledSwitch.setChecked(port.isEnable());
                                                                                                                                                            binding.duplexText.setText((CharSequence) port.getDuplexDisplay(context));
                                                                                                                                                            // PoE state and the tagged and untagged VLAN texts
                                                                                                                                                            // come only from a RegularPort; for other port types
                                                                                                                                                            // those views keep their layout defaults.
                                                                                                                                                            if (port instanceof PortDataHandler.RegularPort) {
                                                                                                                                                                binding.poeSwitch.setChecked(((PortDataHandler.RegularPort) port).isPoEEnabled());
                                                                                                                                                            }
                                                                                                                                                            // The PVID is boxed for the map lookup; PVID 1 with
                                                                                                                                                            // name "default" shows "1 (default)", while an
                                                                                                                                                            // absent or empty name shows just "1".
                                                                                                                                                            int pvId = port.getPvId();
                                                                                                                                                            String vlanName = this.networkVlanMap.get(pvId);
                                                                                                                                                            // A null result from the map and an empty name are
                                                                                                                                                            // treated alike, both selecting the bare number.
                                                                                                                                                            int nameMissing = vlanName == null || vlanName.length() == 0 ? 1 : 0;
                                                                                                                                                            binding.vlanText.setText((CharSequence) (nameMissing != 0 ? String.valueOf(pvId) : pvId + " (" + vlanName + ')'));
                                                                                                                                                            if (port instanceof PortDataHandler.RegularPort) {
                                                                                                                                                                binding.taggedVlanText.setText(((PortDataHandler.RegularPort) port).getTaggedVLAN());
                                                                                                                                                                binding.untaggedVlanText.setText(((PortDataHandler.RegularPort) port).getUntaggedVLAN());
                                                                                                                                                            }

                                                                                                                                                            // A null window raises a NullPointerException that
                                                                                                                                                            // the catch below prints, so window setup is skipped
                                                                                                                                                            // but construction still completes normally.
                                                                                                                                                            try {
                                                                                                                                                                Window window = this.dialog.getWindow();
                                                                                                                                                                if (window == null) {
                                                                                                                                                                    throw new NullPointerException();
                                                                                                                                                                } else {
                                                                                                                                                                    // The sheet
                                                                                                                                                                    // fills the screen in both directions.
                                                                                                                                                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                                                                                                                                    // A transparent window background leaves only the
                                                                                                                                                                    // inflated layout visible inside the full-screen
                                                                                                                                                                    // window.
                                                                                                                                                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                                                                                                                                                    // Sets the window's enter and exit animation style
                                                                                                                                                                    // through its attributes.
                                                                                                                                                                    window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
                                                                                                                                                                }
                                                                                                                                                            } catch (Exception e) {
                                                                                                                                                                // Any failure during window setup is only printed;
                                                                                                                                                                // the dialog remains usable with its default window
                                                                                                                                                                // settings.
                                                                                                                                                                e.printStackTrace();
                                                                                                                                                            }

                                                                                                                                                            // Leaves the constructor after a complete setup, so
                                                                                                                                                            // the missing-view exception below is reached only
                                                                                                                                                            // when some lookup returned null.
                                                                                                                                                            return;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A required view of the layout is missing
        String resourceName = root.getResources().getResourceName(missingId);
        // getResourceName returns the full package-qualified name of the id held in missingId,
        // which the message appends after its fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
