package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.regex.Pattern;

import app.binding.ZenvaRiaWanBinding;
import app.dashboard.DialogCloseListener;
import app.dashboard.ViewClickListener;
import app.dialogs.RegularDialog;
import app.ssid.CompoundButtonListener;
import app.ssid.InvalidDialogClickListener;
import app.ssid.NetworkAddressingClickListener;
import app.ssid.PrimaryDnsWatcher;
import app.ssid.SecondaryDnsWatcher;
import base.BaseActivity;

/**
 * Network addressing of one SSID: the client IP mode (bridge or NAT, each with a note) and the
 * custom DNS servers. SSIDDetailActivity starts it with request 1001 and the SSID as JSON under
 * KEY_PARAM_SSID_DATA; Save (both DNS addresses valid while custom DNS is on) returns the SSID
 * under the same key.
 */
public final class SSIDDetailNetworkAddressingActivity extends BaseActivity {
    public static final Pattern IP_PATTERN = Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))$");
    public static final Pattern IP_ADDRESS_PATTERN = IP_PATTERN;

    public ZenvaRiaWanBinding binding;
    /** The SSID being edited; settings is the same object, written by the switch and the DNS fields. */
    public SsidDetails ssidDetails;
    public SsidDetails settings;
    public RegularDialog mInvalidDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssid_detail_network_addressing);
        View root = findViewById(R.id.root_layout);
        binding = new ZenvaRiaWanBinding((androidx.constraintlayout.widget.ConstraintLayout) root, findViewById(R.id.cl_back), findViewById(R.id.cl_wan1),
                findViewById(R.id.iv_back), null, null, null, findViewById(R.id.title), findViewById(R.id.toolbar), null, null, null,
                findViewById(R.id.tv_name), findViewById(R.id.tv_p_dns), null, findViewById(R.id.tv_s_dns), findViewById(R.id.tv_status), null, null, null, null, null);
        setupToolbar(binding.toolbar, false);

        ssidDetails = new Gson().fromJson(getIntent().getStringExtra("KEY_PARAM_SSID_DATA"), SsidDetails.class);
        if (ssidDetails == null) {
            ssidDetails = new SsidDetails();
        }
        if (ssidDetails.clientCustomDnsServer == null) {
            ssidDetails.clientCustomDnsServer = new SsidDetails.ClientCustomDnsServer();
        }
        settings = ssidDetails;

        // "bridge" and "nat" get their labels; any other value is shown as received.
        String mode = ssidDetails.client_ip_assignment;
        if ("bridge".equals(mode)) {
            mode = getString(R.string.Bridge_Mode);
        } else if ("nat".equals(mode)) {
            mode = getString(R.string.NAT_Mode);
        }
        binding.tvStatus.setText(mode);

        SsidDetails.ClientCustomDnsServer dns = settings.clientCustomDnsServer;
        binding.server1Input.setText(dns.primary_dns);
        binding.server2Input.setText(dns.secondary_dns);
        boolean customDns = Boolean.TRUE.equals(dns.is_enable);
        binding.serverSwitch.setChecked(customDns);
        updateCustomDnsViews(customDns);

        binding.serverSwitch.setOnCheckedChangeListener(new CompoundButtonListener(5, this));
        binding.server1Input.addTextChangedListener(new PrimaryDnsWatcher(this));
        binding.server2Input.addTextChangedListener(new SecondaryDnsWatcher(this));
        findViewById(R.id.iv_bridge_info).setOnClickListener(new InvalidDialogClickListener(this, 0));
        findViewById(R.id.iv_nat_info).setOnClickListener(new DialogCloseListener(4, this));
        binding.clBack.setOnClickListener(new ViewClickListener(5, this));
        findViewById(R.id.tv_save).setOnClickListener(new NetworkAddressingClickListener(this, 0));
    }

    /** The DNS fields show and take input only while custom DNS is on. */
    public final void updateCustomDnsViews(boolean enabled) {
        int visibility = enabled ? View.VISIBLE : View.GONE;
        binding.tvPDns.setVisibility(visibility);
        binding.server1Input.setVisibility(visibility);
        binding.tvSDns.setVisibility(visibility);
        binding.server2Input.setVisibility(visibility);
    }

    /** Leaves the screen; with save the edited SSID goes back to the caller. */
    public final void handleClose(boolean save) {
        if (save) {
            Intent intent = new Intent();
            intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(ssidDetails, SsidDetails.class));
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /** The same close, as the shared title-bar listener calls it. */
    public final void applySettings(boolean save) {
        handleClose(save);
    }

    @Override
    public void onBackPressed() {
        handleClose(false);
    }
}
