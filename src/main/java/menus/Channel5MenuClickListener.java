package menus;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardClientActivity;
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment;
import com.lorsara.util.ezmcloud.model.ClientStatistics;

import java.util.List;

import app.dialogs.ClientSortDialog;
import app.model.ClientData;
import app.model.ClientInfo;

/**
 * Row click of a client list. 1: a client of the dashboard's clients tab (target: its pager
 * adapter, type: the page's connection type, list: the page's clients) was tapped; its detail
 * screen opens for request 10001, whose refresh result the clients tab handles.
 */
public final class Channel5MenuClickListener {

    public final int kind;
    public final Object target;
    public final Object type;
    public final List list;

    public Channel5MenuClickListener(int kind, Object target, Object type, List list) {
        this.kind = kind;
        this.target = target;
        this.type = type;
        this.list = list;
    }

    public final void onItemClick(int position) {
        if (kind != 1 || position < 0 || position >= list.size()) {
            return;
        }
        DashboardClientsFragment fragment = ((DashboardClientsFragment.ClientsPagerAdapter) target).fragment;
        DashboardActivity activity = fragment.getHostActivity();
        Object item = list.get(position);
        ClientStatistics client = new ClientStatistics();
        if (item instanceof ClientInfo) {
            ClientInfo info = (ClientInfo) item;
            client.macAddress = info.mac;
            client.deviceName = info.deviceName;
            client.ip = info.ip;
            client.os = info.os;
            client.ssidName = info.ssidName;
            client.lastAPMacAddress = info.apMac;
            client.rssi = info.rssi;
        } else {
            client.macAddress = ((ClientData) item).mac;
        }
        Intent intent = new Intent(activity, DashboardClientActivity.class);
        intent.putExtra("KEY_PARAMS_CLIENT_INFO", new Gson().toJson(client));
        intent.putExtra("orgId", activity.orgId);
        intent.putExtra("hvId", activity.hvId);
        intent.putExtra("networkId", activity.networkId);
        intent.putExtra("type", ((ClientSortDialog.ConnectionType) type).name());
        fragment.startActivityForResult(intent, 10001);
    }
}
