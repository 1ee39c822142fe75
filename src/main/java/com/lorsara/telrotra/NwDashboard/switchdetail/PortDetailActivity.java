/*
 * Shows the ports of one switch and lets the user edit port settings, either for one port or for a
 * group of ticked ports. onCreate reads ids, a VLAN map, a trunk list and JSON device detail from
 * the launching Intent. It merges the ports with their trunks through PortDataHandler and gives
 * the result to PortDetailAdapter. The adapter reports back through onSettingClick and
 * onSelectChanged, and PortEditDialog reports back through onApply, which builds a JSON request
 * and hands it to a PortListQueryTask after covering the screen with the loading overlay. If the
 * Intent names a selected port, its dialog opens as soon as the screen is built.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkSwitchSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.ui.adapter.PortDetailAdapter;
import base.BaseActivity;
import app.dashboard.ViewClickListener;
import app.listeners2.ActionClickListener;
import app.listeners2.ClickDispatcher;
import app.listeners2.PortDetailRefreshListener;
import app.listeners2.PortListQueryTask;

import vlan.RecyclerViewSetup;

import my.util.EzmUtils;
import my.util.PortDataHandler;

public class PortDetailActivity extends BaseActivity implements PortDetailAdapter.PortActionListener, PortEditDialog.PortEditCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Copy of the network's VLAN map from the Intent, passed unchanged to every PortEditDialog
     * this screen opens.
     */
    public final HashMap vlanMap = new HashMap<>();
    /**
     * Starts true, so a missing extra keeps the screen read-only; the same flag goes to the
     * adapter and to each dialog.
     */
    public boolean readOnly = true;
    public PortDetailAdapter portAdapter;
    public NetworkDeviceSwitch deviceDetail;
    /**
     * Copy of the Intent's trunk list, fed to PortDataHandler so trunked ports are grouped before
     * the adapter sees them.
     */
    public ArrayList trunkList = new ArrayList<>();
    public TextView selectButton;
    public TextView cancelButton;
    public LinearLayout legendLayout;
    public ImageView legendIcon;
    public LinearLayout infoLayout;
    public RecyclerView portList;
    public ConstraintLayout loadingLayout;
    /**
     * Only an exact match with the Switch_Extender tag changes this; it decides which info panel
     * id onCreate looks up.
     */
    public EzmUtils.SwitchType switchType = EzmUtils.SwitchType.Switch;
    public LinearLayout selectLayout;
    public TextView numberText;
    public TextView settingText;

    /**
     * Set from the Intent in onCreate; no other code in this class reads them.
     */
    public String orgId;
    public String hvId;
    public String networkId;
    public String deviceId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_detail);
        setupToolbar(findViewById(R.id.toolbar), true);

        // Calling equals on the tag rather than on the extra means a missing extra (null) keeps
        // the plain Switch type.
        if (EzmUtils.SwitchType.Switch_Extender.getTag().equals(getIntent().getStringExtra("PARAMS_SWITCH_TYPE"))) {
            switchType = EzmUtils.SwitchType.Switch_Extender;
        }

        selectButton = this.findViewById(R.id.tv_select);
        cancelButton = this.findViewById(R.id.tv_cancel);
        legendLayout = this.findViewById(R.id.ll_port_legend);
        legendIcon = this.findViewById(R.id.iv_legend);
        // This lookup depends on switchType, so it must come after the extender check above.
        infoLayout = this.findViewById(switchType == EzmUtils.SwitchType.Switch ? R.id.ll_info : R.id.ll_info_ext);
        portList = this.findViewById(R.id.rv_port);
        loadingLayout = this.findViewById(R.id.cl_loading);
        selectLayout = this.findViewById(R.id.ll_select);
        numberText = this.findViewById(R.id.tv_number);
        settingText = this.findViewById(R.id.tv_setting);

        this.findViewById(R.id.cl_back).setOnClickListener(v -> onBackPressed());
        // Select mode hides the info panel and the legend, puts the port list in select mode and
        // swaps the select button for the selection bar. The cancel handler below undoes these.
        this.findViewById(R.id.tv_select).setOnClickListener(v -> {
            infoLayout.setVisibility(View.GONE);
            legendLayout.setVisibility(View.GONE);
            new ViewClickListener(26, this).onClick(v);
        });
        this.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            infoLayout.setVisibility(View.VISIBLE);
            legendLayout.setVisibility(View.VISIBLE);
            new ActionClickListener(2, this).onClick(v);
            cancelButton.setVisibility(View.VISIBLE); // it stays in the selection bar for the next select mode
        });
        legendLayout.setOnClickListener(v -> {
            // The legend toggles the info panel, and the icon turns 180 degrees while the panel is
            // open and back to 0 when it closes.
            boolean expand = infoLayout.getVisibility() != View.VISIBLE;
            infoLayout.setVisibility(expand ? View.VISIBLE : View.GONE);
            legendIcon.setRotation(expand ? 180f : 0f);
        });

        // The setting text opens the port editor for the selected ports, then leaves select mode
        // through the cancel handler.
        settingText.setOnClickListener(new ClickDispatcher(2, this));

        Intent intent = getIntent();
        orgId = intent.getStringExtra("PARAM_ORG_ID");
        hvId = intent.getStringExtra("PARAM_HV_ID");
        networkId = intent.getStringExtra("PARAM_NETWORK_ID");
        deviceId = intent.getStringExtra("PARAM_DEVICE_ID");
        readOnly = intent.getBooleanExtra("PARAM_IS_READ_ONLY", true);
        if (readOnly) {
            selectButton.setVisibility(View.GONE);
        }
        // The launching Intent must carry this map and the trunk list below; both are copied so
        // later edits here do not touch the caller's objects.
        HashMap networkVlanMap = (HashMap) intent.getSerializableExtra("PARAM_NETWORK_VLAN_MAP");
        vlanMap.putAll(new HashMap<>(networkVlanMap));
        String settingString = intent.getStringExtra("PARAMS_NETWORK_SETTING");
        NetworkSwitchSetting setting = new Gson().fromJson(settingString, NetworkSwitchSetting.class);
        String detailString = intent.getStringExtra("PARAMS_DEVICE_DETAIL");
        // The device detail JSON is the only source of the ports shown in the list.
        deviceDetail = new Gson().fromJson(detailString, NetworkDeviceSwitch.class);
        ArrayList networkTrunkList = (ArrayList) intent.getSerializableExtra("PARAM_TRUNK_LIST");
        trunkList = new ArrayList<>(new ArrayList<>(networkTrunkList));
        // setTrunk must run before getPortWithTrunk, otherwise the adapter would receive ports
        // without their trunk grouping.
        PortDataHandler portDataHandler = new PortDataHandler(deviceDetail);
        portDataHandler.setTrunk(trunkList);
        portAdapter = new PortDetailAdapter(readOnly, this, portDataHandler.getPortWithTrunk());
        RecyclerViewSetup.setupRecyclerView(1, portList);
        portList.setAdapter(portAdapter);
        String selectedPortId = intent.getStringExtra("PARAM_SELECTED_PORT_ID");
        // A missing id or an id with no matching port leaves port null, so no dialog opens.
        PortDataHandler.Port port = portDataHandler.getPortById(selectedPortId);
        if (port != null) {
            // A member of a trunk is swapped for its trunk entry, so the dialog edits the whole
            // group; for example trunk group 3 is looked up as "t3".
            if (port.isTrunk()) {
                String trunkPortId = "t" + port.getTrunkGroupId();
                port = portDataHandler.getTrunkPort(trunkPortId);
            }
            showPortDialog(port);
        }

        FirebaseAnalytics.getInstance(PortDetailActivity.this).logEvent("Switch_PortSettings", null);
    }

    /**
     * While loading, the overlay is shown and FLAG_NOT_TOUCHABLE stops the window from taking
     * touches. Hiding uses INVISIBLE rather than GONE, so the overlay keeps its place in the
     * layout.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            loadingLayout.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public final void onApply(ArrayList portList, NetworkDeviceSwitch.PortConfig portConfig) {
        setLoading(true);

        JsonArray portArray = new JsonArray();
        for (String portId : (ArrayList<String>) portList) {
            portArray.add(portId);
        }
        Gson gson = new Gson();
        JsonObject jData = gson.toJsonTree(portConfig).getAsJsonObject();
        jData.add("ports", portArray);

        // Without an entered IP, specified_ip is sent as an explicit null
        NetworkDeviceSwitch.PDLifeguard pdLifeguard = portConfig.pdLifeguard;
        if (pdLifeguard != null) {
            String inputIp = pdLifeguard.specifiedIP;
            if (inputIp == null || inputIp.isEmpty()) {
                // Gson leaves out null fields by default, so the key is added here by hand; an
                // empty string is also replaced by null. This lookup needs the lifeguard object to
                // serialise under the key pd_lifeguard.
                jData.get("pd_lifeguard").getAsJsonObject().add("specified_ip", null);
            }
        }

        // The Handler is created on the UI thread that runs onApply, and the refresh listener gets
        // this activity so it can update the screen.
        new PortListQueryTask(this, new Handler(), new PortDetailRefreshListener(this), jData);
    }

    /**
     * Clicking cancel first leaves any select mode and brings back the info panel and legend; the
     * dialog is then given a one-element port list.
     */
    public final void showPortDialog(PortDataHandler.Port port) {
        cancelButton.callOnClick();
        PortEditDialog dialog = new PortEditDialog(this, readOnly, this, vlanMap, Collections.singletonList(port));
        dialog.dialog.show();
    }

    /** A port's setting link opens the same one-port dialog. */
    @Override
    public final void onSettingClick(PortDataHandler.RegularPort port) {
        showPortDialog(port);
    }

    /** Select mode: shows how many ports are ticked; the setting link needs at least one. */
    @Override
    public final void onSelectChanged() {
        // For example, three ticked ports show "3 " followed by the ItemsSelected string, and zero
        // ports disables the setting link.
        int count = portAdapter.selectedPorts.size();
        numberText.setText(count + " " + getString(R.string.ItemsSelected));
        settingText.setEnabled(count > 0);
    }
}
