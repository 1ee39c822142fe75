/*
 * Handles checked-change events for seventeen settings screens, chosen by caseId (0 to 15 plus a
 * default), with the screen or binding object in owner. Many cases refresh views on every change
 * but write the new value into model data and mark the screen changed only when
 * compoundButton.isPressed(). A setChecked call made while binding views therefore updates the
 * look without dirtying unsaved state. Cases 0, 3, 6 and 10 act on every change, pressed or not.
 */
package app.telrotra.ui;

import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;
import app.binding.AdminUsersBinding2;
import app.binding.RadioSettingBinding2;
import app.net.ui.SmartCastAddDialog;
import app.ssid.SmartCastFragment;
import app.ui.adapter.SsidListAdapter;
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleAdapter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.IGMPSnoopingSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.JumboFramesSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.LLDPSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalVlanSettingActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import kotlin.jvm.internal.Intrinsics;
import my.util.EzmUtils;
import my.util.RadioSettingHandler;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The type of owner is fixed by caseId. Passing another type fails with ClassCastException on the
 * first toggle, not at construction.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseId;
    public final Object owner;

    public CheckedChangeListener(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // f and z2 are scratch values shared by the cases. Each case that reads them sets them
        // first or relies on these starting values of 1.0 and true.
        float f = 1.0f;
        boolean z2 = true;
        switch (this.caseId) {
            case 0:
                AdminUsersBinding2 binding = (AdminUsersBinding2) this.owner;
                int i = AdminUsersActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // A checked box gives alpha 0.5; an unchecked box keeps 1.0.
                if (isChecked) {
                    f = 0.5f;
                }
                binding.contentView.setAlpha(f);
                View view = binding.rowView;
                // The row stays usable only while the box is unchecked
                z2 = !isChecked;
                view.setEnabled(z2);
                binding.toggleView.setEnabled(z2);
                return;
            case 1:
                DashboardDeviceDetailActivity_RadioSetting radioActivity = (DashboardDeviceDetailActivity_RadioSetting) this.owner;
                Handler handler = DashboardDeviceDetailActivity_RadioSetting.mainHandler;
                Intrinsics.checkNotNullParameter(radioActivity, "this$0");
                Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                if (compoundButton.isPressed()) {
                    RadioSettingHandler radioSettingHandler = radioActivity.mRadioSettingHandler;
                    // A null handler or binding means the field was never assigned.
                    // throwUninitializedPropertyAccessException throws, so the throw null after it
                    // is never reached.
                    if (radioSettingHandler != null) {
                        // Order matters here: store the radio 5 flag, rebind the shown values from
                        // the handler, then update view states. radio5Layout is made visible
                        // whether the switch was turned on or off.
                        radioSettingHandler.setRadio5Enabled(isChecked);
                        radioActivity.bindRadioValues();
                        radioActivity.updateViewStates();
                        RadioSettingBinding2 radioSettingBinding2 = radioActivity.binding;
                        if (radioSettingBinding2 != null) {
                            radioSettingBinding2.radio5Layout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                    throw null;
                }
                return;
            case 2:
                SsidSettingActivity ssidSettingActivity = (SsidSettingActivity) this.owner;
                // hideSwitch is enabled only when the screen is not read-only, the override box is
                // checked and this switch is checked. For example, readOnly false, override
                // checked and isChecked false gives disabled.
                if (ssidSettingActivity.readOnly || !ssidSettingActivity.overrideCheckBox.isChecked() || !isChecked) {
                    z2 = false;
                }
                ssidSettingActivity.hideSwitch.setEnabled(z2);
                if (compoundButton.isPressed()) {
                    ssidSettingActivity.saveText.setVisibility(View.VISIBLE);
                    // A press shows the save text and writes the enable flag into ssidStatus
                    // before alpha is updated.
                    ssidSettingActivity.ssidStatus.is_enable = isChecked;
                    // After a press, hideSwitch follows isChecked alone and replaces the value set just
                    // above.
                    ssidSettingActivity.hideSwitch.setEnabled(isChecked);
                    ssidSettingActivity.updateViewAlpha();
                    return;
                }
                return;
            case 3:
                SsidDetailFragment detailFragment = (SsidDetailFragment) this.owner;
                int i2 = SsidDetailFragment.ZERO;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                // is_hidden is written on any change, pressed or not, and the live data is not
                // reposted. If no details are loaded yet, the change is dropped.
                SsidDetails value = detailFragment.getViewModel().ssidDetailsLiveData.getValue();
                if (value != null) {
                    value.is_hidden = isChecked;
                    return;
                }
                return;
            case 4:
                CaptivePortalFragment portalFragment = (CaptivePortalFragment) this.owner;
                Pattern pattern = CaptivePortalFragment.IPV4_PATTERN;
                // updateEnabledState runs on every change. The dirty flag and conflict check run
                // only for a press with a callback set.
                portalFragment.updateEnabledState();
                if (portalFragment.callback != null && compoundButton.isPressed()) {
                    portalFragment.callback.setDirty(true);
                    // The auth type is checked for a conflict only when the switch is turned on.
                    // The dialog is shown but the switch is left checked.
                    if (isChecked && portalFragment.isWpaEnterpriseConflict(portalFragment.ssidDetails.captive_portal.auth_type)) {
                        portalFragment.showErrorDialog("WPA2 Enterprise conflict with Contoso Authentication, Custom Radius, and Voucher Service.", null);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                SSIDDetailActivity ssidDetailActivity = (SSIDDetailActivity) this.owner;
                int i3 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ssidDetailActivity, "this$0");
                if (compoundButton.isPressed()) {
                    SsidDetailViewModel viewModel = ssidDetailActivity.getViewModel();
                    SsidDetails value2 = viewModel.ssidDetailsLiveData.getValue();
                    // With no details loaded the write is skipped, but the value is still reposted
                    // and the screen still marked updated.
                    if (value2 != null) {
                        value2.is_enable = isChecked;
                    }
                    // Re-post the same details so observers see the change
                    MutableLiveData liveData = viewModel.ssidDetailsLiveData;
                    liveData.postValue(liveData.getValue());
                    ssidDetailActivity.markUpdated();
                    return;
                }
                return;
            case 6:
                SSIDDetailBandwidthLimitActivity bandwidthActivity = (SSIDDetailBandwidthLimitActivity) this.owner;
                int i4 = SSIDDetailBandwidthLimitActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bandwidthActivity, "this$0");
                Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                // Views refresh on every change, with no check for a press.
                bandwidthActivity.updateViews();
                return;
            case 7:
                SSIDDetailPortalTemplateActivity templateActivity = (SSIDDetailPortalTemplateActivity) this.owner;
                int i5 = SSIDDetailPortalTemplateActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(templateActivity, "this$0");
                // Only pressing the box to checked selects the Natural template. Unchecking does
                // nothing.
                if (compoundButton.isPressed() && isChecked) {
                    templateActivity.selectTemplate(EzmUtils.PortalTemplate.Natural);
                    return;
                }
                return;
            case 8:
                ScheduleAdapter.ScheduleViewHolder holder = (ScheduleAdapter.ScheduleViewHolder) this.owner;
                // Nothing happens unless the adapter is enabled and the user pressed the box.
                if (holder.adapter.enabled && compoundButton.isPressed()) {
                    if (isChecked) {
                        // Checking the box means the whole day
                        SsidDetails.DailySchedule dailySchedule = (SsidDetails.DailySchedule) holder.adapter.schedules.get(holder.getAbsoluteAdapterPosition());
                        dailySchedule.start_time = "00:00";
                        dailySchedule.end_time = "24:00";
                        holder.startText.setText("00:00");
                        holder.endText.setText("24:00");
                        holder.adapter.listener.onScheduleChanged();
                    }
                    // onScheduleReset runs on both check and uncheck. When checked, it runs after
                    // onScheduleChanged.
                    holder.adapter.listener.onScheduleReset();
                    return;
                }
                return;
            case 9:
                ScheduleFragment scheduleFragment = (ScheduleFragment) this.owner;
                int i6 = ScheduleFragment.DEFAULT_FLAG;
                // The enabled state follows isChecked on every change. The listener is marked
                // dirty only on a press.
                scheduleFragment.updateEnabledState(isChecked);
                if (scheduleFragment.listener != null && compoundButton.isPressed()) {
                    scheduleFragment.listener.setDirty(true);
                    return;
                }
                return;
            case 10:
                SmartCastFragment smartCastFragment = (SmartCastFragment) this.owner;
                int i7 = SmartCastFragment.DEFAULT;
                Intrinsics.checkNotNullParameter(smartCastFragment, "this$0");
                // Reports enabled true only when checked and the adapter has at least one selected
                // item. Checked with an empty selection reports false; unchecked reports false
                // without reading the adapter.
                SmartCastAddDialog.OnEnabledListener enabledListener = smartCastFragment.statusListener;
                if (isChecked) {
                    SsidListAdapter ssidListAdapter = smartCastFragment.mAdapter;
                    if (ssidListAdapter != null) {
                        if (((ArrayList) ssidListAdapter.getSelectedItems()).isEmpty()) {
                            z2 = false;
                        }
                        enabledListener.onEnabledChanged(z2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                enabledListener.onEnabledChanged(false);
                return;
            case 11:
                NetworkSwitchSettingActivity switchActivity = (NetworkSwitchSettingActivity) this.owner;
                int i8 = NetworkSwitchSettingActivity.DEFAULT_VALUE;
                // updateViewState runs on every change. On a press the apply layout appears, and
                // the value goes to the field matching the switch that fired. Any other switch
                // sharing this listener only shows the apply layout.
                switchActivity.updateViewState();
                if (compoundButton.isPressed()) {
                    switchActivity.applyLayout.setVisibility(View.VISIBLE);
                    if (compoundButton.equals(switchActivity.spanningTreeSwitch)) {
                        switchActivity.switchSetting.spanningTree.isEnable = isChecked;
                        return;
                    } else if (compoundButton.equals(switchActivity.voiceVlanSwitch)) {
                        switchActivity.switchSetting.vlan.voiceVLAN.isEnable = isChecked;
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 12:
                IGMPSnoopingSettingActivity igmpActivity = (IGMPSnoopingSettingActivity) this.owner;
                // swIgmp is usable only when the screen is editable and the override box is
                // checked.
                igmpActivity.swIgmp.setEnabled(igmpActivity.editable && isChecked);
                if (compoundButton.isPressed()) {
                    // A press stores the override flag, refreshes views and marks the screen
                    // modified, in that order.
                    igmpActivity.deviceIgmp.is_override = isChecked;
                    igmpActivity.refreshViews();
                    igmpActivity.markModified();
                    return;
                }
                return;
            case 13:
                JumboFramesSettingActivity jumboActivity = (JumboFramesSettingActivity) this.owner;
                // Same gating as the IGMP case. On a press the MTU is validated after the refresh,
                // and the modified flag is set only once.
                jumboActivity.swJumbo.setEnabled(jumboActivity.editable && isChecked);
                if (compoundButton.isPressed()) {
                    jumboActivity.deviceJumbo.is_override = isChecked;
                    jumboActivity.refreshViews();
                    jumboActivity.validateMtu();
                    if (!jumboActivity.modified) {
                        jumboActivity.modified = true;
                    }
                    return;
                }
                return;
            case 14:
                LLDPSettingActivity lldpActivity = (LLDPSettingActivity) this.owner;
                int i10 = LLDPSettingActivity.REQUEST_CODE;
                lldpActivity.getClass();
                if (compoundButton.isPressed()) {
                    lldpActivity.deviceLldp.isEnable = isChecked;
                    lldpActivity.refreshViews();
                    // tvSave is shown only on the first modification. Later presses skip it
                    // because modified stays true.
                    if (!lldpActivity.modified) {
                        lldpActivity.modified = true;
                        lldpActivity.tvSave.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                return;
            case 15:
                QoSSettingActivity qosActivity = (QoSSettingActivity) this.owner;
                int i11 = QoSSettingActivity.DEFAULT_VALUE;
                // updateViewStates runs before the write, and on a press again after isEnable is
                // stored, so the views show the new value.
                qosActivity.updateViewStates();
                if (compoundButton.isPressed()) {
                    qosActivity.deviceQos.isEnable = isChecked;
                    qosActivity.updateViewStates();
                    qosActivity.markChanged();
                    return;
                }
                return;
            default:
                LocalVlanSettingActivity vlanActivity = (LocalVlanSettingActivity) this.owner;
                int i12 = LocalVlanSettingActivity.DEFAULT_VALUE;
                vlanActivity.getClass();
                // A press always enables saving and shows the VLAN id field at full alpha. Checked
                // then validates the input; unchecked clears focus and hides the keyboard.
                if (compoundButton.isPressed()) {
                    vlanActivity.setSaveEnabled(true);
                    vlanActivity.vlanIdEdit.setEnabled(true);
                    vlanActivity.vlanIdEdit.setAlpha(1.0f);
                    vlanActivity.updateVlanViews();
                    if (isChecked) {
                        vlanActivity.validateInput();
                        return;
                    }
                    vlanActivity.vlanIdEdit.clearFocus();
                    EzmUtils.hideKeyboard(vlanActivity, vlanActivity.vlanIdEdit);
                    return;
                }
                return;
        }
    }
}
