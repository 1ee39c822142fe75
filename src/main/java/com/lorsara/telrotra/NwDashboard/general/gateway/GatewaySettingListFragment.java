/*
 * Builds the gateway settings menu. onCreateView inflates the layout, checks that every expected
 * child view exists and wraps some of them in a GatewaySettingListBinding kept in the binding
 * field. onViewCreated then reads that binding and attaches a separate click listener to each of
 * five views, each listener built from a numeric code and this fragment. The binding is only valid
 * between onCreateView and onDestroyView, which clears it, so onViewCreated must run while the
 * view exists.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.R;

import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

import bindings.GatewaySettingListBinding;

import app.dashboard.ClickActionDispatcher;
import app.dashboard.ClickDispatcher;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;

import app.switches.ui.ActionClickListener;

public final class GatewaySettingListFragment extends Fragment {

    /**
     * Holds the views found in onCreateView; null before the first inflate and again after
     * onDestroyView, and onViewCreated fails fast if it is null.
     */
    public GatewaySettingListBinding binding;
    public static final int ZERO_VALUE = 0;

    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_gateway_setting_list, container, false);
        // i is set to the ID of the view about to be looked up, so when a lookup returns null and
        // the nesting falls through, the error below can name exactly that ID; e.g. if cl_firewall
        // is absent, i is R.id.cl_firewall when the exception is built.
        int i = R.id.cl_client_vpn;
        ConstraintLayout clClientVpn = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_client_vpn, view);
        if (clClientVpn != null) {
            i = R.id.cl_firewall;
            ConstraintLayout clFirewall = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_firewall, view);
            if (clFirewall != null) {
                i = R.id.cl_interface;
                ConstraintLayout clInterface = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_interface, view);
                if (clInterface != null) {
                    i = R.id.cl_site_to_site_vpn;
                    ConstraintLayout clSiteToSiteVpn = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_site_to_site_vpn, view);
                    if (clSiteToSiteVpn != null) {
                        i = R.id.cl_virtual_server;
                        ConstraintLayout clVirtualServer = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_virtual_server, view);
                        if (clVirtualServer != null) {
                            i = R.id.client_vpn;
                            TextView clientVpn = (TextView) ViewFinder.findChildViewById(R.id.client_vpn, view);
                            if (clientVpn != null) {
                                i = R.id.client_vpn_detail;
                                ImageView clientVpnDetail = (ImageView) ViewFinder.findChildViewById(R.id.client_vpn_detail, view);
                                if (clientVpnDetail != null) {
                                    i = R.id.firewall;
                                    TextView firewall = (TextView) ViewFinder.findChildViewById(R.id.firewall, view);
                                    if (firewall != null) {
                                        i = R.id.firewall_detail;
                                        ImageView firewallDetail = (ImageView) ViewFinder.findChildViewById(R.id.firewall_detail, view);
                                        if (firewallDetail != null) {
                                            i = R.id.interface_detail;
                                            ImageView interfaceDetail = (ImageView) ViewFinder.findChildViewById(R.id.interface_detail, view);
                                            if (interfaceDetail != null) {
                                                i = R.id.ll_all;
                                                LinearLayout llAll = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_all, view);
                                                if (llAll != null) {
                                                    i = R.id.site_to_site_vpn;
                                                    TextView siteToSiteVpn = (TextView) ViewFinder.findChildViewById(R.id.site_to_site_vpn, view);
                                                    if (siteToSiteVpn != null) {
                                                        i = R.id.site_to_site_vpn_detail;
                                                        ImageView siteToSiteVpnDetail = (ImageView) ViewFinder.findChildViewById(R.id.site_to_site_vpn_detail, view);
                                                        if (siteToSiteVpnDetail != null) {
                                                            i = R.id.tv_interface;
                                                            TextView interface1 = (TextView) ViewFinder.findChildViewById(R.id.tv_interface, view);
                                                            if (interface1 != null) {
                                                                i = R.id.virtual_server;
                                                                TextView virtualServer = (TextView) ViewFinder.findChildViewById(R.id.virtual_server, view);
                                                                if (virtualServer != null) {
                                                                    i = R.id.virtual_server_detail;
                                                                    ImageView virtualServerDetail = (ImageView) ViewFinder.findChildViewById(R.id.virtual_server_detail, view);
                                                                    if (virtualServerDetail != null) {
                                                                        // The cast requires the layout's root to be a
                                                                        // ConstraintLayout; any other root type throws
                                                                        // ClassCastException here.
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        // Only the root, four row containers and the
                                                                        // clientVpn label go into the binding; the other
                                                                        // views found above are checked for presence but not
                                                                        // kept.
                                                                        binding = new GatewaySettingListBinding(root, clFirewall, clInterface, clSiteToSiteVpn, clVirtualServer, clientVpn);
                                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the saved
        // numeric ID into its readable resource name for the message, and the exception stops view
        // creation.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs after onCreateView has returned, so binding is set; each integer is handed to a
     * listener's constructor together with this fragment, and what happens on a click is defined
     * in those listener classes.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        DispatchingClickListener clickDispatcherFribonacciHead = new DispatchingClickListener(19, this);
        GatewaySettingListBinding gatewaySettingListScope1 = binding;
        // Throws if binding is null, which happens if this runs after onDestroyView has cleared
        // it.
        Intrinsics.checkNotNull(gatewaySettingListScope1);
        gatewaySettingListScope1.clInterface.setOnClickListener(clickDispatcherFribonacciHead);

        ClickActionDispatcher clickTwentyOneStairs = new ClickActionDispatcher(20, this);
        GatewaySettingListBinding gatewaySettingListScope2 = binding;
        Intrinsics.checkNotNull(gatewaySettingListScope2);
        gatewaySettingListScope2.clSiteToSiteVpn.setOnClickListener(clickTwentyOneStairs);

        ActionClickListener switchToggleMediumRoly = new ActionClickListener(23, this);
        GatewaySettingListBinding gatewaySettingListScope3 = binding;
        Intrinsics.checkNotNull(gatewaySettingListScope3);
        // This listener goes on the clientVpn label view itself, the last view passed to the
        // binding, not on a row container as with the other four.
        gatewaySettingListScope3.clientVpn.setOnClickListener(switchToggleMediumRoly);

        // Reuses the code 19 seen above, but with the ClickDispatcher class rather than
        // DispatchingClickListener.
        ClickDispatcher viewPointDispatcherFeather = new ClickDispatcher(19, this);
        GatewaySettingListBinding gatewaySettingListScope4 = binding;
        Intrinsics.checkNotNull(gatewaySettingListScope4);
        gatewaySettingListScope4.clFirewall.setOnClickListener(viewPointDispatcherFeather);

        ViewClickListener viewListenerBowlingPin = new ViewClickListener(14, this);
        GatewaySettingListBinding gatewaySettingListScope5 = binding;
        Intrinsics.checkNotNull(gatewaySettingListScope5);
        gatewaySettingListScope5.clVirtualServer.setOnClickListener(viewListenerBowlingPin);
    }

    /**
     * Drops the reference to the destroyed view hierarchy so the fragment does not keep it alive
     * while it has no view; the next onCreateView sets binding again.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
