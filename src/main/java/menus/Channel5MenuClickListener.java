package menus;

import android.content.Intent;

import android.view.View;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardClientActivity;
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;
import com.lorsara.util.ezmcloud.model.SnmpConfig;
import com.lorsara.util.ezmcloud.model.ClientStatistics;

import java.util.List;

import app.dialogs.ClientSortDialog;
import app.dialogs.GatewayAddLanDialog;
import app.model.ClientData;
import app.model.ClientInfo;
import bindings.TextFieldBinding;
import dashboard.DashboardHost;

/**
 * Row click of a client list. 1: a client of the dashboard's clients tab (target: its pager
 * adapter, type: the page's connection type, list: the page's clients) was tapped; its detail
 * screen opens for request 10001, whose refresh result the clients tab handles.
 * 2: the AP radio settings' 5 GHz channel picker (type: the channel menu, list: the channel width
 * shown when the picker opened). 3: the network general settings' SNMP state picker (type: the
 * shown options, list: their tags). 4: a top-N list on the dashboard tab (target: its pager adapter,
 * type: the top-N type, list: its entries), read by app.dashboard.OnClickAction when an entry is
 * tapped. 5: the gateway LAN dialog's SSID picker (type: the SSID names, list: their ids in order).
 */
public final class Channel5MenuClickListener implements DashboardHost.OnItemClickListener, PickerDialog.OnValuePickedListener {

    public final int kind;
    public final Object target;
    public final Object type;
    public final Object list;
    public final Object pagerAdapter;
    public final Object infos;

    public Channel5MenuClickListener(int kind, Object target, Object type, Object list) {
        this.kind = kind;
        this.target = target;
        this.type = type;
        this.list = list;
        this.pagerAdapter = target;
        this.infos = list;
    }

    @Override
    public final void onRegionSelected(int position) {
        if (kind == 2) {
            DashboardDeviceDetailActivity_RadioSetting activity = (DashboardDeviceDetailActivity_RadioSetting) target;
            activity.mRadioSettingHandler.setChannel5((String[]) type, position, (String) list);
            activity.bindRadioValues();
            activity.binding.saveButton.setVisibility(View.VISIBLE);
        } else if (kind == 3) {
            NetworkGeneralSettingActivity activity = (NetworkGeneralSettingActivity) target;
            activity.binding.firstText.setText(((String[]) type)[position]);
            if (activity.getViewModel().config != null) {
                if (activity.getViewModel().config.getSnmpConfig() == null) {
                    activity.getViewModel().config.setSnmpConfig(new SnmpConfig(null, null));
                }
                activity.getViewModel().config.getSnmpConfig().setMode(((String[]) list)[position]);
            }
        } else if (kind == 5) {
            GatewayAddLanDialog dialog = (GatewayAddLanDialog) target;
            dialog.binding.layout.vlanText.setText(((String[]) type)[position]);
        }
    }

    public final void onItemClick(int position) {
        List list = (List) this.list;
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
