/*
 * LiveData observer for the gateway detail screen that takes Boolean values. Action 0 passes the
 * value straight to setLoading, and any other action navigates back when the value is true.
 */
package app.dashboard;

import android.os.Handler;

import androidx.lifecycle.Observer;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;

public final class GatewayStateObserver implements Observer {
    public final int action;
    public final DashboardDeviceDetailActivity_gateway owner;
    public GatewayStateObserver(DashboardDeviceDetailActivity_gateway gateway, int action) {
        this.action = action;
        this.owner = gateway;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(action) {
            case 0:
                DashboardDeviceDetailActivity_gateway gateway = this.owner;
                // Unboxing means a null value throws NullPointerException in either branch.
                boolean flag = ((Boolean)obj).booleanValue();
                Handler handler = DashboardDeviceDetailActivity_gateway.mainHandler;
                gateway.setLoading(flag);
                break;
            default:
                DashboardDeviceDetailActivity_gateway gateway2 = this.owner;
                Boolean bool = (Boolean)obj;
                Handler handler2 = DashboardDeviceDetailActivity_gateway.mainHandler;
                gateway2.getClass();
                // False is ignored, so only a true value ends the screen.
                if(bool.booleanValue()) {
                    gateway2.onBackPressed();
                }
        }
    }
}
