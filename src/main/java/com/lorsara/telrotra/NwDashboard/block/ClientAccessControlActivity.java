/*
 * Inflates the layout into a Views holder, then asks the controller for the network's SSIDs and
 * for this client's block info. Each callback stores its result and calls showStates. showStates
 * does nothing until both results have arrived; it then fills the SSID list with per-SSID block
 * states and picks NONE or BLOCK. setAccessMode switches the mode and reveals Save, and
 * onAccessControlUpdated turns a successful update into the activity result.
 */
package com.lorsara.telrotra.NwDashboard.block;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.AccessInfo;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dashboard.ClickDispatcher;
import app.dashboard.DialogCloseListener;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;
import app.tensor.ActionDispatcher;
import app.ui.adapter.AccessControlAdapter;
import base.BaseActivity;
import views.RecyclerViewHelper;

/**
 * Blocks or unblocks one client, started by the client detail screen for request 1000 with
 * PARAMS_ORG_ID/HV_ID/NETWORK_ID and PARAMS_CLIENT_MAC. "Normal" removes the client's block,
 * "Blocked" blocks it on the SSIDs switched on in the list; Save sends the change
 * (app.dashboard.ViewClickListener 10) and returns RESULT_PARAM_IS_UPDATE and the client's new
 * access ("block" or "normal") as KEY_RESULT_PARAM_ACCESS_CONTROL.
 */
public final class ClientAccessControlActivity extends BaseActivity implements SsidBlockController.ClientBlockListener {

    /**
     * The same two values mark the whole screen's choice and, in the adapter's map, each SSID's
     * state.
     */
    public enum AccessMode {
        NONE, BLOCK
    }

    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INT = 0;

    /** The screen's views; accessView is the same object (its accessLayout is the SSID list). */
    public static final class Views {
        public final View root;
        public final View backButton;
        public final LinearLayout layoutAccessList;
        public final TextView noneOption;
        public final TextView blockOption;
        public final LinearLayout accessLayout;
        public final RecyclerView accessList;
        public final TextView saveButton;
        public final View loadingLayout;

        /**
         * Views are looked up on the inflated root, so this works before setContentView attaches
         * it.
         */
        Views(View root) {
            this.root = root;
            backButton = root.findViewById(R.id.iv_back);
            layoutAccessList = root.findViewById(R.id.layout_access_list);
            noneOption = root.findViewById(R.id.tv_access_none);
            blockOption = root.findViewById(R.id.tv_access_block);
            accessLayout = root.findViewById(R.id.layout_access);
            accessList = root.findViewById(R.id.rv_access);
            saveButton = root.findViewById(R.id.tv_save);
            loadingLayout = root.findViewById(R.id.layout_loading);
        }
    }

