/*
 * Loads one SSID from the intent's JSON and creates empty RADIUS and accounting server objects
 * where they are missing. It then copies the ports, the secondary server address and secret, and
 * the NAS values into the form. Three sections are shown or hidden from the stored data: the
 * secondary server when it has an address, accounting when it is enabled, and the NAS block when
 * its id is enabled. The watchers and listeners are attached only after the fields and switches
 * hold their initial values, and they work on the shared SsidDetails object.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.regex.Pattern;

import app.binding.RadiusAdvancedBinding;
import app.dashboard.DialogCloseListener;
import app.dialogs.RegularDialog;
import app.ssid.CompoundButtonListener;
import app.ssid.RadioPortTextWatcher;
import app.ssid.RadiusAdvancedClickListener;
import app.ssid.RadiusIpTextWatcher;
import app.ssid.RadiusNasIdWatcher;
import app.ssid.RadiusNasIpWatcher;
import app.ssid.RadiusNasPortWatcher;
import app.ssid.RadiusSecretTextWatcher;
import app.ssid.RadiusServerPortWatcher;
import app.ssid.Server1PortWatcher;
import app.ssid.Server2PortWatcher;
import app.ssid2.CheckedChangeDispatcher;
import app.switches.ui.ActionClickListener;
import base.BaseActivity;

/**
 * RADIUS advanced settings of one SSID: authentication ports, an optional secondary server,
 * accounting and the NAS id/IP/port. SSIDDetailActivity starts it with request 1006 and the SSID
 * as JSON under KEY_PARAM_SSID_DATA; Save checks the values (IP, secret of at most 64 ASCII
 * characters, ports 1-65535) and returns the SSID under the same key.
 */
