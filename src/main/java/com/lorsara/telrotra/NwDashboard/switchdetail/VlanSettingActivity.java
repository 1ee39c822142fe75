/*
 * Lists a switch's VLANs from data passed in the launching intent, and hides the add row when the
 * screen is read-only. onCreate decodes the device detail, VLAN name map and trunk list, feeds
 * them to a PortDataHandler and shows its VLAN list through a VlanAdapter. When a VLAN is saved,
 * onVlanSave strips its untagged ports from the other VLANs, puts it in the list, marks the result
 * as updated and shows a blocking loading overlay. updateFullVlanVisibility sets the "VLAN full"
 * banner from the adapter's list.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkSwitchSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import vlan.RecyclerViewSetup;

import app.listeners2.ActionClickListener;
import app.listeners2.ClickDispatcher2;
import app.listeners2.VlanSaveListener;
import app.listeners2.SwitchVlanSaveTask;

import my.data.VLAN;
import my.util.EzmUtils;
import my.util.PortDataHandler;

import app.ui.adapter.VlanAdapter;

import app.dialogs.RegularDialog;
import app.dialogs.VlanDetailDialog;

import app.dashboard.ViewClickListener;

import app.callbacks.RefreshListener;

import base.BaseActivity;

public class VlanSettingActivity
        extends BaseActivity
        implements VlanEditDialog.VlanEditCallback, VlanDetailDialog.VlanDetailListener {
    public static final int DEFAULT_VALUE = 0;

    public String orgId;
    public String hvId;
    public String networkId;
    public String deviceId;
    /**
     * Starts true, and the intent extra also defaults to true, so the add row stays hidden unless
     * the caller passes PARAM_IS_READ_ONLY as false.
     */
    public boolean readOnly;
    public final HashMap networkVlanMap = new HashMap<Integer, Object>();
    public final ArrayList trunkList = new ArrayList<String>();
    public ConstraintLayout loadingLayout;
    public ArrayList vlanList;
    public RecyclerView vlanRecyclerView;
    public VlanAdapter vlanAdapter;
    public EzmUtils.SwitchType switchType;
    public ConstraintLayout fullVlanLayout;
    public PortDataHandler portDataHandler;
    public LinearLayout addVlanLayout;
    public RegularDialog dialog;

    public VlanSettingActivity() {
        readOnly = true;
        vlanList = new ArrayList();
        switchType = null;
        dialog = null;
    }

    /**
     * The dialog is stored in the activity's dialog field, replacing any earlier reference.
     */
    public static void showInvalidValueDialog(final VlanSettingActivity activity, final String str) {
        activity.dialog = new RegularDialog(activity, activity.getString(R.string.InvalidValueTitle), str, activity.getString(R.string.OK), new ClickDispatcher2(3, activity));
        activity.dialog.show();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlan_setting);
        setupToolbar(findViewById(R.id.toolbar), true);
        addVlanLayout = findViewById(R.id.ll_add);
        vlanRecyclerView = findViewById(R.id.rv_vlan);
        loadingLayout = findViewById(R.id.cl_loading);
        fullVlanLayout = findViewById(R.id.cl_vlan_full);
        findViewById(R.id.cl_back).setOnClickListener(new ViewClickListener(28, this));
        addVlanLayout.setOnClickListener(new ActionClickListener(5, this));
        final Intent getIntent = getIntent();
        orgId = getIntent.getStringExtra("PARAM_ORG_ID");
        hvId = getIntent.getStringExtra("PARAM_HV_ID");
        networkId = getIntent.getStringExtra("PARAM_NETWORK_ID");
        deviceId = getIntent.getStringExtra("PARAM_DEVICE_ID");
        readOnly = getIntent.getBooleanExtra("PARAM_IS_READ_ONLY", true);
        EzmUtils.SwitchType switch1;
        // Only an exact match with the extender tag selects Switch_Extender. Any other value falls
        // back to Switch, including a missing extra, because equals(null) is false.
        if (EzmUtils.SwitchType.Switch_Extender.getTag().equals(getIntent.getStringExtra("PARAMS_SWITCH_TYPE"))) {
            switch1 = EzmUtils.SwitchType.Switch_Extender;
        } else {
            switch1 = EzmUtils.SwitchType.Switch;
        }
        switchType = switch1;
        if (readOnly) {
            addVlanLayout.setVisibility(View.GONE);
        }
        final NetworkSwitchSetting networkSwitchSetting = new Gson().fromJson(getIntent.getStringExtra("PARAMS_NETWORK_SETTING"), NetworkSwitchSetting.class);
        final NetworkDeviceSwitch deviceSwitch = new Gson().fromJson(getIntent.getStringExtra("PARAMS_DEVICE_DETAIL"), NetworkDeviceSwitch.class);
        // Both serializable extras are required: a missing one yields null, and the HashMap or
        // ArrayList copy constructor then throws NullPointerException.
        networkVlanMap.putAll(new HashMap((HashMap) getIntent.getSerializableExtra("PARAM_NETWORK_VLAN_MAP")));
        trunkList.addAll(new ArrayList((ArrayList) getIntent.getSerializableExtra("PARAM_TRUNK_LIST")));
        (portDataHandler = new PortDataHandler(deviceSwitch)).updateVlanName(networkVlanMap);
        portDataHandler.setTrunk(trunkList);
        vlanList = new ArrayList(portDataHandler.getVlanList());
        vlanAdapter = new VlanAdapter(new RefreshListener(15, this), vlanList);
        RecyclerViewSetup.setupRecyclerView(1, vlanRecyclerView);
        vlanRecyclerView.setAdapter(vlanAdapter);
        updateFullVlanVisibility();
    }

    // Shows the "VLAN full" notice when an extender switch already uses 16 or more VLANs.
    public final void updateFullVlanVisibility() {
        // i first counts VLANs with any untagged or tagged non-trunk port, then is reused as a 0/1
        // flag. Example: 16 such VLANs give 1 and the banner shows, while 15 give 0. VLANs holding
        // only trunk ports are not counted, and for a plain Switch i stays 0, so the banner is
        // always hidden.
        int i = 0;
        if (switchType == EzmUtils.SwitchType.Switch_Extender) {
            Iterator it = vlanAdapter.vlans.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                VLAN vlan = (VLAN) it.next();
                if (!vlan.getUnTaggedWithoutTrunk().isEmpty() || !vlan.getTaggedWithoutTrunk().isEmpty()) {
                    i += 1;
                }
            }
            if (i >= 16) {
                i = 1;
            } else {
                i = 0;
            }
        }
        if (i == 0) {
            fullVlanLayout.setVisibility(View.GONE);
        } else {
            fullVlanLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onVlanSave(final VLAN vlan) {
        Intent intent = getIntent();
        int resultCode = RESULT_OK;
        // The result is set to RESULT_OK with PARAM_IS_UPDATE before any list work, so the caller
        // is told of an update as soon as a save happens.
        setResult(resultCode, intent.putExtra("PARAM_IS_UPDATE", true));

        ArrayList unTaggedNoTrunk = new ArrayList(vlan.getUnTaggedWithoutTrunk());
        ArrayList trunkUnTagged = new ArrayList(vlan.getTrunkUnTagged());
        // hasInputPorts is false only when the saved VLAN has neither plain nor trunk untagged
        // ports, and then no other VLAN is touched.
        boolean hasInputPorts = !unTaggedNoTrunk.isEmpty() || !trunkUnTagged.isEmpty();
        int sameVlanIndex = -1;

        for (int i = 0; i < vlanList.size(); ++i) {
            VLAN vlanData = (VLAN) vlanList.get(i);

            // The entry with the same id is only recorded, not stripped. If several entries share
            // the id, the last index wins.
            if (vlanData.getId() == vlan.getId()) {
                sameVlanIndex = i;
                continue;
            }

            // Ports that are untagged in the saved VLAN are removed from the untagged ports of the others
            if (hasInputPorts && !vlanData.getUnTaggedWithTrunk().isEmpty()) {
                // Plain ports are removed by int and trunk entries by String, using the two
                // removeUnTagged overloads.
                for (Iterator iterator3 = unTaggedNoTrunk.iterator(); iterator3.hasNext(); ) {
                    vlanData.removeUnTagged((int) iterator3.next());
                }
                Iterator iterator4 = trunkUnTagged.iterator();
                String s;
                while (iterator4.hasNext()) {
                    s = (String) iterator4.next();
                    vlanData.removeUnTagged(s);
                }
            }
        }

        // The old entry is dropped and the saved VLAN appended, so an edited VLAN moves to the end
        // of vlanList and a new one is simply added.
        if (sameVlanIndex != -1) {
            vlanList.remove(sameVlanIndex);
        }
        vlanList.add(vlan);
        boolean isVlanPhase2 = EzmUtils.supportVlanPhase2();
        SwitchVlanSaveTask saveTask = new SwitchVlanSaveTask(this, new Handler(), new VlanSaveListener(this), isVlanPhase2, vlan);
        // Touch input stays blocked until setLoading(false) is called.
        setLoading(true);
    }

    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingLayout.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the overlay is up.
            // INVISIBLE, used below, keeps the overlay's layout space when it is hidden.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
