/*
 * Routes clicks from many dashboard screens through one View.OnClickListener. Each instance pairs
 * an action number with the object it acts on, and onClick switches on that number, casts the
 * stored target to the type that branch expects and runs a single action on it. Most branches
 * dismiss a dialog or finish a screen, open a picker preselected from the current text, or start
 * another activity or navigation destination with ids passed along. A few validate input before
 * handing a result to a save path. Action 0 launches a coroutine, and action 10 either sends a
 * delete request before applying access states or posts the apply step to run later.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailNetworkAddressingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailWiFiScheduleActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;
import com.lorsara.telrotra.NwDashboard.block.ClientAccessControlActivity;
import com.lorsara.telrotra.NwDashboard.block.DeleteBlockListener;
import com.lorsara.telrotra.NwDashboard.block.SsidBlockController;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaEnGeniusPeerActivity;
import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity;
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewaySettingListFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfacesFragment;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.vlan.NetworkVLANSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.IGMPSnoopingSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.LLDPSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.ScheduleAdapter;
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanEditDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity;
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.DeleteAccessControl;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import app.ssid.PassphraseUpdateListener;
import app.ssid.PasswordDialog;
import app.ssid.ScheduleTemplateSelectListener;
import app.ssid.SecuritySettingsActivity;
import app.ssid.SmartCastActivity;
import app.ssid.SsidDropdownClickListener;
import app.ssid.SsidSaveTask;
import app.ssid.TrafficShapingFragment;
import app.binding.BarcodeScanBinding;
import viewbinding.RadioSettingBinding;
import app.net.ui.SmartCastAddDialog;
import app.ui.adapter.AccessControlAdapter;
import app.ui.adapter.PortDetailAdapter;
import app.listeners2.PoeScheduleAdapter;
import app.listeners2.PoeScheduleCallback;
import app.dialogs.OptionDialog;
import app.dialogs.RegularDialog;
import app.dialogs.RoundBottomSheetDialog;
import ei.ClientAccessControlTask;
import callbacks.StringChoiceAdapter;
import timezone.TimezonePickerListener;
import app.callbacks.HtMode24MenuClickListener;
import popup.DispatchTask;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import androidx.core.os.BundleKt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import my.util.EzmUtils;

/**
 * Every branch casts target to one fixed type, so an instance must be built with the type that its
 * action number's branch expects. Any other pairing fails with ClassCastException on the first
 * click. Any number outside 0 to 28, negatives included, goes to the default branch.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int actionId;
    /**
     * The screen, dialog, fragment or view holder the action works on. It is stored as Object and
     * cast only when a click arrives.
     */
    public final Object target;

    public ViewClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only the splash branch (2) reads or sets this. It turns true once the text fields are
        // filled and the page is within its size limit.
        boolean saveAllowed = false;
        // Starts true and only the splash branch can clear it, when the button field is filled and
        // no earlier field was empty.
        boolean hasEmptyField = true;

        switch (this.actionId) {
            case 0:
                DashboardVlanDetailActivity dashboardVlanDetailActivity = (DashboardVlanDetailActivity) this.target;
                // Throws before any view model work if the activity target is null.
                Intrinsics.checkNotNullParameter(dashboardVlanDetailActivity, "this$0");
                VlanDetailViewModel viewModel = dashboardVlanDetailActivity.getViewModel();
                String vlanId = dashboardVlanDetailActivity.getViewModel().vlanIdArg;
                Intrinsics.checkNotNullParameter(vlanId, "vlanId");
                // Loading is raised and the log emptied before the job starts, so the screen shows
                // progress and no text from an earlier run while the delete is in flight.
                viewModel.loading.setValue(Boolean.TRUE);
                StringsKt.clear(viewModel.log);
                // Runs DeleteVlanConfigJob on the IO dispatcher within the view model's scope. The
                // job is cancelled if the view model is cleared, and onClick returns at once
                // without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteVlanConfigJob(viewModel, vlanId, null));
                return;
            case 1:
                CaptivePortalFragment captivePortalFragment = (CaptivePortalFragment) this.target;
                // When no page link is set, the click does nothing. Otherwise the link is handed
                // to whatever app handles an ACTION_VIEW intent for that URI.
                String facebookPage = captivePortalFragment.ssidDetails.captive_portal.facebookWifiLinkPage;
                if (facebookPage != null) {
                    captivePortalFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(facebookPage)));
                    return;
                }
                return;
            case 2:
                SplashSettingActivity splashSettingActivity = (SplashSettingActivity) this.target;
                Objects.requireNonNull(splashSettingActivity);
                // Only the first focused field of the three is cleared and has its keyboard
                // hidden. Any failure while hiding the keyboard is swallowed, so the validation
                // below always runs.
                try {
                    View focusedView;
                    if (splashSettingActivity.titleEdit.isFocused()) {
                        focusedView = splashSettingActivity.titleEdit;
                        focusedView.clearFocus();
                        ((InputMethodManager) splashSettingActivity.getSystemService("input_method")).hideSoftInputFromWindow(focusedView.getWindowToken(), 2);
                    } else if (splashSettingActivity.messageEdit.isFocused()) {
                        focusedView = splashSettingActivity.messageEdit;
                        focusedView.clearFocus();
                        ((InputMethodManager) splashSettingActivity.getSystemService("input_method")).hideSoftInputFromWindow(focusedView.getWindowToken(), 2);
                    } else if (splashSettingActivity.buttonEdit.isFocused()) {
                        focusedView = splashSettingActivity.buttonEdit;
                        focusedView.clearFocus();
                        ((InputMethodManager) splashSettingActivity.getSystemService("input_method")).hideSoftInputFromWindow(focusedView.getWindowToken(), 2);
                    }
                } catch (Exception e) {
                }
                // Collects the labels of the empty fields, separated by commas, for the error
                // dialog. With only the title and button empty the text is "Title, button". With
                // only the message empty no comma is added, because anyEmpty is still false when
                // the message label is appended.
                StringBuilder sb = new StringBuilder();
                // trim() makes a field holding only spaces count as empty.
                boolean anyEmpty = splashSettingActivity.titleEdit.getEditableText().toString().trim().isEmpty();
                if (anyEmpty) {
                    sb.append(splashSettingActivity.getString(R.string.Title));
                }
                if (splashSettingActivity.messageEdit.getEditableText().toString().trim().isEmpty()) {
                    if (anyEmpty) {
                        sb.append(", ");
                    }
                    sb.append(splashSettingActivity.getString(R.string.Message));
                    anyEmpty = true;
                }
                if (splashSettingActivity.buttonEdit.getEditableText().toString().trim().isEmpty()) {
                    if (anyEmpty) {
                        sb.append(", ");
                    }
                    sb.append(splashSettingActivity.getString(R.string.button));
                } else {
                    // hasEmptyField stays true when the button field is empty. Otherwise it takes
                    // anyEmpty, which is true if the title or message was empty. With all three
                    // fields filled it ends false.
                    hasEmptyField = anyEmpty;
                }
                if (hasEmptyField) {
                    String title = splashSettingActivity.getString(R.string.InvalidValueTitle);
                    String messageFormat = splashSettingActivity.getString(R.string.dialog_value_invalid_empty);
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = sb.toString();
                    String format = String.format(messageFormat, formatArgs);
                    String confirmText = splashSettingActivity.getString(R.string.YES);
                    // The dialog is kept on the activity and made non-cancelable, so it can only
                    // be closed through its confirm button, whose click goes to
                    // SsidDropdownClickListener action 1.
                    RegularDialog invalidDialog = new RegularDialog(splashSettingActivity, title, format, confirmText, new SsidDropdownClickListener(splashSettingActivity, 1));
                    splashSettingActivity.regularDialog = invalidDialog;
                    invalidDialog.setCancelable(false);
                    splashSettingActivity.regularDialog.show();
                } else if (splashSettingActivity.pageHtml.getBytes(StandardCharsets.UTF_8).length - TemplatePresenter.logoByteSize(splashSettingActivity.pageHtml) > 128000) {
                    RegularDialog limitDialog = new RegularDialog(splashSettingActivity, splashSettingActivity.getString(R.string.Error), splashSettingActivity.getString(R.string.SplashPageLimitMessage), splashSettingActivity.getString(R.string.OK));
                    splashSettingActivity.regularDialog = limitDialog;
                    limitDialog.setCancelable(false);
                    splashSettingActivity.regularDialog.show();
                } else {
                    saveAllowed = true;
                }
                if (saveAllowed) {
                    // Reached only when no field was empty and the size check passed. Either
                    // dialog above leaves saveAllowed false, so nothing is saved.
                    splashSettingActivity.saveTemplate(splashSettingActivity.ssidId);
                    return;
                }
                return;
            case 3:
                PlanDialog planDialog = (PlanDialog) this.target;
                Objects.requireNonNull(planDialog);
                try {
                    // The keyboard is hidden for the user-limit field when it has focus, and for
                    // the time field in every other case.
                    View focusedEdit = planDialog.timeEdit;
                    if (planDialog.userEdit.isFocused()) {
                        focusedEdit = planDialog.userEdit;
                    }
                    Context planContext = planDialog.dialog.getContext();
                    Objects.requireNonNull(planContext);
                    ((InputMethodManager) planContext.getSystemService("input_method")).hideSoftInputFromWindow(focusedEdit.getWindowToken(), 2);
                    // An empty or non-numeric entry makes parseInt throw. The catch below then
                    // returns with the dialog still open and nothing sent to the listener.
                    int duration = Integer.parseInt(planDialog.timeEdit.getEditableText().toString());
                    int userLimit;
                    if (planDialog.limitedRadio.isChecked()) {
                        userLimit = Integer.parseInt(planDialog.userEdit.getEditableText().toString());
                    } else {
                        // A user count of 0 is stored when the limited option is not checked, and
                        // the user field is not parsed at all.
                        userLimit = 0;
                    }
                    PlanDialog.PlanDialogListener planDialogListener = planDialog.listener;
                    // The unit is "days" whenever the hour option is not checked.
                    String timeUnit = planDialog.hourRadio.isChecked() ? "hours" : "days";
                    SsidDetails.EngeniusRadiusPlan engeniusRadiusPlan = new SsidDetails.EngeniusRadiusPlan(duration, timeUnit, userLimit);
                    ((HtMode24MenuClickListener) planDialogListener).onPlanSelected(engeniusRadiusPlan);
                    // Dismissal happens only after the plan was delivered. Any exception before
                    // this line leaves the dialog open.
                    planDialog.dialog.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 4:
                ((PickerDialog) this.target).dismissDialog();
                return;
            case 5:
                SSIDDetailNetworkAddressingActivity sSIDDetailNetworkAddressingActivity = (SSIDDetailNetworkAddressingActivity) this.target;
                Intrinsics.checkNotNullParameter(sSIDDetailNetworkAddressingActivity, "this$0");
                // Leaves the screen exactly as the system back action would, including any back
                // handling the activity overrides.
                sSIDDetailNetworkAddressingActivity.onBackPressed();
                return;
            case 6:
                SSIDDetailWiFiScheduleActivity sSIDDetailWiFiScheduleActivity = (SSIDDetailWiFiScheduleActivity) this.target;
                Intrinsics.checkNotNullParameter(sSIDDetailWiFiScheduleActivity, "this$0");
                // The binding must be set before this view can be clicked. A null binding ends in
                // the uninitialized-property exception below.
                BarcodeScanBinding barcodeScanBinding = sSIDDetailWiFiScheduleActivity.binding;
                if (barcodeScanBinding != null) {
                    TextView tVTemplate = barcodeScanBinding.tVTemplate;
                    Intrinsics.checkNotNullExpressionValue(tVTemplate, "binding.tVTemplate");
                    // Maps the label now shown back to its template by display tag. Text that
                    // matches no tag preselects CUSTOM.
                    EzmUtils.ScheduleTemplate templateItem = EzmUtils.getEnumItemByDisplayTag(sSIDDetailWiFiScheduleActivity, EzmUtils.ScheduleTemplate.class, tVTemplate.getText().toString());
                    if (templateItem == null) {
                        templateItem = EzmUtils.ScheduleTemplate.CUSTOM;
                    }
                    EzmUtils.ScheduleTemplate scheduleTemplate = templateItem;
                    String templateTitle = sSIDDetailWiFiScheduleActivity.getString(R.string.Scheduling_Template);
                    Intrinsics.checkNotNullExpressionValue(templateTitle, "getString(R.string.Scheduling_Template)");
                    // The preselected row is the template's ordinal, which points at the right
                    // entry only while this list follows the enum's declaration order.
                    List templateNames = CollectionsKt.listOf(new String[]{EzmUtils.ScheduleTemplate.ALWAYS.getDisplayTag(sSIDDetailWiFiScheduleActivity), EzmUtils.ScheduleTemplate.EVERYDAY.getDisplayTag(sSIDDetailWiFiScheduleActivity), EzmUtils.ScheduleTemplate.WEEKDAY.getDisplayTag(sSIDDetailWiFiScheduleActivity), EzmUtils.ScheduleTemplate.CUSTOM.getDisplayTag(sSIDDetailWiFiScheduleActivity)});
                    // The choice goes to ScheduleTemplateSelectListener together with the same
                    // name list and the text view, so it can write the chosen label back to the
                    // screen.
                    new OptionDialog(sSIDDetailWiFiScheduleActivity, new ScheduleTemplateSelectListener(sSIDDetailWiFiScheduleActivity, templateNames, tVTemplate), false, templateNames, templateTitle).showWithSelection(scheduleTemplate.ordinal());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                PasswordDialog passwordDialog = (PasswordDialog) this.target;
                Objects.requireNonNull(passwordDialog);
                try {
                    Context passwordContext = passwordDialog.dialog.getContext();
                    Objects.requireNonNull(passwordContext);
                    ((InputMethodManager) passwordContext.getSystemService("input_method")).hideSoftInputFromWindow(passwordDialog.passwordInput.getWindowToken(), 2);
                } catch (Exception e) {
                }
                // The trimmed text replaces currentPassword before any check, so leading and
                // trailing spaces are never part of the stored value.
                String trim = passwordDialog.passwordInput.getEditableText().toString().trim();
                passwordDialog.currentPassword = trim;
                // An unchanged password skips validation entirely. A changed one that fails
                // isValidPassword returns with the dialog still open, so the user can correct it.
                boolean changed = !passwordDialog.initialPassword.equals(trim);
                if (changed && !PasswordDialog.isValidPassword(passwordDialog.currentPassword)) {
                    return;
                }
                PasswordDialog.PasswordDialogCallback passwordDialogCallback = passwordDialog.listener;
                String newPassword = changed ? passwordDialog.currentPassword : passwordDialog.initialPassword;
                // The callback is assumed to be an HtMode24MenuClickListener whose target is the
                // SecuritySettingsActivity. Any other callback type fails this cast.
                SecuritySettingsActivity securitySettingsActivity = (SecuritySettingsActivity) ((HtMode24MenuClickListener) passwordDialogCallback).target;
                if (changed) {
                    // The new passphrase is shown on screen before the save is requested.
                    securitySettingsActivity.passphraseText.setText(newPassword);
                    // The save payload is a fresh SsidDetails with only security.wpa.passphrase
                    // filled in, so no other SSID setting is part of this request.
                    SsidDetails passphraseDetails = new SsidDetails();
                    passphraseDetails.security = new SsidDetails.Security();
                    passphraseDetails.security.wpa = new SsidDetails.Wpa();
                    passphraseDetails.security.wpa.passphrase = newPassword;
                    securitySettingsActivity.setLoading(true);
                    PassphraseUpdateListener passphraseUpdateListener = new PassphraseUpdateListener(securitySettingsActivity, passphraseDetails);
                    // PassphraseUpdateListener receives the same details object that is sent, and
                    // the new Handler is bound to the thread handling this click.
                    new SsidSaveTask(securitySettingsActivity, new Handler(), passphraseUpdateListener, passphraseDetails);
                } else {
                    Objects.requireNonNull(securitySettingsActivity);
                }
                // An unchanged password only reaches this dismissal; no save task is created.
                passwordDialog.dialog.dismiss();
                return;
            case 8:
                SmartCastActivity smartCastActivity = (SmartCastActivity) this.target;
                Intrinsics.checkNotNullParameter(smartCastActivity, "this$0");
                // The dialog instance is taken from the activity's secondaryViewModel holder, and
                // requireNonNull throws if that holder yields null.
                SmartCastAddDialog smartCastAddDialog = (SmartCastAddDialog) smartCastActivity.secondaryViewModel.getValue();
                FragmentManager supportFragmentManager = smartCastActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                Objects.requireNonNull(smartCastAddDialog);
                // The dialog's own TAG is used as the fragment tag.
                smartCastAddDialog.show(supportFragmentManager, smartCastAddDialog.getTAG());
                return;
            case 9:
                TrafficShapingFragment trafficShapingFragment = (TrafficShapingFragment) this.target;
                // The keyboard is hidden before the advanced fields are hidden.
                trafficShapingFragment.hideKeyboard();
                trafficShapingFragment.ssidAdvancedLayout.setVisibility(View.GONE);
                trafficShapingFragment.ssidCommonLayout.setVisibility(View.VISIBLE);
                // Going back to the common view fills its single field with the value maxLimit
                // returns for the advanced download and upload texts, converted to a string.
                trafficShapingFragment.ssidCommonEdit.setText(String.valueOf(trafficShapingFragment.maxLimit(trafficShapingFragment.ssidDownloadAdvancedEdit.getEditableText().toString(), trafficShapingFragment.ssidUploadAdvancedEdit.getEditableText().toString())));
                return;
            case 10:
                ClientAccessControlActivity clientAccessControlActivity = (ClientAccessControlActivity) this.target;
                // Loading is raised before any request goes out.
                clientAccessControlActivity.setLoading(true);
                SsidBlockController ssidBlockController = clientAccessControlActivity.controller;
                ClientAccessControlActivity.AccessMode accessMode = clientAccessControlActivity.mode;
                AccessControlAdapter accessControlAdapter = clientAccessControlActivity.adapter;
                Objects.requireNonNull(accessControlAdapter);
                // Snapshot of the adapter's map, taken before any request goes out, so the apply step
                // uses the states as they were at the click.
                HashMap hashMap = new HashMap<>(accessControlAdapter.accessStatusMap);
                // busy is reset on each click and becomes true only when there are block entries
                // to delete first.
                ssidBlockController.busy = false;
                // The check runs only in NONE mode, and busy stays false in every other mode. busy
                // ends true if the device is in network scope or any state built for its SSIDs is
                // BLOCK. The loop stops only after busy is already true, so breaking early never
                // changes the result.
                if (accessMode == ClientAccessControlActivity.AccessMode.NONE) {
                    ClientAccessControlActivity.AccessMode scopeMode = ssidBlockController.accessInfo.isNetworkScope(ssidBlockController.deviceId) ? ClientAccessControlActivity.AccessMode.BLOCK : ClientAccessControlActivity.AccessMode.NONE;
                    if (scopeMode == ClientAccessControlActivity.AccessMode.BLOCK) {
                        ssidBlockController.busy = true;
                    }
                    for (ClientAccessControlActivity.AccessMode ssidMode : SsidBlockController.buildBlockStates(ssidBlockController.deviceId, ssidBlockController.ssids, ssidBlockController.accessInfo).values()) {
                        if (ssidMode == ClientAccessControlActivity.AccessMode.BLOCK) {
                            ssidBlockController.busy = true;
                        } else if (ssidBlockController.busy) {
                            break;
                        }
                    }
                }
                if (ssidBlockController.busy) {
                    // The delete uses the "network" scope when isNetworkScope holds for the
                    // device, and "ssid" otherwise. It names that one device under the "block"
                    // type.
                    String scope = ssidBlockController.accessInfo.isNetworkScope(ssidBlockController.deviceId) ? "network" : "ssid";
                    DeleteAccessControl.DeleteClientAccessInfo deleteInfo = new DeleteAccessControl.DeleteClientAccessInfo(scope, ssidBlockController.deviceId);
                    DeleteAccessControl deleteControl = new DeleteAccessControl("block", Collections.singletonList(deleteInfo));
                    // DispatchTask action 13 carries the controller and the snapshot map and is
                    // handed to the delete listener as the follow-up step.
                    DeleteBlockListener deleteBlockListener = new DeleteBlockListener(ssidBlockController, deleteControl, true, new DispatchTask(13, ssidBlockController, hashMap));
                    new ClientAccessControlTask(ssidBlockController, ssidBlockController.handler, deleteBlockListener, deleteControl);
                    // The apply step runs once the delete has succeeded; a failed delete is
                    // reported and applies nothing. Without a delete it is posted, so it runs after
                    // this click returns.
                    return;
                }
                // With nothing to delete, the same apply step is posted through a Handler on the
                // clicking thread.
                new Handler().post(new DispatchTask(13, ssidBlockController, hashMap));
                return;
            case 11:
                ZenvaRiaEnGeniusPeerActivity zenvaRiaEnGeniusPeerActivity = (ZenvaRiaEnGeniusPeerActivity) this.target;
                Intrinsics.checkNotNullParameter(zenvaRiaEnGeniusPeerActivity, "this$0");
                // The gateway settings screen receives the peer view model's org, hv, network and
                // device ids. PARAMS_REDIRECT_GATEWAY carries the site-to-site VPN destination id
                // as an int.
                Intent intent = new Intent(zenvaRiaEnGeniusPeerActivity, NetworkGatewaySettingActivity.class);
                intent.putExtra("PARAMS_ORG_ID", zenvaRiaEnGeniusPeerActivity.getPeerViewModel().orgId);
                intent.putExtra("PARAMS_HV_ID", zenvaRiaEnGeniusPeerActivity.getPeerViewModel().hvId);
                intent.putExtra("PARAMS_NETWORK_ID", zenvaRiaEnGeniusPeerActivity.getPeerViewModel().networkId);
                intent.putExtra("PARAMS_DEVICE_ID", zenvaRiaEnGeniusPeerActivity.getPeerViewModel().deviceId);
                intent.putExtra("PARAMS_REDIRECT_GATEWAY", R.id.siteToSiteVpnFragment);
                zenvaRiaEnGeniusPeerActivity.startActivity(intent);
                return;
            case 12:
                NetworkGeneralSettingActivity networkGeneralSettingActivity = (NetworkGeneralSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(networkGeneralSettingActivity, "this$0");
                // Pending edits are dropped in the view model before the unsaved-changes dialog
                // closes.
                networkGeneralSettingActivity.getViewModel().resetChanges();
                RegularDialog unSavedDialog = networkGeneralSettingActivity.backupStore;
                // The dialog must have been created before this button can be clicked. A null
                // field takes the Intrinsics.throwUninitializedPropertyAccessException path below.
                if (unSavedDialog != null) {
                    unSavedDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mUnSavedDialog");
                    throw null;
                }
            case 13:
                ClientVpnFragment clientVpnFragment = (ClientVpnFragment) this.target;
                Intrinsics.checkNotNullParameter(clientVpnFragment, "this$0");
                // The view model's initialized flag is flipped, and the same flag then drives
                // password visibility. Each click alternates between shown and hidden, and the
                // state lives in the view model.
                clientVpnFragment.getViewModel().initialized = !clientVpnFragment.getViewModel().initialized;
                clientVpnFragment.setPasswordVisible(clientVpnFragment.getViewModel().initialized);
                return;
            case 14:
                GatewaySettingListFragment gatewaySettingListFragment = (GatewaySettingListFragment) this.target;
                Intrinsics.checkNotNullParameter(gatewaySettingListFragment, "this$0");
                // The controller found here is for this fragment's navigation host.
                androidx.navigation.NavController overviewNav = androidx.navigation.fragment.NavHostFragment.findNavController(gatewaySettingListFragment);
                Bundle overviewExtras = gatewaySettingListFragment.requireActivity().getIntent().getExtras();
                // The launching activity's extras are forwarded as navigation arguments. When the
                // intent carries none, BundleKt.bundleOf() is passed instead.
                overviewNav.navigate(R.id.action_OverviewFragment_to_virtualServerFragment, overviewExtras == null ? BundleKt.bundleOf() : overviewExtras, null);
                return;
            case 15:
                InterfacesFragment interfacesFragment = (InterfacesFragment) this.target;
                Intrinsics.checkNotNullParameter(interfacesFragment, "this$0");
                // Uses the nav controller of the interfaces fragment's host.
                androidx.navigation.NavController interfacesNav = androidx.navigation.fragment.NavHostFragment.findNavController(interfacesFragment);
                Bundle interfacesExtras = interfacesFragment.requireActivity().getIntent().getExtras();
                // Same forwarding of the activity's extras as the overview branch, with the same
                // BundleKt.bundleOf() fallback.
                interfacesNav.navigate(R.id.action_interfacesFragment_to_interfaceWanFragment, interfacesExtras == null ? BundleKt.bundleOf() : interfacesExtras, null);
                return;
            case 16:
                RoundBottomSheetDialog roundBottomSheetDialog = (RoundBottomSheetDialog) this.target;
                // Throws before dismiss if the dialog target is null.
                Intrinsics.checkNotNullParameter(roundBottomSheetDialog, "$dialog");
                roundBottomSheetDialog.dismiss();
                return;
            case 17:
                ((NetworkSwitchSettingActivity) this.target).finish();
                return;
            case 18:
                NetworkRadioFragment networkRadioFragment = (NetworkRadioFragment) this.target;
                Intrinsics.checkNotNullParameter(networkRadioFragment, "this$0");
                RegularDialog widthDialog = networkRadioFragment.widthSheet;
                // Intrinsics.checkNotNull throws NullPointerException if the width sheet was never
                // created.
                Intrinsics.checkNotNull(widthDialog);
                widthDialog.dismiss();
                return;
            case 19:
                NetworkRadioSettingActivity networkRadioSettingActivity = (NetworkRadioSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(networkRadioSettingActivity, "this$0");
                // isSaving is set before the apply click is triggered, so whatever the apply
                // handler does runs with the flag already true.
                networkRadioSettingActivity.isSaving = true;
                RadioSettingBinding radioSettingBinding3 = networkRadioSettingActivity.binding;
                if (radioSettingBinding3 != null) {
                    ((LinearLayout) radioSettingBinding3.llApply).callOnClick();
                    RegularDialog unsavedRadioDialog = networkRadioSettingActivity.unsavedDialog;
                    // The unsaved-changes dialog must exist. checkNotNull throws
                    // NullPointerException if it does not.
                    Intrinsics.checkNotNull(unsavedRadioDialog);
                    unsavedRadioDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 20:
                ((NetworkVLANSettingActivity) this.target).finish();
                return;
            case 21:
                IGMPSnoopingSettingActivity igmpSnoopingSettingActivity = (IGMPSnoopingSettingActivity) this.target;
                // The version picker opens only when the screen is editable, snooping is switched
                // on and override is checked. In any other state the click is ignored.
                if (igmpSnoopingSettingActivity.editable && igmpSnoopingSettingActivity.swIgmp.isChecked() && igmpSnoopingSettingActivity.cbOverride.isChecked()) {
                    String[] versions = {"V2", "V3"};
                    String currentVersion = igmpSnoopingSettingActivity.tvVersionDetail.getText().toString();
                    // The picker preselects the version text now shown. TimezonePickerListener
                    // action 4 receives the choice together with the same two-entry array.
                    new PickerDialog(igmpSnoopingSettingActivity, new TimezonePickerListener(4, igmpSnoopingSettingActivity, versions), versions).showWithSelection(currentVersion);
                }
                return;
            case 22:
                ((LLDPSettingActivity) this.target).sendResult(false);
                return;
            case 23:
                PoESchedulingActivity poESchedulingActivity = (PoESchedulingActivity) this.target;
                // Nothing happens until a schedule is selected.
                if (poESchedulingActivity.scheduleAdapter.getSelectedSchedule() != null) {
                    Intent settingIntent = new Intent(poESchedulingActivity, PoESchedulingSettingActivity.class);
                    settingIntent.putExtra("PARAM_ORG_ID", poESchedulingActivity.orgId);
                    settingIntent.putExtra("PARAM_HV_ID", poESchedulingActivity.hvId);
                    settingIntent.putExtra("PARAM_NETWORK_ID", poESchedulingActivity.networkId);
                    settingIntent.putExtra("PARAM_DEVICE_ID", poESchedulingActivity.deviceId);
                    PoeScheduleAdapter selectionAdapter = poESchedulingActivity.scheduleAdapter;
                    Objects.requireNonNull(selectionAdapter);
                    // The selected positions are copied into an ArrayList because
                    // putIntegerArrayListExtra requires that type.
                    settingIntent.putIntegerArrayListExtra("PARAMS_SELECTED_INDEX", new ArrayList<>(selectionAdapter.selectedPositions));
                    // The selected schedule travels as Gson JSON under PARAMS_SAMPLE. The result
                    // returns to onActivityResult with request code 10001.
                    settingIntent.putExtra("PARAMS_SAMPLE", new Gson().toJson(poESchedulingActivity.scheduleAdapter.getSelectedSchedule()));
                    poESchedulingActivity.startActivityForResult(settingIntent, 10001);
                }
                return;
            case 24:
                PoeScheduleAdapter.PoeScheduleViewHolder poeScheduleViewHolder = (PoeScheduleAdapter.PoeScheduleViewHolder) this.target;
                PoeScheduleAdapter poeScheduleAdapter = poeScheduleViewHolder.adapter;
                PoeScheduleCallback callback = poeScheduleAdapter.callback;
                // The row's schedule is looked up by the holder's adapter position at click time,
                // so the port number matches the row as it is currently bound.
                String portNumber = ((SwitchPoEScheduling) poeScheduleAdapter.schedules.get(poeScheduleViewHolder.getAbsoluteAdapterPosition())).portNumber;
                ((PoESchedulingActivity) callback).applyDetail(portNumber, poeScheduleViewHolder.getDetailForDay("wednesday"));
                return;
            case 25:
                ScheduleAdapter.DayViewHolder dayViewHolder = (ScheduleAdapter.DayViewHolder) this.target;
                // A read-only adapter ignores the click.
                if (dayViewHolder.adapter.editable) {
                    String[] hourOptions = dayViewHolder.getHourOptions(true);
                    // The hour picker preselects the start time now shown, and StringChoiceAdapter
                    // action 4 receives the choice with the same options array.
                    new ValuePickerDialog(dayViewHolder.itemView.getContext(), new StringChoiceAdapter(4, dayViewHolder, hourOptions), hourOptions, null).selectValue(dayViewHolder.startText.getText().toString());
                    return;
                }
                return;
            case 26:
                PortDetailActivity portDetailActivity = (PortDetailActivity) this.target;
                PortDetailAdapter portListAdapter = portDetailActivity.portAdapter;
                // Selection mode always starts empty, whatever was selected before.
                portListAdapter.selectedPorts.clear();
                portListAdapter.selectMode = true;
                // Every row is notified with the payload "UPDATE_TYPE_SELECT", so rows can rebind
                // only their selection state instead of being fully rebound.
                portListAdapter.notifyItemRangeChanged(0, portListAdapter.ports.size(), "UPDATE_TYPE_SELECT");
                // The select button is swapped for the selection controls.
                portDetailActivity.selectButton.setVisibility(View.GONE);
                portDetailActivity.selectLayout.setVisibility(View.VISIBLE);
                return;
            case 27:
                ((VlanEditDialog) this.target).dialog.dismiss();
                return;
            case 28:
                ((VlanSettingActivity) this.target).finish();
                return;
            default:
                // Any action number not matched above ends here, so its target must be a
                // VlanDetailVlanAssignmentActivity.
                VlanDetailVlanAssignmentActivity vlanDetailVlanAssignmentActivity = (VlanDetailVlanAssignmentActivity) this.target;
                Intrinsics.checkNotNullParameter(vlanDetailVlanAssignmentActivity, "this$0");
                RegularDialog assignmentDialog = vlanDetailVlanAssignmentActivity.extra;
                // The dialog held in the activity's extra field must have been created before this
                // click. A null value takes the uninitialized-property path below.
                if (assignmentDialog != null) {
                    assignmentDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                    throw null;
                }
        }
    }
}
