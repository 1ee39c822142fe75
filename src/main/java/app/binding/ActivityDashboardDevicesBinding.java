/*
 * Plain holder for the device list tab's views. The constructor only copies its twenty-four
 * arguments into final fields and looks nothing up, so whatever the caller passes, null included,
 * is what readers get. There is no getRoot; callers read rootView directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.clans.fab.FloatingActionButton;

/**
 * Views of the activity_dashboard_devices layout (the device list tab), found once by
 * DeviceListFragment.onCreateView; tab, rfGateway and pgDevices are kept as plain views.
 */
public final class ActivityDashboardDevicesBinding {
    public final RelativeLayout rootView;
    public final Barrier br;
    public final Barrier br2;
    public final ConstraintLayout clGateway;
    public final CardView cvGateway;
    public final View divider;
    /**
     * This field's type comes from the com.github.clans.fab library, not the Material one, so the
     * calls made on it are that library's API.
     */
    public final FloatingActionButton fabRegister;
    public final ImageView iconGateway;
    public final ImageView iconGatewayDot;
    public final ImageView ivClientVpn;
    public final ImageView ivSiteToSiteVpn;
    /**
     * Typed as View, so a caller that needs progress, refresh or tab methods must cast. A wrong
     * cast fails at that call site, not here.
     */
    public final View pgDevices;
    public final View rfGateway;
    public final View tab;
    public final TextView tvClientVpn;
    public final TextView tvGateway;
    public final TextView tvGatewayIp;
    public final TextView tvGatewayMac;
    public final TextView tvGatewayName;
    public final TextView tvSiteToSiteVpn;
    public final TextView tvWan1Ip;
    public final TextView tvWan2Ip;
    public final TextView wan1;
    public final TextView wan2;

    /**
     * Arguments are positional and match the field order. Ten of them, tvClientVpn through wan2,
     * are TextViews, so swapping two compiles and only shows up as text landing in the wrong view.
     */
    public ActivityDashboardDevicesBinding(RelativeLayout rootView, Barrier br, Barrier br2, ConstraintLayout clGateway,
            CardView cvGateway, View divider, FloatingActionButton fabRegister, ImageView iconGateway,
            ImageView iconGatewayDot, ImageView ivClientVpn, ImageView ivSiteToSiteVpn, View pgDevices, View rfGateway,
            View tab, TextView tvClientVpn, TextView tvGateway, TextView tvGatewayIp, TextView tvGatewayMac,
            TextView tvGatewayName, TextView tvSiteToSiteVpn, TextView tvWan1Ip, TextView tvWan2Ip, TextView wan1,
            TextView wan2) {
        this.rootView = rootView;
        this.br = br;
        this.br2 = br2;
        this.clGateway = clGateway;
        this.cvGateway = cvGateway;
        this.divider = divider;
        this.fabRegister = fabRegister;
        this.iconGateway = iconGateway;
        this.iconGatewayDot = iconGatewayDot;
        this.ivClientVpn = ivClientVpn;
        this.ivSiteToSiteVpn = ivSiteToSiteVpn;
        this.pgDevices = pgDevices;
        this.rfGateway = rfGateway;
        this.tab = tab;
        this.tvClientVpn = tvClientVpn;
        this.tvGateway = tvGateway;
        this.tvGatewayIp = tvGatewayIp;
        this.tvGatewayMac = tvGatewayMac;
        this.tvGatewayName = tvGatewayName;
        this.tvSiteToSiteVpn = tvSiteToSiteVpn;
        this.tvWan1Ip = tvWan1Ip;
        this.tvWan2Ip = tvWan2Ip;
        this.wan1 = wan1;
        this.wan2 = wan2;
    }
}
