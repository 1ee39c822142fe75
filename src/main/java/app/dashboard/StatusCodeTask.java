/*
 * Background task that creates a VLAN from an id and a name and returns the server's StatusCode to
 * a DashboardResultListener. getResult sends the JSON body {"id": id, "name": name} under the org,
 * hv and network ids of the fragment's host DashboardActivity.
 */
package app.dashboard;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.WiredDashboardFragment;
import com.lorsara.util.ezmcloud.model.StatusCode;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class StatusCodeTask extends EzmAsyncTask {
    public final int id;
    public final String name;
    public final WiredDashboardFragment fragment;

    public StatusCodeTask(int id, String name, WiredDashboardFragment fragment, Handler handler, DashboardResultListener listener) {
        super(handler, listener);
        this.id = id;
        this.name = name;
        this.fragment = fragment;
    }

    @Override
    public final void setFinish() {
    }

    @Override
    public final Object getResult() {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("id", id);
        body.addProperty("name", name);

        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        int requestCode = WiredDashboardFragment.REQUEST_CODE;
        DashboardActivity activity = fragment.getHostActivity();
        String str = null;

        String orgId = null;
        // Each id is read from a separate getHostActivity call. With no host activity, that id is
        // sent as null instead of failing here.
        if (activity != null) {
            orgId = activity.orgId;
        }

        Object activity1 = fragment.getHostActivity();
        String hvId = null;
        if (activity1 != null) {
            hvId = ((DashboardActivity) activity1).hvId;
        }

        Object activity2 = fragment.getHostActivity();
        if (activity2 != null) {
            str = ((DashboardActivity) activity2).networkId;
        }

        Object o = EzmGsonUtils.parseJsonResult(StatusCode.class, ezmClient.createVlan(orgId, hvId, str, body));
        // A null parse result throws NullPointerException here, so getResult never returns null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, "parseJsonResult(StatusCode::class.java, element)");

        return (StatusCode) o;
    }
}
