/*
 * Wires a three-entry menu: the toolbar's navigation icon and the tv_port and tv_cpu rows each get
 * a listener object built from an integer selector and this activity. What each tap does is
 * decided by those listener classes, not by code here.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;

import app.clicks.ClickHandler;
import app.signup.ClickRouter;
import app.switches.ui.ActionClickListener;
import base.BaseActivity;

/**
 * Switch activity menu: opens the port activity or the real-time meter screen, each with this
 * screen's extras.
 */
public final class SwitchActListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, since findViewById returns null without
        // it and the setOnClickListener calls would then throw.
        setContentView(R.layout.activity_switch_act_list);
        setupToolbar((AppBarLayout) findViewById(R.id.app_bar_layout), true);
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new ActionClickListener(0, this));
        findViewById(R.id.tv_port).setOnClickListener(new ClickRouter(27, this));
        // The two rows use different listener classes, ClickRouter with 27 and ClickHandler with
        // 25, so changing one entry means finding the right class and selector.
        findViewById(R.id.tv_cpu).setOnClickListener(new ClickHandler(25, this));
    }
}
