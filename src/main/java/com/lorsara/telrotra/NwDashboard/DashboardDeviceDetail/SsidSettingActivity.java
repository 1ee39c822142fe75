/*
 * Screen for one SSID on one device: it shows the SSID's bands, security, captive portal and
 * client counts, and lets the user override its enabled and hidden flags for this device. onCreate
 * reads the extras into ssidDetail (the SSID's own settings) and ssidStatus (the override), then
 * wires the three toggles. The two switches write into ssidStatus only while the override box is
 * ticked, and otherwise snap back to the SSID's own values. refreshSwitches and updateViewAlpha
 * redraw from ssidStatus, and back() compares the shown toggles with those at open to decide
 * whether to ask before leaving.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import app.dialogs.RegularDialog;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.ApNetworkList;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import my.data.DeviceDetail_SSIDs;
import my.util.EzmUtils;

public class SsidSettingActivity extends BaseActivity
{
    public static final int DEFAULT_FLAG = 0;

    public ConstraintLayout backLayout, loadingLayout;
    public TextView saveText, securityText, captiveText, clientText;
    public SwitchCompat ssidSwitch, hideSwitch;
    public AppCompatCheckBox overrideCheckBox;
    public LinearLayout radioLayout;

    /**
     * orgId comes from EzmUtils and the others from the intent extras, empty when an extra is
     * missing.
     */
    public String
            orgId, hvId, networkId, deviceId;

    /**
     * Stays true without extras or an isReadOnly extra, which disables all three toggles.
     */
    public boolean readOnly = true;
    public DeviceDetail_SSIDs ssidDetail;
    /**
     * Replaced as a whole when the override box is ticked over a status whose override is off.
     */
    public NetworkDeviceAp.SsidStatus ssidStatus = null;
    /** The override box and the two switches as the screen opened (shownState), to tell on Back whether anything was changed. */
    private String openedState;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );

        setContentView(R.layout.activity_ssid_setting);

        View myToolbar = findViewById(R.id.toolbar);
        setupToolbar(myToolbar, true);

        backLayout = findViewById(R.id.cl_back);
        saveText = findViewById(R.id.tv_save);
        ssidSwitch = findViewById(R.id.sw_ssid);
        overrideCheckBox = findViewById(R.id.sw_override);
        hideSwitch = findViewById(R.id.sw_hide);
        radioLayout = findViewById(R.id.layout_radio);
        securityText = findViewById(R.id.tv_security);
        captiveText = findViewById(R.id.tv_captive);
        clientText = findViewById(R.id.tv_client);
        loadingLayout = findViewById(R.id.cl_loading);


        // Back and Save both go through back(), which asks to save or discard when something is
        // unsaved.
        backLayout.setOnClickListener(v -> back());

        saveText.setOnClickListener(v -> back());

        // Attached before refreshSwitches below, so its setChecked calls also run these listeners
        // whenever they change a toggle's state.
        ssidSwitch.setOnCheckedChangeListener(this::onSSIDCheckedChanged);
        overrideCheckBox.setOnCheckedChangeListener(this::onOverrideCheckedChanged);
        hideSwitch.setOnCheckedChangeListener(this::onHideCheckedChanged);

        Bundle bundle =
                getIntent().getExtras();

        if(bundle != null)
        {
            orgId = EzmUtils.getNetworkIDInfo()
                    .getOrgId();

            hvId = bundle
                    .getString("hvId", "");

            networkId = bundle
                    .getString("networkId", "");

            deviceId = bundle.getString(
                    "deviceId", ""
            );

            readOnly = bundle.getBoolean(
                    "isReadOnly", true
            );

            // The ssid extra is required, as ssidDetail is read without a null check further down.
            ssidDetail = (DeviceDetail_SSIDs)
                    bundle.getSerializable("ssid");

            // Without an override extra, a status is built with override off and the SSID's own
            // enabled and hidden values.
            if(bundle.containsKey("override"))
                ssidStatus = (NetworkDeviceAp.SsidStatus)
                        bundle.getSerializable("override");
            else ssidStatus = new NetworkDeviceAp
                    .SsidStatus(
                            ssidDetail.id, false,
                            ssidDetail.is_enable,
                            ssidDetail.is_hidden
            );
        }

        if(readOnly)
        {
            overrideCheckBox.setEnabled(false);
            ssidSwitch.setEnabled(false);
            hideSwitch.setEnabled(false);
        }

        ((TextView) findViewById(R.id.tv_name))
                .setText(ssidDetail.ssid_name);

        // openedState is taken after refreshSwitches so it records what the toggles show, not
        // their layout defaults.
        refreshSwitches(); updateViewAlpha();
        openedState = shownState();

        // Only enabled band types reveal a label; a type containing 2_4 is tested first, and any
        // other containing 5 shows the 5 GHz label.
        if(ssidDetail.ssid_types != null &&
                ssidDetail.ssid_types.size() > 0)
            for (ApNetworkList.SsidType type
                    : ssidDetail.ssid_types)
                if(type.is_enable)
                {
                    if(type.type.contains("2_4"))
                        findViewById(R.id.tv_24g)
                                .setVisibility(View.VISIBLE);
                    else if(type.type.contains("5"))
                        findViewById(R.id.tv_5g)
                                .setVisibility(View.VISIBLE);
                }

        if(ssidDetail.security != null)
        {
            String auth = ssidDetail.security.auth_type;

            if(auth != null)
            {
                String display = "";

                // An auth type not listed leaves the text empty; disabled shows the localized
                // open-security string.
                switch (auth)
                {
                    case "WPA2-PSK": display =
                            "WPA2-PSK"; break;

                    case "WPA2/WPA3-Personal": display =
                            "WPA3/WPA2-PSK mixed"; break;

                    case "WPA3-Personal": display =
                            "WPA3-PSK(SAE) - WPA3 only"; break;

                    case "disabled": display =
                            getString(R.string.OpenSecurityDisplay); break;

                    case "OWE": display =
                            "OWE"; break;

                    case "WPA2-Enterprise": display =
                            "WPA2 Enterprise"; break;

                    case "WPA3-Enterprise": display =
                            "WPA3 Enterprise"; break;
                }

                securityText.setText(display);
            }
        }

        // Portal text appears only when a portal exists and is enabled, otherwise None; an
        // unlisted portal type leaves it empty.
        if(ssidDetail.captive_portal != null &&
                ssidDetail.captive_portal.is_enable)
        {
            String mode = "";

            switch (ssidDetail.captive_portal.auth_type)
            {
                case "click-through": mode =
                        "Click-Through"; break;

                case "hot-spot": mode =
                        "Voucher Service";break;

                case "engenius_radius": mode =
                        "ExampleCorp Authentication"; break;

                case "custom_radius": mode =
                        "Custom Radius"; break;

                case "social_login": mode =
                        "Social Login"; break;
            }

            captiveText.setText(mode);
        }
        else captiveText.setText("None");

        int client2 = ssidDetail.client24;
        int client5 = ssidDetail.client5;

        // Total followed by the per-band split: 3 clients on 2.4 GHz and 4 on 5 GHz give 7 (3/4).
        clientText.setText(
                (client2 + client5) +
                        " (" + client2 + "/" + client5 + ")"
        );
    }

    /**
     * Sets the box from is_override, a null counting as off, then shows the override's values when
     * it is ticked and the SSID's own values otherwise. A box change here fires
     * onOverrideCheckedChanged, which calls this method again; the nested pass sets the box to the
     * same state, so no further listener call follows.
     */
    @SuppressLint("SetTextI18n")
    public final void refreshSwitches()
    {
        // SSID Switch

        overrideCheckBox.setChecked(ssidStatus
                .is_override != null && ssidStatus
                        .is_override
        );

        if(overrideCheckBox.isChecked())
        {
            ssidSwitch.setChecked(
                    ssidStatus.is_enable
            );
            hideSwitch.setChecked(
                    ssidStatus.is_hidden
            );
        }
        else
        {
            ssidSwitch.setChecked(
                    ssidDetail.is_enable
            );
            hideSwitch.setChecked(
                    ssidDetail.is_hidden
            );
        }
    }

    /**
     * Read-only keeps everything fully opaque; when editable, the hide switch and detail texts
     * drop to half unless ssidStatus.is_enable is true, a null counting as off. Example: editable
     * with the SSID switched off gives alpha 0.5.
     */
    public final void updateViewAlpha()
    {
        float alpha = 1f;
        if(!readOnly)
        {
            alpha = (ssidStatus.is_enable
                    != null && ssidStatus
                        .is_enable
            ) ? 1f : 0.5f;
        }

        hideSwitch.setAlpha(alpha);
        radioLayout.setAlpha(alpha);
        securityText.setAlpha(alpha);
        captiveText.setAlpha(alpha);
        clientText.setAlpha(alpha);
    }

    /**
     * With override ticked the value goes into ssidStatus and the details re-dim; otherwise the
     * switch is put back to the SSID's own value, and the listener call that triggers changes
     * nothing further.
     */
    private void onSSIDCheckedChanged(CompoundButton v, boolean isChecked)
    {
        if(overrideCheckBox.isChecked())
        {
            ssidStatus.is_enable = isChecked;
            updateViewAlpha();
        }
        else
        {
            ssidSwitch.setChecked(
                    ssidDetail.is_enable
            );
        }
    }

    /**
     * && binds tighter than ||, so enable is (isChecked && is_override == null) || !is_override.
     * Ticking over a status with override false gives true: a fresh status with override on and
     * the SSID's own values. Unticking while is_override is true, or ticking while it already is,
     * as refreshSwitches does at open, only sets is_override to the box.
     */
    private void onOverrideCheckedChanged(CompoundButton v, boolean isChecked)
    {
        boolean enable = isChecked &&
                ssidStatus.is_override == null
                || !ssidStatus.is_override;

        if(enable)
            ssidStatus = new NetworkDeviceAp
                    .SsidStatus(ssidDetail.id,
                    isChecked, ssidDetail
                            .is_enable,
                    ssidDetail.is_hidden
            );
        else ssidStatus.is_override = isChecked;

        updateViewAlpha(); refreshSwitches();
    }

    /**
     * Same rule as the SSID switch: only a ticked override lets the hidden flag change, otherwise
     * it snaps back.
     */
    private void onHideCheckedChanged(CompoundButton v, boolean isChecked)
    {
        if(overrideCheckBox.isChecked())
        {
            ssidStatus.is_hidden = isChecked;
        }
        else
        {
            hideSwitch.setChecked(ssidDetail
                    .is_hidden
            );
        }
    }

    /**
     * While loading, the overlay shows and FLAG_NOT_TOUCHABLE stops the window from receiving
     * touches; false hides the overlay with INVISIBLE and restores touch.
     */
    public final void setLoading(boolean isLoading)
    {
        if(isLoading)
        {
            loadingLayout.setVisibility(View.VISIBLE);
            getWindow().setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE);
        }
        else
        {
            loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * changed is true when the box differs from is_override; Boolean.TRUE.equals counts a null
     * is_override as off.
     */
    private void back()
    {
        back(overrideCheckBox
                .isChecked() !=
                Boolean.TRUE.equals(ssidStatus.is_override)
        );
    }

    /**
     * Box, SSID and hidden states joined by commas, such as true,false,false; equal strings mean
     * equal toggles.
     */
    private String shownState()
    {
        return overrideCheckBox.isChecked() + "," + ssidSwitch.isChecked() + "," + hideSwitch.isChecked();
    }

    /**
     * With a change the user is asked first: Save sends the SSID override (update task, then the
     * result listener), Discard closes the screen. Without one the screen just closes. The override
     * listener keeps is_override equal to the box, so changed stays false after a toggle: there is
     * something to save when the box or a switch differs from how the screen opened, until the
     * result listener hides the save text once saved.
     */
    private void back(boolean changed)
    {
        // && binds tighter than ||: the dialog needs changed, or a visible save text with toggles
        // differing from openedState, and in either case an editable screen. Example: opened as
        // false,true,false, the user ticks override and turns the SSID off, giving
        // true,false,false, so the dialog appears.
        if ((changed || saveText.getVisibility() == View.VISIBLE && !shownState().equals(openedState)) && !readOnly) {
            new RegularDialog(this, getString(R.string.UnsavedTitle), getString(R.string.UnsavedMessage),
                    getString(R.string.Save), new app.signup.ClickHandler(15, this),
                    getString(R.string.Discard), new app.clicks.ClickHandler(16, this)).show();
        } else {
            finish();
        }
    }
}
