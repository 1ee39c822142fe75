/*
 * Routes checked-state changes from many screens through one listener class. The constructor fixes
 * an integer kind and an owning object, and onCheckedChanged switches on kind, casts target to the
 * matching activity, fragment, view holder or dialog, and edits that owner's fields and views
 * directly. Most branches first test button.isPressed(), so only a change made by the user's touch
 * writes model fields or reveals a save control, while setChecked calls made while values are
 * loaded pass through without effect. Several branches pass the change on by posting to LiveData,
 * marking a presenter dirty, or rebinding views. The kind and the target must be paired to match
 * at construction, because the cast only happens when the callback fires.
 */
package app.ssid2;

import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailWiFiScheduleActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;
import com.lorsara.telrotra.NwDashboard.switchdetail.ScheduleAdapter;
import com.lorsara.telrotra.NwDashboard.switchdetail.SpanningTreeSettingActivity;
import com.lorsara.util.ezmcloud.model.ClientVpnConfig;
import com.lorsara.util.ezmcloud.model.RadioInfo;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import app.ssid.SsidDetailPresenter;
import app.ssid.TrafficShapingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.gateway.events.ClientVpnViewModel;

import java.util.regex.Pattern;

import my.util.RadioSettingHandler;
import my.util.RadioSettingUtil;

import app.dialogs.DeleteAccountDialog;

import app.binding.FormViews;
import app.binding.PortalTemplateBinding;
import databinding.NetworkRadioBinding;
import app.binding.RadioSettingBinding2;

import app.dashboard.VlanDetailViewModel;

