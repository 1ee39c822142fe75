/*
 * One click handler for the gateway detail screen, where the action code chosen at construction
 * decides which screen opens. Each branch builds an explicit Intent from the gateway activity's
 * own fields and starts it from that activity. The ids must therefore already be loaded on the
 * activity when the click happens.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaVpnClientActivity;
import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity;
import com.lorsara.telrotra.R;

public final class DeviceDetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the VPN client, 1 opens LED behavior, and every other
     * value opens gateway settings.
     */
    public final int action;
    public final DashboardDeviceDetailActivity_gateway gateway;

    public DeviceDetailClickListener(DashboardDeviceDetailActivity_gateway gateway, int action) {
        this.action = action;
        this.gateway = gateway;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DashboardDeviceDetailActivity_gateway gateway = this.gateway;

                Handler handler = DashboardDeviceDetailActivity_gateway.uiHandler;
                // getClass dereferences gateway, so a null gateway throws NullPointerException
                // here before any Intent is built.
                gateway.getClass();

                Intent intent = new Intent(gateway, ZenvaRiaVpnClientActivity.class);
                intent.putExtra("PARAMS_ORG_ID", gateway.orgId);
                intent.putExtra("PARAMS_HV_ID", gateway.hvId);
                intent.putExtra("PARAMS_NETWORK_ID", gateway.networkId);
                intent.putExtra("PARAMS_DEVICE_ID", gateway.deviceId);
                gateway.startActivity(intent);
                return;
            }
            case 1: {
                DashboardDeviceDetailActivity_gateway gateway = this.gateway;

                Handler handler = DashboardDeviceDetailActivity_gateway.uiHandler;
                gateway.getClass();
                // Without a loaded gateway device there is no model to pass, so the click does
                // nothing and no analytics event is logged.
                if (gateway.gatewayDevice == null) {
                    return;
                }
                FirebaseAnalytics.getInstance(gateway).logEvent("Devices_AP_Led_Behavior", null);

                Intent intent = new Intent(gateway, DashboardDeviceDetailActivity_LEDBehavior.class);
                intent.putExtra("PARAMS_MODEL", gateway.gatewayDevice.model);
                gateway.startActivity(intent);
                return;
            }
            // Any action other than 0 or 1 lands here, negative values included.
            default: {
                DashboardDeviceDetailActivity_gateway gateway = this.gateway;

                Handler handler = DashboardDeviceDetailActivity_gateway.uiHandler;
                gateway.getClass();

                Intent intent = new Intent(gateway, NetworkGatewaySettingActivity.class);
                intent.putExtra("PARAMS_ORG_ID", gateway.orgId);
                intent.putExtra("PARAMS_HV_ID", gateway.hvId);
                intent.putExtra("PARAMS_NETWORK_ID", gateway.networkId);
                intent.putExtra("PARAMS_DEVICE_ID", gateway.deviceId);
                intent.putExtra("PARAMS_NETWORK_NAME", gateway.networkName);
                // This branch adds the network name and the WAN interface fragment id under
                // PARAMS_REDIRECT_GATEWAY, extras the VPN branch does not send.
                intent.putExtra("PARAMS_REDIRECT_GATEWAY", R.id.interfaceWanFragment);
                gateway.startActivity(intent);
                return;
            }
        }
    }
}
