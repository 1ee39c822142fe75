/*
 * Sends a switch's VLAN settings through the API client and returns the parsed status code, which
 * VlanSaveListener checks. With usePatch, it sends only the given VLAN as a partial patch;
 * otherwise it rebuilds the whole VLAN list from the activity and sends a full update. Both
 * requests address the device by the activity's org, hv, network and device ids and the switch
 * type's tag, all read when the task runs.
 */
package app.listeners2;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity;
import com.lorsara.util.ezmcloud.model.ConfigVlan;
import com.lorsara.util.ezmcloud.model.ConfigVlanDetail;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitchPatch;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.SwitchConfig;

import java.util.ArrayList;
import java.util.Iterator;

import cloud.ellazo.FitCloudApi;
import my.data.VLAN;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class SwitchVlanSaveTask extends EzmAsyncTask {
    public final VlanSettingActivity activity;
    /**
     * Chooses between patching one VLAN and replacing the whole VLAN configuration.
     */
    public final boolean usePatch;
    /**
     * The VLAN sent by the patch path; the full update path ignores it and reads the activity's
     * vlanList instead.
     */
    public final VLAN vlan;

    public SwitchVlanSaveTask(VlanSettingActivity vlanSettingActivity, Handler handler, VlanSaveListener vlanSaveListener, boolean usePatch, VLAN vlan) {
        super(handler, vlanSaveListener);
        this.activity = vlanSettingActivity;
        this.usePatch = usePatch;
        this.vlan = vlan;
    }

    @Override
    public final Object getResult() throws Exception {
        com.google.gson.JsonElement response;
        if (this.usePatch) {
            NetworkDeviceSwitchPatch networkDeviceSwitchPatch = new NetworkDeviceSwitchPatch();
            SwitchConfig switchConfig = new SwitchConfig();
            VLAN vlan = this.vlan;
            // The patch carries the VLAN id as a string and the tagged and untagged port lists
            // including trunk ports, each copied into a new list.
            ConfigVlanDetail configVlanDetail = new ConfigVlanDetail(String.valueOf(vlan.getId()), new ArrayList(vlan.getTaggedWithTrunk()), new ArrayList(vlan.getUnTaggedWithTrunk()));
            switchConfig.setVlanConfig(new ConfigVlan(configVlanDetail));
            networkDeviceSwitchPatch.setConfig(switchConfig);
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            VlanSettingActivity vlanSettingActivity = this.activity;
            response = ezmClient.patchSwitchDevice(vlanSettingActivity.orgId, vlanSettingActivity.hvId, vlanSettingActivity.networkId, vlanSettingActivity.switchType.getTag(), this.activity.deviceId, networkDeviceSwitchPatch);
        } else {
            NetworkDeviceSwitch networkDeviceSwitch = new NetworkDeviceSwitch();
            networkDeviceSwitch.config = new NetworkDeviceSwitch.Config();
            networkDeviceSwitch.config.vlan = new NetworkDeviceSwitch.ConfigVlan();
            networkDeviceSwitch.config.vlan.vlanDetail = new ArrayList<>();
            // Each VLAN in the activity's list is sent with its numeric id and its tagged and
            // untagged ports as strings that leave out trunk ports. The activity's list must
            // therefore already hold every wanted change.
            Iterator<VLAN> it = this.activity.vlanList.iterator();
            while (it.hasNext()) {
                VLAN next = it.next();
                networkDeviceSwitch.config.vlan.vlanDetail.add(new NetworkDeviceSwitch.ConfigVlanDetail(next.getId(), next.getTaggedWithoutTrunkString(), next.getUnTaggedWithoutTrunkString()));
            }
            FitCloudApi ezmClient2 = EzmUtils.getEzmClient();
            VlanSettingActivity vlanSettingActivity2 = this.activity;
            response = ezmClient2.updateSwitchDevice(vlanSettingActivity2.orgId, vlanSettingActivity2.hvId, vlanSettingActivity2.networkId, vlanSettingActivity2.switchType.getTag(), this.activity.deviceId, networkDeviceSwitch);
        }
        // Both paths parse the reply the same way, so the listener receives a status code
        // whichever request was sent.
        return EzmGsonUtils.parseJsonResult(StatusCode.class, response);
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }
}
