package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.regex.Pattern;

import app.binding.PortalAdvancedBinding;
import app.dashboard.DialogCloseListener;
import app.dialogs.RegularDialog;
import app.switches.ui.ActionClickListener;
import base.BaseActivity;

/**
 * Captive portal advanced settings of one SSID: session and idle timeouts and the walled garden
 * (domains, IP addresses or CIDR subnets, comma separated). SSIDDetailActivity starts it with
 * request 1005 and the SSID as JSON under KEY_PARAM_SSID_DATA; Save checks the values and returns
 * the SSID under the same key.
 */
public final class SSIDDetailPortalAdvancedSettingActivity extends BaseActivity {
    public static final Pattern DOMAIN_PATTERN = CaptivePortalFragment.DOMAIN_PATTERN;
    public static final Pattern IP_PATTERN = CaptivePortalFragment.IPV4_PATTERN;
    public static final Pattern SUBNET_PATTERN = CaptivePortalFragment.CIDR_PATTERN;

    public PortalAdvancedBinding binding;
    public SsidDetails ssidDetails;
    public RegularDialog regularDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal_advanced);
        binding = new PortalAdvancedBinding(findViewById(R.id.root_layout));
        setupToolbar(findViewById(R.id.header_layout), false);

        ssidDetails = new Gson().fromJson(getIntent().getStringExtra("KEY_PARAM_SSID_DATA"), SsidDetails.class);
        if (ssidDetails == null) {
            ssidDetails = new SsidDetails();
        }
        if (ssidDetails.captive_portal == null) {
            ssidDetails.captive_portal = new SsidDetails.CaptivePortal();
        }
        SsidDetails.CaptivePortal portal = ssidDetails.captive_portal;
        binding.etSessionTimeout.setText(portal.session_timeout == null ? "" : String.valueOf(portal.session_timeout));
        binding.etIdleTimeout.setText(portal.idle_timeout == null ? "" : String.valueOf(portal.idle_timeout));
        binding.etWalledGarden.setText(portal.walled_garden == null ? "" : TextUtils.join(",", portal.walled_garden));

        findViewById(R.id.iv_back).setOnClickListener(new ActionClickListener(10, this));
        findViewById(R.id.tv_save).setOnClickListener(new DialogCloseListener(5, this));
    }

    /** Back leaves without a result. */
    @Override
    public void onBackPressed() {
        finish();
    }
}
