/*
 * Turns a VLAN listing into the SSID detail screen's lookup data. pendingItems holds the VLANs,
 * templateMap maps each id to its name, and radiusPlans holds one display label per VLAN; onDone
 * is posted afterwards.
 */
package app.network;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

import my.util.EzmAsyncTask;

import popup.KeyboardHideTask;

public final class VlanListListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabSSIDDetail ssidDetail;
    public final Runnable onDone;

    public VlanListListener(OrgTabSSIDDetail ssidDetail, KeyboardHideTask runnable) {
        this.ssidDetail = ssidDetail;
        this.onDone = runnable;
    }

    @Override
    public final void onSuccess(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        Type type = new com.google.gson.reflect.TypeToken<java.util.List<NetworkVLAN>>() {}.getType();
        JsonArray y = jsonObject.getAsJsonArray("vlans");
        // Each collection is cleared before refilling, so a response replaces the previous
        // contents rather than adding to them.
        this.ssidDetail.pendingItems.clear();
        this.ssidDetail.pendingItems.addAll((Collection) new Gson().fromJson(y, type));
        this.ssidDetail.templateMap.clear();
        this.ssidDetail.radiusPlans.clear();
        Iterator it = this.ssidDetail.pendingItems.iterator();
        while (it.hasNext()) {
            NetworkVLAN networkVLAN = (NetworkVLAN) it.next();
            int i = networkVLAN.id;
            Integer valueOf = Integer.valueOf(i);
            String str = networkVLAN.name;
            if (str == null) {
                str = "";
            }
            this.ssidDetail.templateMap.put(valueOf, str);
            if (str.isEmpty()) {
                // A missing or empty name gives the bare id as the label; otherwise the name
                // follows in parentheses, so 10 and Guest give 10 (Guest).
                this.ssidDetail.radiusPlans.add(String.valueOf(i));
            } else {
                this.ssidDetail.radiusPlans.add(i + " (" + str + ")");
            }
        }
        // Posted rather than run directly, so onDone runs after this method returns, on the looper
        // of the thread calling onSuccess.
        new Handler().post(this.onDone);
    }

    /**
     * On failure nothing is cleared and onDone is not posted.
     */
    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
    }
}
