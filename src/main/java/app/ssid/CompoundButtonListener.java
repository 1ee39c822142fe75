/*
 * Handles checked-state changes from compound buttons on many settings screens (SSID details,
 * captive portal, bandwidth, addressing, RADIUS, security, traffic shaping, PoE, ports, voice
 * VLAN, local proxy, access control, gateway VLAN) through one listener class. Each instance picks
 * a branch by classId and casts target to the screen or view holder that branch serves. Most
 * branches check isPressed() so that only user taps write to models, mark data dirty or reveal
 * save buttons, while changes made from code only refresh views. Model writes go straight into
 * objects held by the target, such as SsidDetails in a view model or a port config in a dialog,
 * after which the target is asked to refresh or offer saving.
 */
package app.ssid;

import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.binding.FragmentSsidDetailBinding;
import app.listeners2.VoiceVlanDeferredAction;
import app.ui.adapter.AccessControlAdapter;
import app.ui.adapter.PortDetailAdapter;
import app.dialogs.GatewayVlanDetailDialog;
import app.tensor.ActionDispatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailNetworkAddressingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.NwDashboard.SsidListFragment;
import com.lorsara.telrotra.NwDashboard.block.ClientAccessControlActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.regex.Pattern;

import my.util.EzmUtils;

/**
 * classId is fixed at construction, so a given instance always runs the same branch; ids 0 to 16
 * have their own cases and any other value falls to the gateway VLAN branch.
 */
public final class CompoundButtonListener implements CompoundButton.OnCheckedChangeListener {
    public final int classId;
    /**
     * Cast in each branch to the type that branch needs; a target of any other type throws
     * ClassCastException at that cast.
     */
    public final Object target;