    public Views binding;
    public Views accessView;
    public SsidBlockController controller;
    public AccessControlAdapter adapter;
    public AccessMode mode = AccessMode.NONE;
    public List<SsidDetails> ssids = null;
    public AccessInfo accessInfo = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and is not attached; setContentView below attaches
        // the root.
        binding = new Views(getLayoutInflater().inflate(R.layout.activity_client_access_control, null, false));
        accessView = binding;
        setContentView(binding.root);
        Intent intent = getIntent();
        controller = new SsidBlockController(intent.getStringExtra("PARAMS_ORG_ID"), intent.getStringExtra("PARAMS_HV_ID"),
                intent.getStringExtra("PARAMS_NETWORK_ID"), intent.getStringExtra("PARAMS_CLIENT_MAC"), this);
        adapter = new AccessControlAdapter(new ActionDispatcher(0, this));
        RecyclerViewHelper.setup(1, binding.accessList);
        binding.accessList.setAdapter(adapter);
        binding.backButton.setOnClickListener(new ClickDispatcher(14, this));
        binding.noneOption.setOnClickListener(new DialogCloseListener(14, this));
        binding.blockOption.setOnClickListener(new DispatchingClickListener(13, this));
        binding.saveButton.setOnClickListener(new ViewClickListener(10, this));
        // Save stays hidden until setAccessMode runs, and the mode choice stays hidden until
        // showStates has both results.
        binding.saveButton.setVisibility(View.GONE);
        binding.layoutAccessList.setVisibility(View.GONE);
        // Loading stays up until showStates has both results or an update reply arrives.
        setLoading(true);
        controller.fetchSsidList();
        controller.fetchAccessInfo(SsidBlockController.BlockMode.BLOCK, 0);
    }

    /** NONE hides the SSID list and drops its blocks (Save would send them again after the DELETE); either choice can then be saved. */
    public final void setAccessMode(AccessMode accessMode) {
        mode = accessMode;
        if (accessMode == AccessMode.NONE) {
            adapter.accessStatusMap.clear();
            adapter.notifyDataSetChanged();
        }
        accessView.accessLayout.setVisibility(accessMode == AccessMode.BLOCK ? View.VISIBLE : View.GONE);
        binding.saveButton.setVisibility(View.VISIBLE);
    }

    public final void setLoading(boolean loading) {
        binding.loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onSsidListLoaded(List<SsidDetails> ssidList, boolean isUpdated) {
        ssids = ssidList;
        showStates();
    }

    @Override
    public final void onAccessInfoLoaded(boolean isUpdated, AccessInfo accessInformation) {
        // A null answer becomes an empty AccessInfo, so a failed load still counts as arrived and
        // showStates can go on.
        accessInfo = accessInformation == null ? new AccessInfo() : accessInformation;
        showStates();
    }

    /** Once both the SSIDs and the access info are in, the list and the current mode are shown. */
    private void showStates() {
        // Whichever callback comes first returns here: for example, the SSID list arrives while
        // accessInfo is still null, so nothing happens, and the arrival of the access info then
        // runs the rest.
        if (ssids == null || accessInfo == null) {
            return;
        }
        HashMap<String, AccessMode> states = SsidBlockController.buildBlockStates(controller.deviceId, ssids, accessInfo);
        // The adapter gets its own copies, so clearing its map in setAccessMode leaves ssids
        // untouched.
        adapter.ssidList = new ArrayList<>(ssids);
        adapter.accessStatusMap = new HashMap<>(states);
        adapter.notifyDataSetChanged();
        // The client is blocked when the device is blocked network-wide or any SSID state is
        // BLOCK: states {A: NONE, B: BLOCK} gives BLOCK mode with the SSID list shown, while all
        // NONE with no network block gives NONE with the list hidden.
        boolean blocked = accessInfo.isNetworkScope(controller.deviceId) || states.containsValue(AccessMode.BLOCK);
        mode = blocked ? AccessMode.BLOCK : AccessMode.NONE;
        accessView.accessLayout.setVisibility(blocked ? View.VISIBLE : View.GONE);
        ((RadioGroup) binding.layoutAccessList).check(blocked ? R.id.tv_access_block : R.id.tv_access_none);
        binding.layoutAccessList.setVisibility(View.VISIBLE);
        setLoading(false);
    }

    @Override
    public final void onAccessControlUpdated(boolean isUpdated) {
        // A failed update keeps the screen open with no result, and Save stays visible for another
        // try.
        setLoading(false);
        if (!isUpdated) {
            return;
        }
        // The result is "block" only in BLOCK mode with at least one SSID switched to BLOCK; BLOCK
        // mode with every SSID off reports "normal".
        boolean blocked = mode == AccessMode.BLOCK && adapter.accessStatusMap.containsValue(AccessMode.BLOCK);
        Intent data = new Intent();
        data.putExtra("RESULT_PARAM_IS_UPDATE", true);
        data.putExtra("KEY_RESULT_PARAM_ACCESS_CONTROL", blocked ? "block" : "normal");
        setResult(RESULT_OK, data);
        finish();
    }
}
