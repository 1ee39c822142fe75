/*
 * LiveData observer for the gateway detail screen that reacts to Boolean values. With kind 0, true
 * navigates back. With any other kind, true resets the view model's connected value to false and
 * reloads data. False does nothing in both cases.
 */
package app.dashboard;

import android.os.Handler;

import androidx.lifecycle.Observer;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;

public final class GatewayFlagObserver implements Observer {
    public final int kind;
    public final DashboardDeviceDetailActivity_gateway owner;

    public GatewayFlagObserver(DashboardDeviceDetailActivity_gateway gateway, int kind) {
        this.kind = kind;
        this.owner = gateway;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                DashboardDeviceDetailActivity_gateway gateway = this.owner;
                Boolean bool = (Boolean) obj;
                Handler handler = DashboardDeviceDetailActivity_gateway.mainHandler;
                gateway.getClass();
                // obj must be non-null, since unboxing a null Boolean throws NullPointerException.
                if (bool.booleanValue()) {
                    gateway.onBackPressed();
                    return;
                }
                return;
            default:
                DashboardDeviceDetailActivity_gateway gateway2 = this.owner;
                Boolean bool2 = (Boolean) obj;
                Handler handler2 = DashboardDeviceDetailActivity_gateway.mainHandler;
                gateway2.getClass();
                if (bool2.booleanValue()) {
                    // connected is reset before loadData, so the reload starts with connected
                    // already false.
                    gateway2.viewModel.connected.setValue(Boolean.FALSE);
                    gateway2.loadData(false);
                }
        }
    }
}