    public CompoundButtonListener(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Runs after the button's state has changed, both for user taps and for setChecked calls from
     * code; isPressed() is what tells the two apart in the branches below.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Shared by the branches: security is filled only in case 3, and visibility starts as GONE
        // and is raised to VISIBLE by case 0 when checked.
        SsidDetails.Security security = null;
        int visibility = View.GONE;
        switch (this.classId) {
            // The redirect-track flag is stored inverted: checking sets
            // enable_redirect_client_track to false and shows redirectLayout, unchecking sets it
            // true and hides the layout.
            case 0:
                SsidDetailFragment ssidDetailFragment = (SsidDetailFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ssidDetailFragment, "this$0");
                SsidDetails ssidDetails = ssidDetailFragment.getViewModel().ssidDetailsLiveData.getValue();
                SsidDetails.CaptivePortal captivePortal = null;
                // With no details loaded or no captive portal object, the model write is skipped
                // but the layout and submit state are still updated.
                if (ssidDetails != null) {
                    captivePortal = ssidDetails.captive_portal;
                }
                if (captivePortal != null) {
                    captivePortal.enable_redirect_client_track = !isChecked;
                }
                FragmentSsidDetailBinding fragmentSsidDetailBinding = ssidDetailFragment.binding;
                // A null binding means the view does not exist yet; the call throws
                // UninitializedPropertyAccessException instead of going on.
                if (fragmentSsidDetailBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (isChecked) {
                    visibility = View.VISIBLE;
                }
                fragmentSsidDetailBinding.redirectLayout.setVisibility(visibility);
                // Called last, once both the model and the layout reflect the new state.
                ssidDetailFragment.updateSubmitState();
                return;
            // The dirty flag takes the switch's own state, so a user turning it off passes false;
            // changes from code are ignored.
            case 1:
                CaptivePortalFragment captivePortalFragment = (CaptivePortalFragment) this.target;
                Pattern ipv4Pattern = CaptivePortalFragment.IPV4_PATTERN;
                captivePortalFragment.getClass();
                if (compoundButton.isPressed()) {
                    SsidDetailPresenter ssidDetailPresenter = captivePortalFragment.callback;
                    if (ssidDetailPresenter != null) {
                        ssidDetailPresenter.setDirty(captivePortalFragment.captivePortalSwitch.isChecked());
                        return;
                    }
                    return;
                }
                return;
            // Only a user check selects the Classic template; unchecking, and any change from
            // code, leaves the selection as it is.
            case 2:
                PortalTemplateFragment portalTemplateFragment = (PortalTemplateFragment) this.target;
                int templateDefaultIndex = PortalTemplateFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portalTemplateFragment, "this$0");
                if (compoundButton.isPressed()) {
                    if (isChecked) {
                        EzmUtils.PortalTemplate portalTemplate = EzmUtils.PortalTemplate.Classic;
                        portalTemplateFragment.selectTemplate(portalTemplate);
                        return;
                    }
                    return;
                }
                return;
            // Any user toggle, on or off, sets the loaded security's auth_type to "disabled" and
            // then marks the activity updated; with no details or no security loaded, only
            // markUpdated runs.
            case 3:
                SSIDDetailActivity sSIDDetailActivity = (SSIDDetailActivity) this.target;
                int activityDefaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sSIDDetailActivity, "this$0");
                if (compoundButton.isPressed()) {
                    SsidDetailViewModel viewModel = sSIDDetailActivity.getViewModel();
                    int listDefaultFlag = SsidListFragment.DEFAULT_FLAG;
                    SsidDetails currentDetails = viewModel.ssidDetailsLiveData.getValue();
                    if (currentDetails != null) {
                        security = currentDetails.security;
                    }
                    if (security != null) {
                        security.auth_type = "disabled";
                    }
                    sSIDDetailActivity.markUpdated();
                    return;
                }
                return;
            // Refreshes views on every change, including changes made from code.
            case 4:
                SSIDDetailBandwidthLimitActivity sSIDDetailBandwidthLimitActivity = (SSIDDetailBandwidthLimitActivity) this.target;
                int bandwidthDefaultFlag = SSIDDetailBandwidthLimitActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sSIDDetailBandwidthLimitActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                sSIDDetailBandwidthLimitActivity.updateViews();
                return;
            // The custom DNS flag is written to settings before the views are updated, and this
            // also happens for changes made from code.
            case 5:
                SSIDDetailNetworkAddressingActivity sSIDDetailNetworkAddressingActivity = (SSIDDetailNetworkAddressingActivity) this.target;
                Pattern addressingIpPattern = SSIDDetailNetworkAddressingActivity.IP_PATTERN;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sSIDDetailNetworkAddressingActivity, "this$0");
                sSIDDetailNetworkAddressingActivity.settings.clientCustomDnsServer.is_enable = isChecked;
                sSIDDetailNetworkAddressingActivity.updateCustomDnsViews(isChecked);
                return;
            case 6:
                SSIDDetailPortalTemplateActivity sSIDDetailPortalTemplateActivity = (SSIDDetailPortalTemplateActivity) this.target;
                int portalDefaultIndex = SSIDDetailPortalTemplateActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sSIDDetailPortalTemplateActivity, "this$0");
                sSIDDetailPortalTemplateActivity.updatePreview();
                return;
            // Passes the new state to the advanced views no matter who made the change.
            case 7:
                SSIDDetailRadiusAdvancedSettingActivity sSIDDetailRadiusAdvancedSettingActivity = (SSIDDetailRadiusAdvancedSettingActivity) this.target;
                Pattern radiusIpPattern = SSIDDetailRadiusAdvancedSettingActivity.IP_PATTERN;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sSIDDetailRadiusAdvancedSettingActivity, "this$0");
                sSIDDetailRadiusAdvancedSettingActivity.updateAdvancedViews(isChecked);
                return;
            // The first half runs for every change and rebuilds the layout: it hides all six
            // detail layouts, detaches passwordContainer, then shows the checked option's layouts
            // and puts the container back into radioGroup at a child index fixed for that option.
            case 8:
                SecurityDialog securityDialog = (SecurityDialog) this.target;
                if (isChecked) {
                    securityDialog.openRegularLayout.setVisibility(View.GONE);
                    securityDialog.open6gLayout.setVisibility(View.GONE);
                    securityDialog.wpa2RegularLayout.setVisibility(View.GONE);
                    securityDialog.wpa2_6gLayout.setVisibility(View.GONE);
                    securityDialog.wpa3Layout.setVisibility(View.GONE);
                    securityDialog.mixedLayout.setVisibility(View.GONE);
                    // A View can have only one parent, so the container is removed before addView;
                    // adding it while still attached would throw IllegalStateException.
                    if (securityDialog.passwordContainer.getParent() != null) {
                        ((LinearLayout) securityDialog.passwordContainer.getParent()).removeView(securityDialog.passwordContainer);
                    }
                    // Example: checking rb_wpa2 with show6gOptions true shows wpa2RegularLayout
                    // and wpa2_6gLayout and inserts the password fields at index 3. rb_open and
                    // rb_owe insert no container, so no password fields appear for them.
                    switch (compoundButton.getId()) {
                        case R.id.rb_mixed:
                            securityDialog.mixedLayout.setVisibility(View.VISIBLE);
                            securityDialog.radioGroup.addView(securityDialog.passwordContainer, 5);
                            break;
                        case R.id.rb_open:
                            securityDialog.openRegularLayout.setVisibility(View.VISIBLE);
                            if (securityDialog.show6gOptions) {
                                securityDialog.open6gLayout.setVisibility(View.VISIBLE);
                                break;
                            }
                            break;
                        case R.id.rb_wpa2:
                            securityDialog.wpa2RegularLayout.setVisibility(View.VISIBLE);
                            if (securityDialog.show6gOptions) {
                                securityDialog.wpa2_6gLayout.setVisibility(View.VISIBLE);
                            }
                            securityDialog.radioGroup.addView(securityDialog.passwordContainer, 3);
                            break;
                        case R.id.rb_wpa3:
                            securityDialog.wpa3Layout.setVisibility(View.VISIBLE);
                            securityDialog.radioGroup.addView(securityDialog.passwordContainer, 4);
                            break;
                    }
                } else {
                    securityDialog.getClass();
                }
                // The second half runs only for a user tap. The radios in allRadios are kept
                // exclusive by hand: the first other checked radio is cleared, and if it uses this
                // same listener its callback sees isChecked false and no press, so it returns
                // without work.
                if (compoundButton.isPressed()) {
                    for (RadioButton radioButton : securityDialog.allRadios) {
                        if (radioButton.isChecked() && radioButton.getId() != compoundButton.getId()) {
                            radioButton.setChecked(false);
                            // Stops at the first match and relies on at most one other radio being
                            // checked.
                            break;
                        }
                    }
                    // A tap that unchecks leaves the change button as it was.
                    if (isChecked) {
                        // Open and OWE have no password, so only the security type decides
                        boolean needsPassword = true;
                        switch (compoundButton.getId()) {
                            case R.id.rb_mixed:
                                securityDialog.selectedSecurityType = "WPA3/WPA2-PSK mixed";
                                break;
                            case R.id.rb_open:
                                securityDialog.selectedSecurityType = "Open";
                                needsPassword = false;
                                break;
                            case R.id.rb_owe:
                                securityDialog.selectedSecurityType = "OWE";
                                needsPassword = false;
                                break;
                            case R.id.rb_wpa2:
                                securityDialog.selectedSecurityType = "WPA2-PSK";
                                break;
                            case R.id.rb_wpa3:
                                securityDialog.selectedSecurityType = "WPA3-PSK(SAE) - WPA3 only";
                                break;
                        }
                        // Example: with a stored type of "WPA2-PSK", tapping rb_wpa2 with the
                        // password text unchanged makes both comparisons true, so
                        // updateChangeButton(false) is called; tapping rb_open makes equals false
                        // and passes true.
                        boolean equals = securityDialog.securityType.equals(securityDialog.selectedSecurityType);
                        if (needsPassword) {
                            boolean passwordEquals = securityDialog.password.equals(securityDialog.passwordField.getEditableText().toString());
                            securityDialog.updateChangeButton(!(equals && passwordEquals));
                            return;
                        }
                        securityDialog.updateChangeButton(!equals);
                    }
                    return;
                }
                return;
            // Enabled states update for every change; the parent is marked dirty only for a user
            // tap with a listener set.
            case 9:
                TrafficShapingFragment trafficShapingFragment = (TrafficShapingFragment) this.target;
                int trafficZero = TrafficShapingFragment.ZERO;
                trafficShapingFragment.updateEnabledStates();
                if (trafficShapingFragment.listener != null && compoundButton.isPressed()) {
                    trafficShapingFragment.listener.setDirty(true);
                    return;
                }
                return;
            // Both the dirty flag and the pending isBCMCSuppression write need a listener and a
            // user tap, so changes from code leave pendingSsidDetails untouched.
            case 10:
                WirelessSettingsFragment wirelessSettingsFragment = (WirelessSettingsFragment) this.target;
                if (wirelessSettingsFragment.listener != null && compoundButton.isPressed()) {
                    wirelessSettingsFragment.listener.setDirty(true);
                    wirelessSettingsFragment.pendingSsidDetails.isBCMCSuppression = isChecked;
                    return;
                }
                return;
            // Schedule views follow every change; onSettingChanged fires only for a user tap.
            case 11:
                PoESchedulingSettingActivity poESchedulingSettingActivity = (PoESchedulingSettingActivity) this.target;
                int poeDefaultFlag = PoESchedulingSettingActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poESchedulingSettingActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                poESchedulingSettingActivity.updateScheduleViews(isChecked);
                if (compoundButton.isPressed()) {
                    poESchedulingSettingActivity.onSettingChanged();
                    return;
                }
                return;
            case 12:
                PortEditDialog portEditDialog = (PortEditDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portEditDialog, "this$0");
                if (compoundButton.isPressed()) {
                    // A port with no PoE config first gets an empty one so the flag has somewhere
                    // to be stored; the save button is then shown.
                    if (portEditDialog.portConfig.poe == null) {
                        portEditDialog.portConfig.poe = new NetworkDeviceSwitch.ConfigPortPoe();
                    }
                    portEditDialog.portConfig.poe.is_enable = isChecked;
                    portEditDialog.binding.saveButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 13:
                VoiceVlanSettingActivity voiceVlanSettingActivity = (VoiceVlanSettingActivity) this.target;
                int voiceVlanDefaultFlag = VoiceVlanSettingActivity.DEFAULT_FLAG;
                // Runs before the press check, so changes from code also refresh the enabled
                // state.
                voiceVlanSettingActivity.updateEnabledState();
                if (compoundButton.isPressed()) {
                    // The toggle is accepted only when the VLAN id text is one of vlanOptions:
                    // isEnable is then written, the state refreshed again and saving offered.
                    if (voiceVlanSettingActivity.vlanOptions.contains(voiceVlanSettingActivity.vlanIdText.getText().toString())) {
                        voiceVlanSettingActivity.deviceVoiceVlan.isEnable = isChecked;
                        voiceVlanSettingActivity.updateEnabledState();
                        voiceVlanSettingActivity.showSaveButton();
                        return;
                    } else if (isChecked) {
                        new Handler().postDelayed(new VoiceVlanDeferredAction(voiceVlanSettingActivity, 0), 50L);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                LocalWebProxySettingActivity localWebProxySettingActivity = (LocalWebProxySettingActivity) this.target;
                Handler handler = LocalWebProxySettingActivity.mainHandler;
                localWebProxySettingActivity.getClass();
                if (compoundButton.isPressed()) {
                    // Save is enabled whether the switch goes on or off. The fields follow the switch.
                    localWebProxySettingActivity.setSaveEnabled(true);
                    localWebProxySettingActivity.setFieldsEnabled(isChecked);
                    // Turning on revalidates the newly enabled input; turning off drops focus from
                    // both edit fields and hides the keyboard.
                    if (isChecked) {
                        localWebProxySettingActivity.validateInput();
                        return;
                    }
                    localWebProxySettingActivity.portEdit.clearFocus();
                    localWebProxySettingActivity.addressEdit.clearFocus();
                    EzmUtils.hideKeyboard(localWebProxySettingActivity, localWebProxySettingActivity.addressEdit);
                    return;
                }
                return;
            case 15:
                AccessControlAdapter.AccessViewHolder accessViewHolder = (AccessControlAdapter.AccessViewHolder) this.target;
                int typeItem = AccessControlAdapter.AccessViewHolder.TYPE_ITEM;
                accessViewHolder.getClass();
                if (compoundButton.isPressed()) {
                    // The SSID id comes from adapter.ssidList at this holder's absolute position;
                    // its entry in accessStatusMap becomes BLOCK when checked and NONE when
                    // unchecked, overwriting any earlier mode.
                    String ssidId = ((SsidDetails) accessViewHolder.adapter.ssidList.get(accessViewHolder.getAbsoluteAdapterPosition())).id;
                    if (isChecked) {
                        accessViewHolder.adapter.accessStatusMap.put(ssidId, ClientAccessControlActivity.AccessMode.BLOCK);
                    } else {
                        accessViewHolder.adapter.accessStatusMap.put(ssidId, ClientAccessControlActivity.AccessMode.NONE);
                    }
                    // The activity is then reached through the adapter's listener, which must be
                    // an ActionDispatcher whose target is the ClientAccessControlActivity, or a
                    // cast throws ClassCastException.
                    int accessDefaultFlag = ClientAccessControlActivity.DEFAULT_FLAG;
                    ((ClientAccessControlActivity) ((ActionDispatcher) accessViewHolder.adapter.listener).target).binding.saveButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 16:
                PortDetailAdapter.PortViewHolder portViewHolder = (PortDetailAdapter.PortViewHolder) this.target;
                int flagNone = PortDetailAdapter.PortViewHolder.FLAG_NONE;
                portViewHolder.getClass();
                // Selection is tracked by adapter position in selectedPorts; the header shows the
                // count and is hidden once selectedPorts is empty.
                if (compoundButton.isPressed()) {
                    PortDetailAdapter portDetailAdapter = portViewHolder.adapter;
                    if (isChecked) {
                        portDetailAdapter.selectedPorts.add(portViewHolder.getAdapterPosition());
                    } else {
                        portDetailAdapter.selectedPorts.remove(portViewHolder.getAdapterPosition());
                    }
                    PortDetailAdapter.PortActionListener portActionListener = portDetailAdapter.listener;
                    int size = portDetailAdapter.selectedPorts.size();
                    // The adapter's listener must be a PortDetailActivity, or this cast throws.
                    PortDetailActivity portDetailActivity = (PortDetailActivity) portActionListener;
                    if (size > 0) {
                        // Example: with 3 ports selected, PortSelectHeaderTitle is formatted with
                        // 3 and selectLayout is shown; removing the last one gives size 0 and
                        // hides it.
                        portDetailActivity.numberText.setText(String.format(portDetailActivity.getString(R.string.PortSelectHeaderTitle), Integer.valueOf(size)));
                        portDetailActivity.selectLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    portDetailActivity.selectLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            // Any classId outside 0 to 16 ends up here. A user tap stores the DHCP flag on the
            // config, and the CIDR field is enabled only when validate() returns an empty result.
            default:
                GatewayVlanDetailDialog gatewayVlanDetailDialog = (GatewayVlanDetailDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gatewayVlanDetailDialog, "this$0");
                if (compoundButton.isPressed()) {
                    gatewayVlanDetailDialog.config.setDhcp(isChecked);
                    gatewayVlanDetailDialog.setCidrEnabled(gatewayVlanDetailDialog.validate().length() != 0 ? false : true);
                    return;
                }
                return;
        }
    }
}
