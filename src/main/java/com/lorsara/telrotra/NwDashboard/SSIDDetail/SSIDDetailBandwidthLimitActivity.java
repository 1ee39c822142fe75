package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.binding.ActivityBandwidthLimitBinding;
import app.dialogs.RegularDialog;
import app.ssid.BandwidthLimitClickListener;
import app.ssid.BandwidthLimitClickListener2;
import app.ssid.BandwidthLimitClickListener3;
import app.ssid.CompoundButtonListener;
import app.ssid.SsidFocusListener;
import base.BaseActivity;
import my.util.EzmUtils;

/**
 * Traffic shaping (bandwidth limits) of one SSID: a per-client and a per-SSID limit, each entered
 * as one total or as separate download and upload values. SSIDDetailActivity starts it with
 * request 1002 and the SSID as JSON under KEY_PARAM_SSID_DATA; Save checks the values and returns
 * the SSID under the same key.
 */
public final class SSIDDetailBandwidthLimitActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int CLINIT_MARKER = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultIndex = 0;

    public ActivityBandwidthLimitBinding binding;
    public SsidDetails details;
    public RegularDialog dialog;
    public RegularDialog mInvalidDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bandwidth_limit);
        binding = new ActivityBandwidthLimitBinding(findViewById(R.id.root_layout));
        setupToolbar(binding.headerLayout, false);

        details = new Gson().fromJson(getIntent().getStringExtra("KEY_PARAM_SSID_DATA"), SsidDetails.class);
        if (details == null) {
            details = new SsidDetails();
        }
        if (details.traffic_shaping == null) {
            details.traffic_shaping = new SsidDetails.TrafficShaping();
        }
        SsidDetails.TrafficShaping ts = details.traffic_shaping;
        binding.clientLimitSwitch.setChecked(Boolean.TRUE.equals(ts.isClientEnable));
        binding.ssidLimitSwitch.setChecked(Boolean.TRUE.equals(ts.isSSIDEnable));
        // Equal download and upload limits are shown as one total, different ones as a split.
        boolean clientSplit = ts.getClientDownloadLimit() != ts.getClientUploadLimit();
        binding.clientTotalInput.setText(String.valueOf(ts.getClientDownloadLimit()));
        binding.clientDownloadInput.setText(String.valueOf(ts.getClientDownloadLimit()));
        binding.clientUploadInput.setText(String.valueOf(ts.getClientUploadLimit()));
        binding.clientTotalLayout.setVisibility(clientSplit ? View.GONE : View.VISIBLE);
        binding.clientSplitLayout.setVisibility(clientSplit ? View.VISIBLE : View.GONE);
        binding.arrowIcon.setRotation(clientSplit ? 180.0f : 0.0f);
        boolean ssidSplit = ts.getSSIDDownloadLimit() != ts.getSSIDUploadLimit();
        binding.ssidTotalInput.setText(String.valueOf(ts.getSSIDDownloadLimit()));
        binding.ssidDownloadInput.setText(String.valueOf(ts.getSSIDDownloadLimit()));
        binding.ssidUploadInput.setText(String.valueOf(ts.getSSIDUploadLimit()));
        binding.ssidTotalLayout.setVisibility(ssidSplit ? View.GONE : View.VISIBLE);
        binding.ssidSplitLayout.setVisibility(ssidSplit ? View.VISIBLE : View.GONE);
        binding.ssidSplitArrow.setRotation(ssidSplit ? 180.0f : 0.0f);
        binding.advancedSection.setVisibility(View.GONE);
        updateViews();

        binding.clientLimitSwitch.setOnCheckedChangeListener(new CompoundButtonListener(4, this));
        binding.ssidLimitSwitch.setOnCheckedChangeListener(new CompoundButtonListener(4, this));
        findViewById(R.id.iv_back).setOnClickListener(new BandwidthLimitClickListener2(this, 0));
        binding.toggleRow.setOnClickListener(new BandwidthLimitClickListener2(this, 1));
        findViewById(R.id.tv_save).setOnClickListener(new BandwidthLimitClickListener(this, 0));
        binding.ssidSplitArrow.setOnClickListener(new BandwidthLimitClickListener(this, 1));
        binding.arrowIcon.setOnClickListener(new BandwidthLimitClickListener3(this, 0));
        for (EditText input : new EditText[]{binding.clientTotalInput, binding.clientDownloadInput, binding.clientUploadInput,
                binding.ssidTotalInput, binding.ssidDownloadInput, binding.ssidUploadInput}) {
            input.setOnFocusChangeListener(new SsidFocusListener(0, this));
        }
    }

    /** The screen's state is the SSID it edits. */
    public final SsidDetails getViewModel() {
        return details;
    }

    /** Each side's fields take input only while its switch is on, and are dimmed otherwise. */
    public final void updateViews() {
        boolean client = binding.clientLimitSwitch.isChecked();
        for (View v : new View[]{binding.clientTotalInput, binding.clientDownloadInput, binding.clientUploadInput, binding.arrowIcon}) {
            v.setEnabled(client);
            v.setAlpha(client ? 1.0f : 0.5f);
        }
        boolean ssid = binding.ssidLimitSwitch.isChecked();
        for (View v : new View[]{binding.ssidTotalInput, binding.ssidDownloadInput, binding.ssidUploadInput, binding.ssidSplitArrow}) {
            v.setEnabled(ssid);
            v.setAlpha(ssid ? 1.0f : 0.5f);
        }
    }

    /**
     * The total shown when a split SSID limit goes back to one value: the larger of the two, or 0
     * when either is empty, zero or not a number ("20" and "50" give 50, "0" and "50" give 0).
     */
    public final int calculateSsidLimit(String download, String upload) {
        return computeCombined(upload, download);
    }

    /** The same rule for the per-client limit. */
    public final int computeCombined(String upload, String download) {
        try {
            int up = Integer.parseInt(upload);
            int down = Integer.parseInt(download);
            return up == 0 || down == 0 ? 0 : Math.max(up, down);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Before the client split changes, the keyboard is closed so no field keeps the old value in edit. */
    public final void refreshState() {
        EzmUtils.hideKeypad(this);
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
    }

    /** The same before the SSID split changes. */
    public final void onSsidLimitModeToggled() {
        refreshState();
    }

    public final boolean isKeyboardShown() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(binding.root);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    /** Back leaves without a result, so nothing changes on the SSID. */
    @Override
    public void onBackPressed() {
        finish();
    }
}
