package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import app.binding.DashboardBindingBase;

import com.lorsara.util.ezmcloud.model.RadarStats;

import dashboard.DashboardHost;

/**
 * The dashboard tab's top-N panel: dashboard.DashboardHost under the name its callers use.
 */
public final class TopnDashboard extends DashboardHost {

    public TopnDashboard(Context context, String subtitle, boolean gatewayMode, DashboardBindingBase binding,
            DashboardListener listener) {
        super(context, subtitle, gatewayMode, binding, listener);
    }

    /** Shows one WAN's state, as setWanText does. */
    public static void showWan(TextView textView, RadarStats.WAN wan) {
        setWanText(textView, wan);
    }
}
