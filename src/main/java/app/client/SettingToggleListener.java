/*
 * One CompoundButton listener serves eleven different switches, with kind choosing the branch and
 * fixing the type that target is cast to. Most branches act only when the button isPressed, which
 * is true during a user touch, so calls to setChecked made while binding views do not mark a
 * screen as changed. Each branch writes the new state into its screen's model or view model. It
 * then refreshes that screen's views and flags unsaved changes, through a save button, a dirty
 * listener, markUpdated or a new task. A target of the wrong type fails with ClassCastException on
 * the first toggle.
 */
package app.client;

import android.view.View;
import android.widget.CompoundButton;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment;
import com.lorsara.telrotra.NwDashboard.switchdetail.LLDPSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.binding.RadioSettingBinding2;
import app.gateway.events.SiteToSiteViewModel;
import app.profile.tasks.NotificationListener;
import app.profile.tasks.NotificationTask;
import app.ssid.TrafficShapingFragment;
import app.ui.adapter.UserProfileEditor;

import kotlin.jvm.internal.Intrinsics;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;
import my.util.RadioSettingHandler;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 9 pick a case. Anything else falls to the default branch, which casts target to
     * UserProfileEditor.ProfileHost and then to UserProfileActivity.
     */
    public final int kind;
    /**
     * Held as Object and cast on each change, so no type check happens until the switch toggles.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                DashboardDeviceDetailActivity_RadioSetting radioSetting =
                        (DashboardDeviceDetailActivity_RadioSetting) this.target;
                // Ignoring changes that are not pressed keeps binding code from showing the save
                // button.
                if (compoundButton.isPressed()) {
                    RadioSettingHandler radioSettingHandler = radioSetting.mRadioSettingHandler;
                    if (radioSettingHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                        throw null;
                    }
                    radioSettingHandler.setOverrideRadio24(isChecked);
                    // Values are rebound before view states are updated, so the enabled states are
                    // computed from the new override.
                    radioSetting.bindRadioValues();
                    radioSetting.updateViewStates();
                    RadioSettingBinding2 radioSettingBinding = radioSetting.binding;
                    if (radioSettingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The save button is shown only after the handler and views reflect the
                    // change.
                    radioSettingBinding.saveButton.setVisibility(View.VISIBLE);
                }
                return;

            case 1:
                SsidDetailFragment ssidDetailFragment = (SsidDetailFragment) this.target;
                SsidDetailViewModel ssidDetailViewModel = ssidDetailFragment.getViewModel();
                // This branch checks neither isPressed nor isChecked. Any change to the switch sets the
                // auth type to "disabled" once details and security exist, and does nothing when
                // either is null.
                SsidDetails details = ssidDetailViewModel.ssidDetailsLiveData.getValue();
                SsidDetails.Security security = null;
                if (details != null) {
                    security = details.security;
                }
                if (security != null) {
                    security.auth_type = "disabled";
                }
                return;

            case 2:
                PortalTemplateFragment portalTemplateFragment = (PortalTemplateFragment) this.target;
                // Only a user turning the switch on selects Natural. Turning it off leaves the
                // current template.
                if (compoundButton.isPressed() && isChecked) {
                    portalTemplateFragment.selectTemplate(EzmUtils.PortalTemplate.Natural);
                }
                return;

            case 3:
                SSIDDetailActivity ssidDetailActivity = (SSIDDetailActivity) this.target;
                if (compoundButton.isPressed()) {
                    SsidDetails ssidDetails = ssidDetailActivity.getViewModel().ssidDetailsLiveData.getValue();
                    if (ssidDetails != null) {
                        // is_hidden is written on the LiveData's current object in place, without
                        // setValue, so observers are not notified.
                        ssidDetails.is_hidden = isChecked;
                    }
                    // markUpdated runs on every press, even when no details are loaded.
                    ssidDetailActivity.markUpdated();
                }
                return;

            case 4:
                SSIDDetailPortalTemplateActivity portalTemplateActivity =
                        (SSIDDetailPortalTemplateActivity) this.target;
                if (compoundButton.isPressed() && isChecked) {
                    // As in case 2, only a pressed switch turning on selects a template, here
                    // Classic.
                    portalTemplateActivity.selectTemplate(EzmUtils.PortalTemplate.Classic);
                }
                return;

            case 5:
                TrafficShapingFragment trafficShapingFragment =
                        (TrafficShapingFragment) this.target;
                int i = TrafficShapingFragment.ZERO;
                // Enabled states refresh on every change, including changes from code. Only the
                // dirty flag requires a press.
                trafficShapingFragment.updateEnabledStates();
                if (trafficShapingFragment.listener != null && compoundButton.isPressed()) {
                    trafficShapingFragment.listener.setDirty(true);
                    return;
                }
                return;

            case 6:
                WirelessSettingsFragment wirelessSettingsFragment =
                        (WirelessSettingsFragment) this.target;
                if(wirelessSettingsFragment.listener != null && compoundButton.isPressed()) {
                    wirelessSettingsFragment.listener.setDirty(true);
                    // The flag is written only when a listener exists, and pendingSsidDetails must
                    // then be non-null.
                    wirelessSettingsFragment.pendingSsidDetails.is_mdns_forward = isChecked;
                    return;
                }
                return;
            case 7:
                SiteToSiteVpnFragment siteToSiteVpnFragment = (SiteToSiteVpnFragment) this.target;
                if (compoundButton.isPressed()) {
                    SiteToSiteViewModel siteToSiteViewModel = siteToSiteVpnFragment.getViewModel();
                    // Prefer the edited config; fall back to the saved one
                    GatewaySiteToSiteVpnConfig config = (siteToSiteViewModel.editedConfig.getValue() == null
                            ? siteToSiteViewModel.savedConfig : siteToSiteViewModel.editedConfig).getValue();
                    if (config != null) {
                        // With no edit pending, the saved config object itself is enabled or
                        // disabled. It then becomes the edited value, so both LiveData hold the
                        // same object.
                        config.setEnable(isChecked);
                    }
                    siteToSiteViewModel.editedConfig.setValue(config);
                    // The VPN views follow isChecked even when no config was found to update.
                    siteToSiteVpnFragment.updateVpnViews(isChecked);
                }
                return;
            case 8:
                LLDPSettingActivity lldpSettingActivity = (LLDPSettingActivity) this.target;
                // Runs on every change. For example, editable true and isChecked false disables
                // swLldp.
                lldpSettingActivity.swLldp.setEnabled(lldpSettingActivity.editable && isChecked);
                if (compoundButton.isPressed()) {
                    lldpSettingActivity.deviceLldp.is_override = isChecked;
                    lldpSettingActivity.refreshViews();
                    // The modified flag ensures the save button is made visible only on the first
                    // change.
                    if (!lldpSettingActivity.modified) {
                        lldpSettingActivity.modified = true;
                        lldpSettingActivity.tvSave.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 9:
                VoiceVlanSettingActivity voiceVlanSettingActivity = (VoiceVlanSettingActivity) this.target;
                // Runs on every change, like case 8, and enables enableSwitch only when editable
                // and checked.
                voiceVlanSettingActivity.enableSwitch.setEnabled(voiceVlanSettingActivity.editable && isChecked);
                if (compoundButton.isPressed()) {
                    voiceVlanSettingActivity.deviceVoiceVlan.is_override = isChecked;
                    voiceVlanSettingActivity.updateEnabledState();
                    // Every press shows the save button, with no modified flag guarding it.
                    voiceVlanSettingActivity.showSaveButton();
                }
                return;
            default:
                UserProfileEditor.ProfileHost profileHost = (UserProfileEditor.ProfileHost) this.target;
                if (compoundButton.isPressed()) {
                    UserProfileActivity userProfileActivity = (UserProfileActivity) profileHost;
                    EzmAsyncTask task = userProfileActivity.profileTask;
                    // Start a new update only when no other one is running
                    if (task == null || task.isFinished() || userProfileActivity.profileTask.isCanceled()) {
                        // The task is stored before loading is shown, so a second press while it
                        // runs hits the guard above.
                        userProfileActivity.profileTask = new NotificationTask(userProfileActivity,
                                UserProfileActivity.handler, new NotificationListener(userProfileActivity, isChecked), isChecked);
                        userProfileActivity.profileController.setLoading(true);
                    }
                }
                return;
        }
    }

    /**
     * kind must match the type of target as described above.
     */
    public SettingToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