// Shared checked-change listener; kind selects which owner handles the change.
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; 0 through 15 have their own cases and any other
     * value falls to the dialog branch.
     */
    public final int kind;

    /**
     * The owner the chosen branch acts on; its runtime class must match what that kind's branch
     * casts to, or the callback throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched kind and target only fails when a
     * checked change arrives.
     */
    public CheckedChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Each case returns right after it is handled, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                // Chip's internal listener forwarding: library code, run by Material's Chip itself.
                return;
            case 1:
                DashboardDeviceDetailActivity_RadioSetting radioSettingActivity = (DashboardDeviceDetailActivity_RadioSetting) this.target;
                Handler handler = DashboardDeviceDetailActivity_RadioSetting.mainHandler;
                // checkNotNullParameter throws a NullPointerException if the captured owner or the
                // button is null, before any state is touched.
                Intrinsics.checkNotNullParameter(radioSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(button, "buttonView");
                // isPressed is true only while the user is touching the button, so setChecked
                // calls made while values are loaded are ignored here.
                if (button.isPressed()) {
                    RadioSettingHandler radioSettingHandler = radioSettingActivity.mRadioSettingHandler;
                    if (radioSettingHandler == null) {
                        // Throws UninitializedPropertyAccessException when the handler has not
                        // been assigned yet; the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                        throw null;
                    }
                    // The flag goes into the handler first, so bindRadioValues and
                    // updateViewStates read the updated value before the save control is shown.
                    radioSettingHandler.setRadio6Enabled(isChecked);
                    radioSettingActivity.bindRadioValues();
                    radioSettingActivity.updateViewStates();
                    RadioSettingBinding2 binding2 = radioSettingActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Showing saveText marks that there are unsaved edits; this listener never
                    // hides it again.
                    binding2.saveText.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                SsidSettingActivity ssidSettingActivity = (SsidSettingActivity) this.target;
                int defaultFlag = SsidSettingActivity.DEFAULT_FLAG;
                // getClass() dereferences the owner, so a null target fails here with a
                // NullPointerException.
                ssidSettingActivity.getClass();
                if (button.isPressed()) {
                    ssidSettingActivity.saveText.setVisibility(View.VISIBLE);
                    // The flag is written into the activity's own ssidStatus object; nothing is
                    // sent anywhere from this listener.
                    ssidSettingActivity.ssidStatus.is_hidden = isChecked;
                    return;
                }
                return;
            case 3:
                DashboardVlanDetailActivity vlanDetailActivity = (DashboardVlanDetailActivity) this.target;
                int vlanDefault = DashboardVlanDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(vlanDetailActivity, "this$0");
                if (button.isPressed()) {
                    VlanDetailViewModel viewModel = vlanDetailActivity.getViewModel();
                    // pendingChange holds the new state, and posting TRUE to dirtyMutable tells
                    // observers there is an edit; postValue delivers on the main thread later, not
                    // at once.
                    viewModel.pendingChange = isChecked;
                    viewModel.dirtyMutable.postValue(Boolean.TRUE);
                    return;
                }
                return;
            case 4:
                CaptivePortalFragment captivePortalFragment = (CaptivePortalFragment) this.target;
                SsidDetailPresenter presenter = captivePortalFragment.callback;
                if (presenter != null) {
                    // Passes the switch's own state as the dirty flag, so the presenter gets true
                    // when the switch is on and false when off, with no isPressed check.
                    presenter.setDirty(captivePortalFragment.captivePortalSwitch.isChecked());
                    return;
                }
                return;
            case 5:
                SplashSettingActivity splashSettingActivity = (SplashSettingActivity) this.target;
                // Cancels any pending refreshTask before posting a new one, so a burst of toggles
                // collapses into a single run 1000 ms after the last change; without the removal
                // each toggle would run it once.
                splashSettingActivity.handler.removeCallbacks(splashSettingActivity.refreshTask);
                splashSettingActivity.handler.postDelayed(splashSettingActivity.refreshTask, 1000L);
                return;
            case 6:
                PortalTemplateFragment portalTemplateFragment = (PortalTemplateFragment) this.target;
                int portalDefault = PortalTemplateFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(portalTemplateFragment, "this$0");
                // Runs on every change, by the user or by code, since there is no isPressed guard.
                portalTemplateFragment.refreshPreview();
                return;
            case 7:
                SSIDDetailActivity ssidDetailActivity = (SSIDDetailActivity) this.target;
                int defaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ssidDetailActivity, "this$0");
                if (button.isPressed()) {
                    SsidDetails details = ssidDetailActivity.getViewModel().ssidDetailsLiveData.getValue();
                    // If the LiveData holds no details or no captive_portal, the model write is
                    // skipped but the row visibility and markUpdated still run.
                    SsidDetails.CaptivePortal captivePortal = details != null ? details.captive_portal : null;
                    if (captivePortal != null) {
                        // Stored inverted: checking the switch sets enable_redirect_client_track
                        // to false, and unchecking sets it to true.
                        captivePortal.enable_redirect_client_track = !isChecked;
                    }
                    FormViews formViews = ssidDetailActivity.binding;
                    if (formViews != null) {
                        // photoRow is shown when checked and removed from layout with GONE when
                        // not.
                        formViews.photoRow.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        ssidDetailActivity.markUpdated();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 8:
                SSIDDetailPortalTemplateActivity portalTemplateActivity = (SSIDDetailPortalTemplateActivity) this.target;
                int portalDefaultIndex = SSIDDetailPortalTemplateActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(portalTemplateActivity, "this$0");
                // Not gated on isPressed, so a setChecked(true) from code also opens the logo
                // picker through callOnClick.
                if (isChecked) {
                    PortalTemplateBinding portalTemplateBinding = portalTemplateActivity.binding;
                    if (portalTemplateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    portalTemplateBinding.logoContainer.setVisibility(View.VISIBLE);
                    PortalTemplateBinding portalTemplateBinding2 = portalTemplateActivity.binding;
                    if (portalTemplateBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // callOnClick runs the button's click listener directly, starting the same
                    // logo selection a tap would.
                    portalTemplateBinding2.selectLogoButton.callOnClick();
                    return;
                }
                PortalTemplateBinding portalTemplateBinding3 = portalTemplateActivity.binding;
                if (portalTemplateBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Unchecked path: clears the preview image, re-embeds logoData into the stored
                // html, reloads the web view with it, then hides the logo container.
                portalTemplateBinding3.logoImage.setImageDrawable(null);
                String logoData = portalTemplateActivity.logoData;
                // With no html loaded yet, only the image clear and the container hide happen.
                if (portalTemplateActivity.html != null) {
                    // html is replaced by the embedded result, so later toggles build on the
                    // updated markup.
                    String html = portalTemplateActivity.getPortalPresenter().embedLogoBase64(portalTemplateActivity.html, logoData);
                    portalTemplateActivity.html = html;
                    portalTemplateActivity.loadWebView(html);
                }
                PortalTemplateBinding portalTemplateBinding4 = portalTemplateActivity.binding;
                if (portalTemplateBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                portalTemplateBinding4.logoContainer.setVisibility(View.GONE);
                return;
            case 9:
                SSIDDetailRadiusAdvancedSettingActivity radiusActivity = (SSIDDetailRadiusAdvancedSettingActivity) this.target;
                Pattern pattern = SSIDDetailRadiusAdvancedSettingActivity.INPUT_PATTERN;
                Intrinsics.checkNotNullParameter(radiusActivity, "this$0");
                // Writes the accounting flag into radiusSettings before updateAccountingViews
                // receives the same value; no isPressed guard applies.
                radiusActivity.radiusSettings.is_enable_accounting = isChecked;
                radiusActivity.updateAccountingViews(isChecked);
                return;
            case 10:
                SSIDDetailWiFiScheduleActivity scheduleActivity = (SSIDDetailWiFiScheduleActivity) this.target;
                int scheduleDefault = SSIDDetailWiFiScheduleActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scheduleActivity, "this$0");
                // Only verifies that button is non-null; the button is not otherwise used in this
                // branch.
                Intrinsics.checkNotNullParameter(button, "<anonymous parameter 0>");
                scheduleActivity.updateScheduleViews(isChecked);
                return;
            case 11:
                TrafficShapingFragment trafficShapingFragment = (TrafficShapingFragment) this.target;
                int trafficDefault = TrafficShapingFragment.ZERO;
                // Enabled states refresh on every change, but the presenter is marked dirty only
                // for a user press and only when a listener is attached.
                trafficShapingFragment.updateEnabledStates();
                SsidDetailPresenter presenter2 = trafficShapingFragment.listener;
                if (presenter2 != null && button.isPressed()) {
                    presenter2.setDirty(true);
                    return;
                }
                return;
            case 12:
                ClientVpnFragment clientVpnFragment = (ClientVpnFragment) this.target;
                int initialValue = ClientVpnFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(clientVpnFragment, "this$0");
                if (button.isPressed()) {
                    ClientVpnViewModel viewModel2 = clientVpnFragment.getViewModel();
                    // Creates an empty ClientVpnConfig when none is loaded, so the enable flag has
                    // an object to land on; setValue is synchronous, so the getValue below sees
                    // it.
                    if (viewModel2.vpnConfigResult.getValue() == null) {
                        viewModel2.vpnConfigResult.setValue(new ClientVpnConfig());
                    }
                    ClientVpnConfig config = viewModel2.vpnConfigResult.getValue();
                    if (config != null) {
                        config.setEnable(isChecked);
                    }
                    MutableLiveData liveData = viewModel2.vpnConfigResult;
                    // Reposting the same mutated object makes observers run again, since LiveData
                    // does not notice field changes made in place.
                    liveData.postValue(liveData.getValue());
                    clientVpnFragment.setInputsEnabled(isChecked);
                    return;
                }
                return;
            case 13:
                NetworkRadioFragment networkRadioFragment = (NetworkRadioFragment) this.target;
                int radioDefault = NetworkRadioFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(networkRadioFragment, "this$0");
                Intrinsics.checkNotNullParameter(button, "buttonView");
                if (button.isPressed()) {
                    // Nothing happens when the radio settings LiveData is empty, even for a user
                    // press.
                    RadioSettingUtil value = networkRadioFragment.getRadioViewModel().getRadioSettings().getValue();
                    if (value != null) {
                        NetworkRadioBinding radioSettingBinding = networkRadioFragment.binding;
                        RadioInfo networkRadio6 = null;
                        if (radioSettingBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (Intrinsics.areEqual(button, radioSettingBinding.sw24)) {
                            networkRadio6 = value.getNetworkRadio24();
                            networkRadio6.isEnable = isChecked;
                        } else {
                            NetworkRadioBinding radioSettingBinding2 = networkRadioFragment.binding;
                            if (radioSettingBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else if (Intrinsics.areEqual(button, radioSettingBinding2.sw5)) {
                                networkRadio6 = value.getNetworkRadio5();
                                networkRadio6.isEnable = isChecked;
                            } else {
                                NetworkRadioBinding radioSettingBinding3 = networkRadioFragment.binding;
                                if (radioSettingBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else if (Intrinsics.areEqual(button, radioSettingBinding3.sw6)) {
                                    networkRadio6 = value.getNetworkRadio6();
                                    // Only the object from getNetworkRadio6 is null-checked; when
                                    // it is null the toggle changes nothing, but the update below
                                    // still runs.
                                    if (networkRadio6 != null) {
                                        networkRadio6.isEnable = isChecked;
                                    }
                                } else {
                                    NetworkRadioBinding radioSettingBinding4 = networkRadioFragment.binding;
                                    if (radioSettingBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else if (Intrinsics.areEqual(button, radioSettingBinding4.swExcludeDfs)) {
                                        value.getNetworkRadio5().setExcludeDFS(isChecked);
                                    } else {
                                        NetworkRadioBinding radioSettingBinding5 = networkRadioFragment.binding;
                                        if (radioSettingBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (Intrinsics.areEqual(button, radioSettingBinding5.swZeroWaitDfs)) {
                                            value.getNetworkRadio5().setZeroWaitDFSEnabled(isChecked);
                                        }
                                    }
                                }
                            }
                        }
                        // Runs after every branch, including a button that matched no switch,
                        // handing the same settings object back and then notifying the dashboard
                        // view model.
                        networkRadioFragment.getRadioViewModel().updateRadioSetting(value);
                        networkRadioFragment.getDashboardViewModel().notifyChanged();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                ScheduleAdapter.DayViewHolder holder = (ScheduleAdapter.DayViewHolder) this.target;
                // Ignored unless the adapter is editable and the user pressed the button.
                if (holder.adapter.editable && button.isPressed()) {
                    if (isChecked) {
                        // The day is looked up in the details array by the holder's absolute
                        // adapter position.
                        SwitchPoEScheduling.SchedulingDetail day = holder.adapter.details[holder.getAbsoluteAdapterPosition()];
                        // Checking the box makes the day span the whole day: 00:00 to 24:00 is
                        // written to both the model and the two text views.
                        day.startTime = "00:00";
                        day.endTime = "24:00";
                        holder.startText.setText("00:00");
                        holder.endText.setText("24:00");
                    }
                    // Called for both checked and unchecked; unchecking leaves the stored times
                    // untouched before the call.
                    holder.adapter.listener.onTimeSelectionRequested();
                    return;
                }
                return;
            case 15:
                SpanningTreeSettingActivity spanningTreeActivity = (SpanningTreeSettingActivity) this.target;
                int treeDefault = SpanningTreeSettingActivity.DEFAULT_VALUE;
                spanningTreeActivity.getClass();
                if (button.isPressed()) {
                    // The enable flag is written before loadSettings and markChanged run, so both
                    // see the new state.
                    spanningTreeActivity.deviceTree.isEnable = isChecked;
                    spanningTreeActivity.loadSettings();
                    spanningTreeActivity.markChanged();
                    return;
                }
                return;
            default:
                ((DeleteAccountDialog) this.target).updatePositiveButton(isChecked);
                return;
        }
    }
}
