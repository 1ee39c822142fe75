/*
 * Builds an SsidBlockController for the current network with no client MAC, then asks it for the
 * SSID list and the blocked clients; the controller answers through the ClientBlockListener
 * methods. The block list fills the adapter and toggles the empty text, and the SSID count goes to
 * the adapter. An unblock sends a delete request, and a successful update reloads the list.
 */
package com.lorsara.telrotra.NwDashboard.block;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.AccessInfo;
import com.lorsara.util.ezmcloud.model.DeleteAccessControl;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.DispatchingClickListener;
import app.presenter.BlockedClientPresenter;
import app.ui.adapter.BlockedClientAdapter;
import base.BaseActivity;
import ei.ClientAccessControlTask;
import my.data.NetworkComponent;
import my.util.EzmUtils;

/**
 * The selected network's blocked clients, opened from the clients tab with an empty Bundle
 * (DashboardBinding4 case 3). Unblocking a row deletes its block and reloads the list; back
 * closes the screen (DispatchingClickListener 12).
 */
public final class BlockedClientActivity extends BaseActivity implements SsidBlockController.ClientBlockListener {

    public static final int DEFAULT_INT = 0;

    public SsidBlockController controller;
    public BlockedClientAdapter adapter;
    public View loadingLayout;
    public View emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked_client);
        NetworkComponent network = EzmUtils.getNetworkIDInfo();
        // The fourth argument is null here, where ClientAccessControlActivity passes one client's
        // MAC.
        controller = new SsidBlockController(network.getOrgId(), network.getHvId(), network.getId(), null, this);
        adapter = new BlockedClientAdapter(this, new BlockedClientPresenter(this));
        RecyclerView list = findViewById(R.id.rv_blocked);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        loadingLayout = findViewById(R.id.layout_loading);
        emptyText = findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(new DispatchingClickListener(12, this));
        // Both requests answer through the listener callbacks in any order; the two callbacks
        // touch different adapter fields, so neither waits for the other.
        controller.fetchSsidList();
        reload();
    }

    public final void reload() {
        loadingLayout.setVisibility(View.VISIBLE);
        controller.fetchAccessInfo(SsidBlockController.BlockMode.BLOCK, 0);
    }

    /** Removes the block of one client, in the scope it was blocked in. */
    public final void unblock(AccessInfo.ClientAccessInfo client) {
        List<DeleteAccessControl.DeleteClientAccessInfo> entries = new ArrayList<>();
        // A single entry: the scope is "network" when the client was blocked network-wide and
        // "ssid" otherwise, together with the client's MAC.
        entries.add(new DeleteAccessControl.DeleteClientAccessInfo(client.isNetworkScope() ? "network" : "ssid", client.getMac()));
        DeleteAccessControl control = new DeleteAccessControl("block", entries);
        // The loading layout stays up until onAccessControlUpdated hides it or reloads.
        loadingLayout.setVisibility(View.VISIBLE);
        new ClientAccessControlTask(controller, controller.handler, new DeleteBlockListener(controller, control, true, null), control);
    }

    @Override
    public final void onAccessInfoLoaded(boolean isUpdated, AccessInfo accessInformation) {
        loadingLayout.setVisibility(View.GONE);
        // The list is cleared first so a reload replaces the rows instead of appending to them; a
        // null result leaves the list empty and shows the empty text.
        adapter.clients.clear();
        if (accessInformation != null) {
            adapter.clients.addAll(accessInformation.getList());
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(adapter.clients.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onSsidListLoaded(List<SsidDetails> ssidList, boolean isUpdated) {
        // A null SSID list counts as zero.
        adapter.blockedSsidCount = ssidList == null ? 0 : ssidList.size();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAccessControlUpdated(boolean isUpdated) {
        // Success reloads the block list, keeping the loading layout up until the new list
        // arrives; failure only hides the loading layout, and the rows stay as they were.
        if (isUpdated) {
            reload();
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
