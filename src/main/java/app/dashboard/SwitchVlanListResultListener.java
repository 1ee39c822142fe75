/*
 * Loads the network's VLAN list into the switch detail activity and labels the switch's management
 * VLAN. On success it replaces the activity's items with the parsed "vlans" array, records each
 * VLAN name by id in labelsByPort, writes the management VLAN to detailText23, and pushes the
 * whole map to the port panel. On failure it only turns off the loading state.
 */
package app.dashboard;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

import my.binder.DevicePortPanel;
import my.util.EzmAsyncTask;

public final class SwitchVlanListResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchVlanListResultListener(DashboardDeviceDetailActivity_switch switchActivity) {
        this.activity = switchActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        com.google.gson.JsonObject json = (com.google.gson.JsonObject) result;
        Type type = new VlanListTypeToken().getType();
        com.google.gson.JsonArray vlanArray = json.getAsJsonArray("vlans");

        DashboardDeviceDetailActivity_switch deviceDetailActivitySwitch = this.activity;
        // items is cleared before the add, so the list holds only this response. labelsByPort is
        // not cleared and keeps ids from earlier loads unless they are overwritten.
        deviceDetailActivitySwitch.items.clear();
        Collection<NetworkVLAN> collection = deviceDetailActivitySwitch.items;
        Collection object = (Collection) new Gson().fromJson(vlanArray, type);
        collection.addAll(object);

        String deviceVlanId = null;
        // Any exception while walking deviceDetail down to the management vlanId leaves
        // deviceVlanId null, and then no VLAN is written to detailText23.
        try {
            deviceVlanId = String.valueOf(this.activity.deviceDetail.information.system.managementInterface.vlanId);
        }  catch (Exception exception) {
            // ignore
        }

        for (NetworkVLAN networkVLAN : (ArrayList<NetworkVLAN>) deviceDetailActivitySwitch.items) {
            int intValue = networkVLAN.id;
            String name = networkVLAN.name;
            // A missing name is stored as an empty string, so the map never holds null labels.
            String string = name == null ? "" : name;
            this.activity.labelsByPort.put(intValue, string);

            if (deviceVlanId != null
                    && String.valueOf(intValue).equals(deviceVlanId)) {

                // Example: management VLAN 10 named "Mgmt" shows "10 (Mgmt)"; with an empty name
                // it shows just "10".
                if(string.isEmpty()) {
                    this.activity.binder.binding.detailText23.setText(deviceVlanId);
                } else {
                    DevicePortPanel devicePortPanel = this.activity.binder;
                    String vlanInfo = deviceVlanId + " (" + string + ")";
                    devicePortPanel.binding.detailText23.setText(vlanInfo);
                }
            }
        }

        DashboardDeviceDetailActivity_switch deviceDetailActivitySwitch2 = this.activity;
        DevicePortPanel devicePortPanel = deviceDetailActivitySwitch2.binder;
        TreeMap<Integer, String> vlans = deviceDetailActivitySwitch2.labelsByPort;
        devicePortPanel.portData.updateVlanName(vlans);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        DashboardDeviceDetailActivity_switch activity = this.activity;
        int i = DashboardDeviceDetailActivity_switch.defaultCode;
        activity.setLoading(false);
    }

}
