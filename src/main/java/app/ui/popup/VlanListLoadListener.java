/*
 * Rebuilds the activity's VLAN state from a fetched list. itemList gets the parsed NetworkVLAN
 * objects, itemMap maps each id to its name, and pendingList gets a display label for every VLAN
 * except id 1. Afterwards it turns loading off and posts the callback given at construction. On
 * failure it only turns loading off and leaves the old collections as they were.
 */
package app.ui.popup;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

import my.util.EzmAsyncTask;

public final class VlanListLoadListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final NetworkSwitchSettingActivity activity;
    public final Runnable callback;

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object result) {
        JsonObject jsonObject = (JsonObject) result;
        Type type = new VlanListTypeToken().getType();
        com.google.gson.JsonArray vlansElement = jsonObject.getAsJsonArray("vlans");
        // All three collections are cleared before they are refilled, so no entry from an earlier
        // load survives.
        this.activity.itemList.clear();
        this.activity.itemList.addAll((Collection) new Gson().fromJson(vlansElement, type));
        this.activity.itemMap.clear();
        this.activity.pendingList.clear();

        Iterator it = this.activity.itemList.iterator();
        while (it.hasNext()) {
            NetworkVLAN otherVlan = (NetworkVLAN) it.next();
            int vlanId = otherVlan.id;
            String vlanName = otherVlan.name;
            // A null name becomes "" so itemMap holds no nulls and the label falls back to the
            // bare id.
            if (vlanName == null) {
                vlanName = "";
            }
            this.activity.itemMap.put(vlanId, vlanName);
            // Id 10 named Voice gives "10 (Voice)" and id 20 with no name gives "20"; id 1 is in
            // itemMap but gets no label.
            if (vlanId != 1) {
                if (vlanName.isEmpty()) {
                    this.activity.pendingList.add(String.valueOf(vlanId));
                } else {
                    this.activity.pendingList.add(vlanId + " (" + vlanName + ")");
                }
            }
        }
        this.activity.showLoading(false);
        // The callback is posted, so it runs after this method returns, on the looper of the
        // thread that calls onSuccess.
        new Handler().post(this.callback);
    }

    public VlanListLoadListener(NetworkSwitchSettingActivity activity, Runnable runnable) {
        this.activity = activity;
        this.callback = runnable;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        this.activity.showLoading(false);
    }
}
