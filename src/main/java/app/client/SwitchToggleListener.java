/*
 * One CompoundButton listener serves eleven different switches, with kind choosing the branch and
 * fixing the type that target is cast to. Most branches change their model only when the button
 * isPressed, so values set from code while binding views are not treated as edits. Branches 2 and
 * 3 run on any change and start an image pick or strip an embedded logo. Several branches
 * recompute a dependent switch's enabled state on every change before the pressed check.
 */
package app.client;

import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.IGMPSnoopingSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.JumboFramesSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.SpanningTreeSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import app.binding.PortalTemplateBinding2;
import app.binding.RadioSettingBinding2;
import app.dialogs.VirtualServerAddDialog;

import kotlin.jvm.internal.Intrinsics;

import my.util.RadioSettingHandler;

public final class SwitchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final
    int kind;
    /**
     * Cast on each change, so a mismatched kind and target throws ClassCastException only when the
     * switch toggles.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                DashboardDeviceDetailActivity_RadioSetting radioSetting =
                        (DashboardDeviceDetailActivity_RadioSetting) this.target;
                // Only a user press changes the radio override.
                if (compoundButton.isPressed()) {
                    RadioSettingHandler radioSettingHandler = radioSetting.mRadioSettingHandler;
                    if (radioSettingHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                        throw null;
                    }
                    radioSettingHandler.setOverrideRadio5(isChecked);
                    radioSetting.bindRadioValues();
                    // The rebind comes before the view-state update, so enabled states use the new
                    // override.
                    radioSetting.updateViewStates();
                    RadioSettingBinding2 radioSettingBinding = radioSetting.binding;
                    if (radioSettingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    radioSettingBinding.saveButton.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                SsidSettingActivity ssidSettingActivity = (SsidSettingActivity) this.target;
                // Runs on every change. The SSID switch is enabled only when the screen is not
                // read-only and this switch is checked.
                ssidSettingActivity.ssidSwitch.setEnabled(!ssidSettingActivity.readOnly && isChecked);
                if (compoundButton.isPressed()) {
                    ssidSettingActivity.saveText.setVisibility(View.VISIBLE);
                    ssidSettingActivity.ssidStatus.is_override = isChecked;
                    NetworkDeviceAp.SsidStatus status = ssidSettingActivity.ssidStatus;
                    // Missing is_enable and is_hidden values are filled from the current switch
                    // positions, so an override starts from what the screen shows. Values already
                    // set are kept.
                    if (status.is_enable == null) {
                        status.is_enable = ssidSettingActivity.ssidSwitch.isChecked();
                    }
                    NetworkDeviceAp.SsidStatus hiddenStatus = ssidSettingActivity.ssidStatus;
                    if (hiddenStatus.is_hidden == null) {
                        hiddenStatus.is_hidden = ssidSettingActivity.hideSwitch.isChecked();
                    }
                    // Switches and alpha are refreshed after the status is complete.
                    ssidSettingActivity.refreshSwitches();
                    ssidSettingActivity.updateViewAlpha();
                }
                return;
            case 2:
                SplashSettingActivity splashSettingActivity = (SplashSettingActivity) this.target;
                // There is no isPressed check, so turning the switch on from code also clicks
                // changeImageText.
                if (isChecked) {
                    splashSettingActivity.imageLayout.setVisibility(View.VISIBLE);
                    splashSettingActivity.changeImageText.callOnClick();
                } else {
                    splashSettingActivity.logoImage.setImageDrawable(null);
                    String imageKey = splashSettingActivity.imageName;
                    // The stored image name and the current page go to embedLogoBase64, and the
                    // returned HTML replaces pageHtml before the preview is redrawn.
                    splashSettingActivity.pageHtml = splashSettingActivity.templatePresenter
                            .embedLogoBase64(splashSettingActivity.pageHtml, imageKey);
                    splashSettingActivity.showPreview(splashSettingActivity.pageHtml);
                    splashSettingActivity.imageLayout.setVisibility(View.GONE);
                }
                return;
            case 3:
                PortalTemplateFragment portalTemplateFragment = (PortalTemplateFragment) this.target;
                // Like case 2, this runs on any change and clicks uploadButton when the switch
                // turns on.
                if (isChecked) {
                    PortalTemplateBinding2 portalBinding = portalTemplateFragment.binding;
                    if (portalBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    portalBinding.imageContainer.setVisibility(View.VISIBLE);
                    PortalTemplateBinding2 uploadBinding = portalTemplateFragment.binding;
                    if (uploadBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    uploadBinding.uploadButton.callOnClick();
                } else {
                    PortalTemplateBinding2 portalBinding = portalTemplateFragment.binding;
                    if (portalBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    portalBinding.imagePreview.setImageDrawable(null);
                    String imageKey = portalTemplateFragment.logoData;
                    // When html is null, the page is neither rewritten nor reloaded, but the
                    // preview image and container are still cleared.
                    if (portalTemplateFragment.html != null) {
                        portalTemplateFragment.html = portalTemplateFragment.getNetworkHelper()
                                .embedLogoBase64(portalTemplateFragment.html, imageKey);
                        portalTemplateFragment.loadWebView(portalTemplateFragment.html);
                    }
                    PortalTemplateBinding2 containerBinding = portalTemplateFragment.binding;
                    if (containerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    containerBinding.imageContainer.setVisibility(View.GONE);
                }
                return;
            case 4:
                NetworkSwitchSettingActivity networkSwitchSettingActivity = (NetworkSwitchSettingActivity) this.target;
                // The view state refreshes on every change, and only a press touches the VLAN
                // model.
                networkSwitchSettingActivity.updateViewState();
                if (compoundButton.isPressed()) {
                    // If the voice VLAN id text is in pendingList, the enable flag is stored and
                    // the apply layout shown. Otherwise, only turning the switch on posts a
                    // runnable, and turning it off does nothing more.
                    if (networkSwitchSettingActivity.pendingList
                            .contains(networkSwitchSettingActivity.voiceVlanIdText.getText().toString())) {
                        networkSwitchSettingActivity.applyLayout.setVisibility(View.VISIBLE);
                        networkSwitchSettingActivity.switchSetting.vlan.voiceVLAN.isEnable = isChecked;
                    } else if (isChecked) {
                        // new Handler() binds to the calling thread's Looper, and the
                        // UiTaskRunnable built with 20 and the activity runs 50 ms later.
                        new Handler().postDelayed(new androidx.activity.UiTaskRunnable(20, networkSwitchSettingActivity), 50L);
                    }
                }
                return;
            case 5:
                IGMPSnoopingSettingActivity igmpSnoopingSettingActivity = (IGMPSnoopingSettingActivity) this.target;
                if (compoundButton.isPressed()) {
                    igmpSnoopingSettingActivity.deviceIgmp.isEnable = isChecked;
                    // The views are refreshed from the updated model before the screen is marked
                    // modified.
                    igmpSnoopingSettingActivity.refreshViews();
                    igmpSnoopingSettingActivity.markModified();
                }
                return;
            case 6:
                JumboFramesSettingActivity jumboFramesSettingActivity = (JumboFramesSettingActivity) this.target;
                if (compoundButton.isPressed()) {
                    jumboFramesSettingActivity.deviceJumbo.isEnable = isChecked;
                    jumboFramesSettingActivity.refreshViews();
                    // MTU is validated only when the override box is checked and jumbo frames are
                    // turning on. For example, isChecked false skips validateMtu.
                    if (jumboFramesSettingActivity.cbOverride.isChecked() && isChecked) {
                        jumboFramesSettingActivity.validateMtu();
                    }
                    // Once set on the first press, modified stays true.
                    if (!jumboFramesSettingActivity.modified) {
                        jumboFramesSettingActivity.modified = true;
                    }
                }
                return;
            case 7:
                PortEditDialog portEditDialog = (PortEditDialog) this.target;
                if (compoundButton.isPressed()) {
                    // The port's enable flag and the dialog's save button change only on a press.
                    portEditDialog.portConfig.is_enable = isChecked;
                    portEditDialog.binding.saveButton.setVisibility(View.VISIBLE);
                }
                return;
            case 8:
                QoSSettingActivity qosSettingActivity = (QoSSettingActivity) this.target;
                // Runs on every change and enables qosSwitch only when the screen is editable and
                // this switch is checked.
                qosSettingActivity.qosSwitch.setEnabled(qosSettingActivity.editable && isChecked);
                if (compoundButton.isPressed()) {
                    qosSettingActivity.deviceQos.is_override = isChecked;
                    qosSettingActivity.updateViewStates();
                    qosSettingActivity.markChanged();
                }
                return;
            case 9:
                SpanningTreeSettingActivity spanningTreeSettingActivity = (SpanningTreeSettingActivity) this.target;
                // Follows the same rule as case 8, applied to stpSwitch, before the override is
                // stored on a press.
                spanningTreeSettingActivity.stpSwitch.setEnabled(spanningTreeSettingActivity.editable && isChecked);
                if (compoundButton.isPressed()) {
                    spanningTreeSettingActivity.deviceTree.is_override = isChecked;
                    // The settings are reloaded after is_override changes so the views match the
                    // new override.
                    spanningTreeSettingActivity.loadSettings();
                    spanningTreeSettingActivity.markChanged();
                }
                return;
            default:
                VirtualServerAddDialog virtualServerAddDialog = (VirtualServerAddDialog) this.target;
                if (compoundButton.isPressed()) {
                    // The model, the views and the save state all follow isChecked, in that order.
                    virtualServerAddDialog.config.setEnable(isChecked);
                    virtualServerAddDialog.setFieldsEnabled(isChecked);
                    virtualServerAddDialog.validateInput();
                }
                return;
        }
    }

    /**
     * kind must match the type of target.
     */
    public SwitchToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