public final class SSIDDetailRadiusAdvancedSettingActivity extends BaseActivity {
    public static final Pattern IP_PATTERN = Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))$");
    /**
     * Both names refer to the same compiled pattern, so host and input checks accept exactly what
     * the IPv4 check accepts.
     */
    public static final Pattern HOST_PATTERN = IP_PATTERN;
    public static final Pattern INPUT_PATTERN = IP_PATTERN;

    public RadiusAdvancedBinding binding;
    /** The SSID being edited; settings, details and radiusSettings are the same object, as the watchers name it. */
    public SsidDetails ssidDetails;
    public SsidDetails settings;
    public SsidDetails details;
    public SsidDetails radiusSettings;
    public String errorMessage = "";
    /**
     * Tracks whether the NAS section is open; onCreate sets it from the stored isNasIdEnabled.
     */
    public boolean advancedExpanded = false;
    public RegularDialog mInvalidDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radius_advanced);
        binding = new RadiusAdvancedBinding(findViewById(R.id.root_layout));
        setupToolbar(findViewById(R.id.header_layout), false);

        // A missing extra or a JSON null gives null here, and the screen then edits a new, empty
        // SsidDetails.
        ssidDetails = new Gson().fromJson(getIntent().getStringExtra("KEY_PARAM_SSID_DATA"), SsidDetails.class);
        if (ssidDetails == null) {
            ssidDetails = new SsidDetails();
        }
        // The server objects are created when absent so the reads below and the watchers can use
        // their fields without null checks; radiusSetting is not created and is checked before use
        // instead.
        if (ssidDetails.radius_server == null) {
            ssidDetails.radius_server = new SsidDetails.RadiusServer();
        }
        if (ssidDetails.accounting_server == null) {
            ssidDetails.accounting_server = new SsidDetails.AccountingServer();
        }
        // All four names point to one object, so a change made through any of them ends up in
        // ssidDetails.
        settings = details = radiusSettings = ssidDetails;

        SsidDetails.RadiusServer radius = ssidDetails.radius_server;
        // Null ports become empty text; String.valueOf on a null Integer would show the word null.
        binding.authPort.setText(radius.server_1_port == null ? "" : String.valueOf(radius.server_1_port));
        binding.authPort2.setText(radius.server_2_port == null ? "" : String.valueOf(radius.server_2_port));
        binding.radiusIp.setText(radius.server_2_ip);
        binding.radiusSecret.setText(radius.server_2_secret);
        SsidDetails.AccountingServer accounting = ssidDetails.accounting_server;
        binding.accountingPort.setText(accounting.server_1_port == null ? "" : String.valueOf(accounting.server_1_port));
        binding.accountingPort2.setText(accounting.server_2_port == null ? "" : String.valueOf(accounting.server_2_port));
        SsidDetails.RadiusSetting nas = ssidDetails.radiusSetting;
        if (nas != null) {
            binding.etNasId.setText(nas.nasId);
            binding.etNasIp.setText(nas.nasIp);
            binding.etNasPort.setText(nas.nasPort == null ? "" : String.valueOf(nas.nasPort));
        }
        boolean secondary = radius.server_2_ip != null && radius.server_2_ip.length() > 0;
        binding.secondaryServerCheck.setChecked(secondary);
        updateAdvancedViews(secondary);
        // Boolean.TRUE.equals treats a null flag as false, here and for isNasIdEnabled below.
        boolean accountingOn = Boolean.TRUE.equals(ssidDetails.is_enable_accounting);
        binding.accountingCheck.setChecked(accountingOn);
        updateAccountingViews(accountingOn);
        // The NAS section opens only when radiusSetting exists and has isNasIdEnabled set to true.
        advancedExpanded = nas != null && Boolean.TRUE.equals(nas.isNasIdEnabled);
        showAdvancedSettings(advancedExpanded);

        // Watchers are added after setText, so filling the form does not run them; added earlier,
        // each initial value would be handled as if it had been typed.
        binding.authPort.addTextChangedListener(new RadiusServerPortWatcher(this));
        binding.authPort2.addTextChangedListener(new RadioPortTextWatcher(this));
        binding.radiusIp.addTextChangedListener(new RadiusIpTextWatcher(this));
        binding.radiusSecret.addTextChangedListener(new RadiusSecretTextWatcher(this));
        binding.accountingPort.addTextChangedListener(new Server1PortWatcher(this));
        binding.accountingPort2.addTextChangedListener(new Server2PortWatcher(this));
        binding.etNasId.addTextChangedListener(new RadiusNasIdWatcher(this));
        binding.etNasIp.addTextChangedListener(new RadiusNasIpWatcher(this));
        binding.etNasPort.addTextChangedListener(new RadiusNasPortWatcher(this));
        // Switches get their listeners after setChecked for the same reason: the initial state set
        // above does not fire them.
        binding.secondaryServerCheck.setOnCheckedChangeListener(new CompoundButtonListener(7, this));
        binding.accountingCheck.setOnCheckedChangeListener(new CheckedChangeDispatcher(9, this));
        findViewById(R.id.advanced_toggle).setOnClickListener(new ActionClickListener(11, this));
        findViewById(R.id.iv_back).setOnClickListener(new DialogCloseListener(7, this));
        findViewById(R.id.tv_save).setOnClickListener(new RadiusAdvancedClickListener(this, 0));
    }

    /** The secondary server's address, secret and port show only while it is checked. */
    public final void updateAdvancedViews(boolean enabled) {
        // GONE also removes the section's space from the layout, unlike INVISIBLE.
        int visibility = enabled ? View.VISIBLE : View.GONE;
        findViewById(R.id.secondary_server_layout).setVisibility(visibility);
    }

    /** The accounting ports show only while accounting is on. */
    public final void updateAccountingViews(boolean enabled) {
        findViewById(R.id.accounting_layout).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** The NAS section opens and closes with the advanced row. */
    public final void showAdvancedSettings(boolean expanded) {
        findViewById(R.id.nas_layout).setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /** Back leaves without a result. */
    @Override
    public void onBackPressed() {
        // No setResult call is made, so the caller receives RESULT_CANCELED with no data.
        finish();
    }
}
