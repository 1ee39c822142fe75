/*
 * LiveData observer shared by the gateway detail screen and the login screen; kind selects both
 * the owner's type and the value's type. 0 shows throughput traffic, 1 navigates back on true, 2
 * loads latency traffic for a chosen period, and any other value toggles the login submit button's
 * loading state. A mismatched owner or value type makes the casts throw ClassCastException.
 */
package app.dashboard;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;
import base.BaseActivity;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.util.ezmcloud.model.NetworkGatewayTraffic;

import my.util.EzmUtils;

public final class GatewayLiveDataObserver implements Observer {
    public final int kind;
    public final BaseActivity owner;
    public GatewayLiveDataObserver(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(kind) {
            case 0:
                DashboardDeviceDetailActivity_gateway gateway = (DashboardDeviceDetailActivity_gateway)owner;
                NetworkGatewayTraffic traffic = (NetworkGatewayTraffic)obj;
                Handler handler = DashboardDeviceDetailActivity_gateway.mainHandler;
                gateway.getClass();
                // The mode is fixed to throughput, and the traffic object is passed on as
                // received.
                gateway.showTraffic(EzmUtils.TrafficMode.throughput, traffic);
                break;
            case 1:
                DashboardDeviceDetailActivity_gateway gateway2 = (DashboardDeviceDetailActivity_gateway)owner;
                Boolean bool = (Boolean)obj;
                Handler handler2 = DashboardDeviceDetailActivity_gateway.mainHandler;
                gateway2.getClass();
                if(bool.booleanValue()) {
                    gateway2.onBackPressed();
                }
                break;
            case 2:
                DashboardDeviceDetailActivity_gateway gateway3 = (DashboardDeviceDetailActivity_gateway)owner;
                EzmUtils.PeriodType3 type3 = (EzmUtils.PeriodType3)obj;
                Handler handler3 = DashboardDeviceDetailActivity_gateway.mainHandler;
                gateway3.getClass();
                // The period comes from the observed value, while the mode is fixed to latency.
                gateway3.loadTraffic(type3, EzmUtils.TrafficMode.latency);
                break;
            default:
                Activity_Login activity = (Activity_Login)owner;
                boolean flag = ((Boolean)obj).booleanValue();
                // When loading is true, the indicator is visible, the label hidden, and the button
                // at half opacity and disabled. False reverses all four: indicator gone, label
                // shown, alpha 1.0, button enabled.
                activity.binding.loadingIndicator.setVisibility(flag ? View.VISIBLE : View.GONE);
                activity.binding.submitLabel.setVisibility(flag ? View.GONE : View.VISIBLE);
                activity.binding.submitButton.setAlpha(flag ? 0.5f : 1.0f);
                activity.binding.submitButton.setEnabled(!flag);
        }
    }
}
