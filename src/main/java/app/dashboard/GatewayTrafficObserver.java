/*
 * LiveData observer for the gateway detail screen. Action 0 displays the received gateway traffic
 * in latency mode, and any other action navigates back when a Boolean true arrives. The value's
 * runtime type must match the action, or the cast throws ClassCastException.
 */
package app.dashboard;

import android.os.Handler;

import androidx.lifecycle.Observer;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.util.ezmcloud.model.NetworkGatewayTraffic;

import my.util.EzmUtils;

public final class GatewayTrafficObserver implements Observer {
    public final int action;
    public final DashboardDeviceDetailActivity_gateway owner;

    public GatewayTrafficObserver(DashboardDeviceDetailActivity_gateway gateway, int action) {
        this.action = action;
        this.owner = gateway;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0:
                DashboardDeviceDetailActivity_gateway gateway = this.owner;
                NetworkGatewayTraffic networkGatewayTraffic = (NetworkGatewayTraffic) obj;
                Handler handler = DashboardDeviceDetailActivity_gateway.mainHandler;
                gateway.getClass();
                // GatewayLiveDataObserver kind 0 calls the same method with throughput; only the
                // mode argument differs.
                gateway.showTraffic(EzmUtils.TrafficMode.latency, networkGatewayTraffic);
                return;
            default:
                DashboardDeviceDetailActivity_gateway gateway2 = this.owner;
                Boolean bool = (Boolean) obj;
                Handler handler2 = DashboardDeviceDetailActivity_gateway.mainHandler;
                gateway2.getClass();
                // A null Boolean would throw on unboxing, and false does nothing.
                if (bool.booleanValue()) {
                    gateway2.onBackPressed();
                }
        }
    }
}
