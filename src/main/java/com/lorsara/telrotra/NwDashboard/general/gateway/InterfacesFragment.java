/*
 * Builds the interfaces menu with LAN, WAN and static-route rows. onCreateView inflates the
 * layout, verifies each required child view and stores them in a RadioSettingBinding3, and
 * onViewCreated attaches a click listener to each of the three row containers. The binding field
 * carries the views from the first call to the second and is cleared in onDestroyView, so
 * listeners can only be attached while the view exists.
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

import app.binding.RadioSettingBinding3;

import app.dashboard.ClickDispatcher;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;

public final class InterfacesFragment extends Fragment {

    public static final int ZERO_VALUE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; null at any other time, and the checks in
     * onViewCreated throw if it is.
     */
    public RadioSettingBinding3 binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_interfaces, container, false);
        // i is updated before each lookup to the ID being searched for, so after a failed lookup
        // it names the missing view; e.g. a layout without wan_detail leaves i as R.id.wan_detail.
        int i = R.id.cl_lan;
        ConstraintLayout clLan = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_lan, view);
        if (clLan != null) {
            i = R.id.cl_static_route;
            ConstraintLayout clStaticRoute = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_static_route, view);
            if (clStaticRoute != null) {
                i = R.id.cl_wan;
                ConstraintLayout clWan = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_wan, view);
                if (clWan != null) {
                    i = R.id.lan;
                    TextView lan = (TextView) ViewFinder.findChildViewById(R.id.lan, view);
                    if (lan != null) {
                        i = R.id.lan_detail;
                        ImageView lanDetail = (ImageView) ViewFinder.findChildViewById(R.id.lan_detail, view);
                        if (lanDetail != null) {
                            i = R.id.ll_all;
                            LinearLayout llAll = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_all, view);
                            if (llAll != null) {
                                i = R.id.static_route;
                                TextView staticRoute = (TextView) ViewFinder.findChildViewById(R.id.static_route, view);
                                if (staticRoute != null) {
                                    i = R.id.static_route_detail;
                                    ImageView staticRouteDetail = (ImageView) ViewFinder.findChildViewById(R.id.static_route_detail, view);
                                    if (staticRouteDetail != null) {
                                        i = R.id.wan;
                                        TextView wan = (TextView) ViewFinder.findChildViewById(R.id.wan, view);
                                        if (wan != null) {
                                            i = R.id.wan_detail;
                                            ImageView wanDetail = (ImageView) ViewFinder.findChildViewById(R.id.wan_detail, view);
                                            if (wanDetail != null) {
                                                // The binding receives eight views: the root and
                                                // seven of the children found above, while lan,
                                                // staticRoute and staticRouteDetail are only checked
                                                // for presence. The cast requires the layout's root
                                                // to be a ConstraintLayout.
                                                RadioSettingBinding3 radioSettingBinding3 = new RadioSettingBinding3((ConstraintLayout) view, clLan, clStaticRoute, clWan, lanDetail, llAll, wan, wanDetail);
                                                binding = radioSettingBinding3;
                                                ConstraintLayout root = radioSettingBinding3.getRoot();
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
        // Only reached when a lookup failed; the resource name makes the message readable instead
        // of showing a raw integer.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Each row container gets its own listener object created from a numeric code and this
     * fragment; what a click does is defined in the listener classes.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Code 20 is used twice in this method, with ClickDispatcher here and with
        // DispatchingClickListener for the static-route row.
        ClickDispatcher clickDispatcherArrowScrap = new ClickDispatcher(20, this);
        RadioSettingBinding3 radioSettingBinding3Scope1 = binding;
        Intrinsics.checkNotNull(radioSettingBinding3Scope1);
        radioSettingBinding3Scope1.clLan.setOnClickListener(clickDispatcherArrowScrap);

        ViewClickListener viewPointDispatcherWakeUp = new ViewClickListener(15, this);
        RadioSettingBinding3 radioSettingBinding3Scope2 = binding;
        Intrinsics.checkNotNull(radioSettingBinding3Scope2);
        radioSettingBinding3Scope2.clWan.setOnClickListener(viewPointDispatcherWakeUp);

        DispatchingClickListener viewListenerMistakeSand = new DispatchingClickListener(20, this);
        RadioSettingBinding3 radioSettingBinding3Scope3 = binding;
        Intrinsics.checkNotNull(radioSettingBinding3Scope3);
        radioSettingBinding3Scope3.clStaticRoute.setOnClickListener(viewListenerMistakeSand);
    }

    /**
     * Releases the binding so the old view hierarchy is not held after the view is destroyed; a
     * later onCreateView creates a new one.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
