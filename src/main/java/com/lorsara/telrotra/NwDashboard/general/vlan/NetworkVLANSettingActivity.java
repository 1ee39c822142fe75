/*
 * Reads the org, HV and network ids from the intent, titles the screen with the network name and
 * loads the VLAN list into a plain ArrayAdapter. Loading and adding each run the cloud call on a
 * new thread and go back to the UI thread through runOnUiThread for every view change. After an
 * add, whether it succeeds or fails, the list is fetched again. isVlanIdTaken answers from the
 * last loaded list.
 */
package com.lorsara.telrotra.NwDashboard.general.vlan;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;
import base.BaseActivity;
import my.util.EzmUtils;

/**
 * The network's VLAN list, opened from the dashboard filter (DashboardFragment.onFilterClicked with
 * PARAMS_ORG_ID, PARAMS_HV_ID, PARAMS_NETWORK_ID, PARAMS_NETWORK_NAME). The add button opens
 * NetworkVlanDialog in add mode; a new VLAN is posted to the cloud and the list loads again.
 */
public class NetworkVLANSettingActivity extends BaseActivity implements NetworkVlanDialog.VlanCallback {
    public String orgId;
    public String hvId;
    public String networkId;
    public final ArrayList ssidList = new ArrayList();
    /**
     * Holds the last loaded VLANs in the same order as the adapter's rows; only loadVlans replaces
     * it, on the UI thread.
     */
    public final List<NetworkVLAN> vlans = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public View loadingView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_network_vlan_setting);
        orgId = getIntent().getStringExtra("PARAMS_ORG_ID");
        hvId = getIntent().getStringExtra("PARAMS_HV_ID");
        networkId = getIntent().getStringExtra("PARAMS_NETWORK_ID");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("PARAMS_NETWORK_NAME"));
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickListener(20, this));
        findViewById(R.id.iv_add).setOnClickListener(new DispatchingClickListener(24, this));
        loadingView = findViewById(R.id.cl_loading);
        // The adapter is backed by a growable ArrayList, so the clear and add calls in loadVlans
        // are allowed.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.lv_vlan)).setAdapter(adapter);
        loadVlans();
    }

    /** GET N/policy/vlans on a worker thread; the list shows "id  name" rows. */
    public void loadVlans() {
        loadingView.setVisibility(View.VISIBLE);
        new Thread(() -> {
            List<NetworkVLAN> list = null;
            try {
                // Any exception here, including a response whose root is not a JSON object, is
                // caught and leaves list null.
                JsonElement element = EzmUtils.getEzmClient().listVlans(orgId, hvId, networkId, 4094, true);
                // A missing "vlans" member gives a null element, and Gson then returns null, which
                // is shown as a load failure.
                list = new Gson().fromJson(element.getAsJsonObject().get("vlans"), new TypeToken<List<NetworkVLAN>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An effectively final copy is needed, since the lambda below cannot capture list,
            // which is reassigned.
            List<NetworkVLAN> result = list;
            runOnUiThread(() -> {
                loadingView.setVisibility(View.GONE);
                // On failure the previous rows and vlans stay as they were.
                if (result == null) {
                    Toast.makeText(this, "Failed to load VLANs", Toast.LENGTH_SHORT).show();
                    return;
                }
                vlans.clear();
                vlans.addAll(result);
                adapter.clear();
                // Each row is the id, two spaces and the name: id 10 named Guest shows "10
                // Guest".
                for (NetworkVLAN vlan : vlans) adapter.add(vlan.id + "  " + vlan.name);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    @Override
    public void onVlanAdded(int vlanId, String vlanName, ArrayList selectedSsids) {
        loadingView.setVisibility(View.VISIBLE);
        new Thread(() -> {
            try {
                JsonObject body = new JsonObject();
                // The body carries only the id and the name.
                body.addProperty("id", vlanId);
                body.addProperty("name", vlanName);
                EzmUtils.getEzmClient().createVlan(orgId, hvId, networkId, body);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed add shows a toast but still falls through to the reload below.
                runOnUiThread(() -> Toast.makeText(this, "Failed to add VLAN", Toast.LENGTH_SHORT).show());
            }
            // loadVlans touches views, so it is started from the UI thread; it shows the loading
            // layout again and hides it once the new list is in.
            runOnUiThread(this::loadVlans);
        }).start();
    }

    @Override
    public boolean isVlanIdTaken(int vlanId) {
        for (NetworkVLAN vlan : vlans) {
            // The null check guards the unboxing of a missing id, which would otherwise throw.
            if (vlan.id != null && vlan.id == vlanId) return true;
        }
        return false;
    }

    @Override
    public void onVlanEdited(int vlanId, String vlanName, ArrayList selectedSsids, ArrayList bssids) {
    }

    @Override
    public void onVlanDeleted(int vlanId) {
    }
}
