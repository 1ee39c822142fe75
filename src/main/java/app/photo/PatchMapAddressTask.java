/*
 * Background task that saves a device's address and map coordinates through the cloud API. The
 * inventory type chooses between the access-point endpoint and the switch endpoint, and the switch
 * endpoint also takes a switch or extender tag. The reply is parsed as a StatusCode for
 * MapAddressResultListener. When done, the task clears the activity's task slot only if that slot
 * still refers to this task.
 */
package app.photo;

import android.os.Handler;
import android.util.Log;

import cloud.ellazo.FitCloudApi;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailMapActivity;
import com.lorsara.util.ezmcloud.model.LatLngInfo;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class PatchMapAddressTask extends EzmAsyncTask {
    public final String address;
    public final OrgTabDetailMapActivity activity;
    /**
     * Chooses the endpoint: AP, Switch and Switch_Ext are handled; any other value makes getResult
     * throw.
     */
    public final EzmUtils.InventoryType inventoryType;
    public final double latitude;
    public final double longitude;

    public PatchMapAddressTask(OrgTabDetailMapActivity activity, Handler handler, MapAddressResultListener listener, EzmUtils.InventoryType inventoryType, String address, double latitude, double longitude) {
        super(handler, listener);
        this.activity = activity;
        this.inventoryType = inventoryType;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object getResult() throws Exception {
        Log.d("OrgTabDetailMap", "try patch address... " + this.activity.orgId + "/" + this.activity.hvId + "/" + this.activity.networkId + "/" + this.activity.deviceId + " (" + this.inventoryType.name() + ") => " + this.address + " (" + this.latitude + "," + this.longitude + ")");
        FitCloudApi fitCloud = EzmUtils.getEzmClient();
        EzmUtils.InventoryType inventoryType = this.inventoryType;
        com.google.gson.JsonElement response;
        if (inventoryType == EzmUtils.InventoryType.AP) {
            NetworkDeviceAp ap = new NetworkDeviceAp();
            ap.address = this.address;
            // The coordinates go in a nested LatLngInfo, so the address and position are sent
            // together in one request.
            ap.map = new LatLngInfo();
            ap.map.latitude = this.latitude;
            ap.map.longitude = this.longitude;
            response = fitCloud.updateAp(this.activity.orgId, this.activity.hvId, this.activity.networkId, this.activity.deviceId, ap);
        } else if (inventoryType == EzmUtils.InventoryType.Switch) {
            NetworkDeviceSwitch device = new NetworkDeviceSwitch();
            device.address = this.address;
            device.map = new LatLngInfo();
            device.map.latitude = this.latitude;
            device.map.longitude = this.longitude;
            response = fitCloud.updateSwitchDevice(this.activity.orgId, this.activity.hvId, this.activity.networkId, EzmUtils.SwitchType.Switch.getTag(), this.activity.deviceId, device);
        } else if (inventoryType == EzmUtils.InventoryType.Switch_Ext) {
            NetworkDeviceSwitch device = new NetworkDeviceSwitch();
            device.address = this.address;
            device.map = new LatLngInfo();
            device.map.latitude = this.latitude;
            device.map.longitude = this.longitude;
            response = fitCloud.updateSwitchDevice(this.activity.orgId, this.activity.hvId, this.activity.networkId, EzmUtils.SwitchType.Switch_Extender.getTag(), this.activity.deviceId, device);
        } else {
            // An unsupported type throws before any request is sent. The message names the
            // activity's deviceType rather than the enum value.
            throw new RuntimeException("Unknown device type: " + this.activity.deviceType);
        }
        // All three endpoints return JSON in the same shape, which is parsed into one StatusCode.
        return EzmGsonUtils.parseJsonResult(StatusCode.class, response);
    }

    @Override
    public final void setFinish() {
        // The identity check works as in the note task: only the task still stored in asyncTask
        // clears it.
        EzmAsyncTask thisTask = getThis();
        OrgTabDetailMapActivity orgTabDetailMapActivity = this.activity;
        if (thisTask == orgTabDetailMapActivity.asyncTask) {
            orgTabDetailMapActivity.asyncTask = null;
        }
    }
}
