/*
 * Runs one small action chosen by an integer kind, taking all its input from fields of the stored
 * target, which each branch casts to the type it expects. Most branches make a single call on the
 * target, such as collapsing a toolbar, clearing a loading flag or starting a screen's task. Kind
 * 8 makes a blocking HTTP lookup and stores a default country and timezone. Kind 27 checks sign-up
 * fields and either shows the first error or starts an account-creation task. Kinds 0, 1, 3, 4, 6
 * and 7 return without doing anything here.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ui.adapter.LoginPresenter;
import dashboard.DashboardHost;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.Login.Activity_CreateAccount;
import com.lorsara.telrotra.Login.CreateAccountFragment;
import com.lorsara.telrotra.Login.CreateAccountResultListener;
import com.lorsara.telrotra.Login.CreateAccountTask;
import com.lorsara.telrotra.NetworkListActivity;
import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity;
import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.ChangePasswordActivity;
import com.lorsara.telrotra.NwDashboard.DashboardClientListener;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.RealtimeSocketService;
import com.lorsara.telrotra.NwDashboard.DashboardFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoCropActivity;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.service.MyFirebaseMessagingService;
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;



import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.listeners.ListenerDispatcher;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

import notifications.NotificationSettingCallback;


import app.profile.tasks.UserProfileUpdateTask;

import app.dashboard.tasks.ProxyConfigTaskListener;

import app.registration2.RegisterQrcodeFragment;

import app.ssid.TrafficShapingFragment;

import app.dashboard.tasks.NewProxyTask;

/**
 * One Runnable type serves many call sites: kind picks the branch and target is cast to that branch's
 * type, so a mismatched pair throws ClassCastException.
 */
public final class UiTaskRunnable implements Runnable {
    /**
     * Picks the switch branch: cases cover 0 to 27, and any value outside that range falls into
     * the default branch shared with kind 5.
     */
    public final int kind;
    /**
     * Cast afresh in every run; kind 27 also needs the presenter's callback to be a
     * CreateAccountFragment, and kind 24 needs the activity to be a NetworkListActivity.
     */
    public final Object target;

    /**
     * Neither value is checked here, so a bad pairing only surfaces when run casts the target.
     */
    public UiTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Loop index for the default branch only; every other branch leaves it at zero.
        int i = 0;
        switch (this.kind) {
            case 0:
                // ComponentActivity's own posted action: library code, run by androidx.activity itself.
                return;
            case 1:
                // AppCompat context/locale sync: library code, run by androidx.appcompat itself.
                return;
            case 2:
                ((Toolbar) this.target).collapseActionView();
                return;
            case 3:
                // Compose hover-exit check: library code, run by androidx.compose itself.
                return;
            case 4:
                // Library-internal pending-owner callback: library code, run by its library itself.
                return;
            case 5:
            default:
                // Kind 5 and every unlisted kind run this branch.
                DashboardHost topnDashboard = (DashboardHost) this.target;
                // The option list opens only while the amount view is enabled; otherwise the run
                // ends with no effect.
                if (topnDashboard.binding.amountText.isEnabled()) {
                    // Slot 0 holds the all-SSIDs label, so each profile moves up by one: with two
                    // profiles the array becomes [all label, name of profile 0, name of profile
                    // 1].
                    String[] strArr = new String[topnDashboard.ssidProfiles.size() + 1];
                    strArr[0] = topnDashboard.context.getString(R.string.All_SSIDS);
                    while (i < topnDashboard.ssidProfiles.size()) {
                        int nextIndex = i + 1;
                        strArr[nextIndex] = topnDashboard.ssidProfiles.get(i).getSsid_name();
                        i = nextIndex;
                    }
                    // The listener gets the text the amount view shows now plus the option array
                    // built above.
                    topnDashboard.listener.showOptions(topnDashboard.binding.amountText.getText().toString(), strArr);
                    return;
                }
                return;
            case 6:
                // Material search bar activation: library code, run by Material itself.
                return;
            case 7:
                // Material exposed-dropdown popup state sync: library code, run by Material itself.
                return;
            case 8:
                // Looks up country and timezone for the current public IP, falling back to defaults.
                EzmApplication ezmApplication = (EzmApplication) this.target;
                ArrayList arrayList = EzmApplication.activityRefs;
                ezmApplication.getClass();
                String country = null;
                String timezone = null;
                HttpURLConnection httpURLConnection = null;
                BufferedReader bufferedReader = null;
                try {
                    // This request blocks the thread that runs it, and Android refuses network
                    // calls on the main thread, so this kind has to run on a background thread.
                    httpURLConnection = (HttpURLConnection) new URL(my.util.EzmConfigs.getHost("https://ipapi.co") + "/json/").openConnection();
                    httpURLConnection.setRequestProperty("User-Agent", "java-ipapi-v1.02");
                    // A non-200 reply throws here and is caught, so the defaults below are
                    // stored.
                    if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        httpURLConnection.disconnect();
                        throw new IOException("Unexpected response code " + httpURLConnection.getResponseCode());
                    }
                    bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    StringBuilder sb2 = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb2.append(readLine);
                    }
                    bufferedReader.close();
                    httpURLConnection.disconnect();
                    // Lines are joined with no separator and parsed as one JSON object; a body
                    // that is not an object throws and leads to the defaults.
                    JsonObject json = JsonParser.parseString(sb2.toString()).getAsJsonObject();
                    // Stops at the first country constant whose abbreviation or name matches,
                    // ignoring case, the reply's country field, or failing that its country_name
                    // field, and keeps that constant's name; with no match country stays null.
                    Iterator<EzmUtils.CountryConstant> it = EzmUtils.getCountryConstants(ezmApplication).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        EzmUtils.CountryConstant next = it.next();
                        if (json.has("country") && (json.get("country").getAsString().equalsIgnoreCase(next.abbreviation) || json.get("country").getAsString().equalsIgnoreCase(next.name))) {
                            country = next.name;
                            break;
                        } else if (json.has("country_name") && (json.get("country_name").getAsString().equalsIgnoreCase(next.abbreviation) || json.get("country_name").getAsString().equalsIgnoreCase(next.name))) {
                            country = next.name;
                            break;
                        }
                    }
                    // Read only after the country search, so a reply with no timezone member
                    // throws here: any country already found is kept while timezone falls back to
                    // its default.
                    timezone = json.get("timezone").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing again is harmless on the normal path; this covers exits that threw
                    // before the earlier close.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                // Each value falls back on its own, so a partial reply stores one looked-up value
                // and one default.
                if (timezone == null) {
                    timezone = "America/Los_Angeles";
                }
                if (country == null) {
                    country = "USA";
                }
                // Both values are stored on every run, whether looked up or defaulted.
                EzmUtils.setDefaultCountry(ezmApplication, country);
                EzmUtils.setDefaultTimezone(ezmApplication, timezone);
                return;
            case 9:
                NotificationSettingActivity notificationSettingActivity = ((NotificationSettingCallback) this.target).activity;
                Handler notificationHandler = NotificationSettingActivity.handler;
                // Clears the loading state of the activity that the callback holds.
                notificationSettingActivity.setLoading(false);
                return;
            case 10:
                ((TFARegisterActivity) this.target).editLayout.callOnClick();
                return;
            case 11:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.target;
                Handler passwordHandler = ChangePasswordActivity.handler;
                changePasswordActivity.updateSaveButton(false);
                return;
            case 12:
                ((UserProfileUpdateTask) this.target).activity.profileController.setLoading(false);
                return;
            case 13:
                DashboardClientListener dashboardCallback = (DashboardClientListener) this.target;
                dashboardCallback.getClass();
                // Launched in GlobalScope on the IO dispatcher, so the work is tied to no screen's
                // lifecycle and is not cancelled when the screen closes; the invoker made with
                // kind 1 carries the callback.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new app.dashboard.DashboardCoroutineInvoker(1, dashboardCallback));
                return;
            case 14:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                // Throws at once on a null fragment, before its ui field is read.
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                DashboardHost dashboardUi = dashboardFragment.ui;
                // When ui is null the gateway list and selected period are not pushed anywhere,
                // and the run simply ends.
                if (dashboardUi != null) {
                    dashboardUi.updateGateway(dashboardFragment.gatewayList, dashboardFragment.selectedPeriod);
                    return;
                }
                return;
            case 15:
                ((DashboardDeviceDetailActivity_Mesh) this.target).startTask();
                return;
            case 16:
                RealtimeSocketService realtimeSocketService = (RealtimeSocketService) this.target;
                Boolean debugLog = RealtimeSocketService.DEBUG_LOG;
                realtimeSocketService.startMonitoring();
                return;
            case 17:
                ((SplashSettingActivity) this.target).finish();
                return;
            case 18:
                ((TrafficShapingFragment) this.target).commonLayout.setPadding(0, 0, 0, 0);
                return;
            case 19:
                ((WirelessSettingsFragment) this.target).securityLayout.setEnabled(true);
                return;
            case 20:
                ((NetworkSwitchSettingActivity) this.target).voiceVlanIdIcon.callOnClick();
                return;
            case 21:
                NetworkSwitchSettingActivity networkSwitchSettingActivity = (NetworkSwitchSettingActivity) this.target;
                int defaultValue = NetworkSwitchSettingActivity.DEFAULT_VALUE;
                networkSwitchSettingActivity.getClass();
                try {
                    // A null anywhere along the switchSetting, vlan, voiceVLAN chain throws, and
                    // the catch shows the select-VLAN prompt.
                    Integer num = networkSwitchSettingActivity.switchSetting.vlan.voiceVLAN.vlanId;
                    if (num == null) {
                        networkSwitchSettingActivity.voiceVlanIdText.setText(networkSwitchSettingActivity.getString(R.string.SelectVLAN));
                        return;
                    }
                    // Turns the id into text: a missing label throws through requireNonNull and
                    // lands in the prompt, an empty label shows just the number, and otherwise id
                    // 10 with label Voice shows "10 (Voice)".
                    String str = (String) networkSwitchSettingActivity.itemMap.get(num);
                    Objects.requireNonNull(str);
                    if (str.isEmpty()) {
                        networkSwitchSettingActivity.voiceVlanIdText.setText(String.valueOf(num));
                        return;
                    }
                    networkSwitchSettingActivity.voiceVlanIdText.setText(num + " (" + str + ")");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    networkSwitchSettingActivity.voiceVlanIdText.setText(networkSwitchSettingActivity.getString(R.string.SelectVLAN));
                    return;
                }
            case 22:
                OrgTabDetailPhotoCropActivity orgTabDetailPhotoCropActivity = (OrgTabDetailPhotoCropActivity) this.target;
                int noResult = OrgTabDetailPhotoCropActivity.NO_RESULT;
                orgTabDetailPhotoCropActivity.loadImage();
                return;
            case 23:
                RegisterQrcodeFragment registerQrcodeFragment = (RegisterQrcodeFragment) this.target;
                int qrDefault = RegisterQrcodeFragment.DEFAULT_VALUE;
                // Throws on a null fragment before the camera is resumed.
                Intrinsics.checkNotNullParameter(registerQrcodeFragment, "this$0");
                registerQrcodeFragment.resumeCamera();
                return;
            case 24:
                Activity activity = (Activity) this.target;
                int serviceDefault = MyFirebaseMessagingService.DEFAULT_VALUE;
                // Skips the reload once the activity is finishing or destroyed; the cast to
                // NetworkListActivity comes after this check, so a mismatched activity throws only
                // while it is alive.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ((NetworkListActivity) activity).getViewModel().loadNetworks();
                    return;
                }
                return;
            case 25:
                LocalWebProxySettingActivity localWebProxySettingActivity = (LocalWebProxySettingActivity) this.target;
                Handler proxyHandler = LocalWebProxySettingActivity.mainHandler;
                localWebProxySettingActivity.validateInput();
                return;
            case 26:
                LocalWebProxySettingActivity proxyActivity = ((ProxyConfigTaskListener) this.target).activity;
                Handler callbackHandler = LocalWebProxySettingActivity.mainHandler;
                proxyActivity.setLoading(false);
                return;
            case 27:
                // Copies the sign-up fields and callback from the presenter; the callback must be
                // a CreateAccountFragment or the cast below throws.
                LoginPresenter loginPresenter = (LoginPresenter) this.target;
                LoginPresenter.LoginCallback loginCallback = loginPresenter.callback;
                String selectedRegion = loginPresenter.selectedRegion;
                String password = loginPresenter.password;
                String confirmPassword = loginPresenter.confirmPassword;
                String firstName = loginPresenter.firstName;
                String lastName = loginPresenter.lastName;
                String company = loginPresenter.company;
                CreateAccountFragment createAccountFragment = (CreateAccountFragment) loginCallback;
                createAccountFragment.getClass();
                // firstName and lastName must not be null, because they are trimmed before any
                // check runs.
                String trimmedFirstName = firstName.trim();
                String trimmedLastName = lastName.trim();
                boolean validPassword = false;
                // A valid password has at least eight characters, with at least one ASCII
                // lowercase letter and one ASCII digit; other characters neither help nor hurt, so
                // "abcd1234" passes, "ABCD1234" fails for lack of a lowercase letter and "abc1234"
                // fails at seven characters.
                if (password != null && password.length() >= 8) {
                    boolean hasLetter = false;
                    boolean hasDigit = false;
                    for (int index = 0; index < password.length(); index++) {
                        char charAt = password.charAt(index);
                        if (charAt <= 'z' && charAt >= 'a') {
                            hasLetter = true;
                        }
                        if (charAt <= '9' && charAt >= '0') {
                            hasDigit = true;
                        }
                    }
                    validPassword = hasLetter && hasDigit;
                }
                // Checks run in order and the first failure wins: the length, letter and digit
                // rule, equality with confirmPassword, then non-blank first name, last name, selected
                // network and company.
                CreateAccountFragment.CreateAccountError createAccountError = validPassword ? !password.equals(confirmPassword) ? CreateAccountFragment.CreateAccountError.PASSWORD2_MISMATCH : trimmedFirstName == null || trimmedFirstName.trim().isEmpty() ? CreateAccountFragment.CreateAccountError.FIRSTNAME_EMPTY : trimmedLastName == null || trimmedLastName.trim().isEmpty() ? CreateAccountFragment.CreateAccountError.LASTNAME_EMPTY : selectedRegion == null || selectedRegion.trim().isEmpty() ? CreateAccountFragment.CreateAccountError.REGION_EMPTY : company == null || company.trim().isEmpty() ? CreateAccountFragment.CreateAccountError.COMPANY_EMPTY : null : CreateAccountFragment.CreateAccountError.PASSWORD_ILLEGAL;
                if (createAccountError != null) {
                    // Fallback message, kept if the error value matches no case below.
                    int messageId = R.string.unknown_error;
                    switch (createAccountError) {
                        case PASSWORD_ILLEGAL:
                            messageId = R.string.PasswordInvalidMessage;
                            break;
                        case PASSWORD2_MISMATCH:
                            messageId = R.string.create_account_inconsistent_password;
                            break;
                        case FIRSTNAME_EMPTY:
                            messageId = R.string.create_account_invalid_first_name;
                            break;
                        case LASTNAME_EMPTY:
                            messageId = R.string.create_account_invalid_last_name;
                            break;
                        case REGION_EMPTY:
                            messageId = R.string.create_account_invalid_region;
                            break;
                        case COMPANY_EMPTY:
                            messageId = R.string.create_account_invalid_company;
                            break;
                    }
                    // Progress is switched off before the error is shown, so a failed check never
                    // leaves the spinner running.
                    createAccountFragment.presenter.showProgress(false);
                    createAccountFragment.presenter.showError(createAccountFragment.requireContext().getString(messageId));
                    return;
                }
                createAccountFragment.presenter.showProgress(true);
                // A null email on the host activity is sent as an empty string.
                String email = createAccountFragment.getHostActivity().email;
                if (email == null) {
                    email = "";
                }
                Activity_CreateAccount account = createAccountFragment.getHostActivity();
                // Built with kind 6 around the fragment and handed into the result listener.
                ListenerDispatcher listenerDispatcher = new ListenerDispatcher(6, createAccountFragment);
                EzmAsyncTask ezmAsyncTask = account.asyncTask;
                // The earlier task counts as busy only when it exists, is not finished and is not
                // cancelled; then a toast appears and no new task is made, so a second request
                // while one runs is turned away.
                if ((ezmAsyncTask == null || ezmAsyncTask.isFinished() || account.asyncTask.isCanceled()) ? false : true) {
                    Toast.makeText(account, "create task is in progress, please cancel it first.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Replaces a finished or cancelled task; the listener gets the email and raw
                    // password, and the task gets the trimmed names but the region and company
                    // untrimmed.
                    account.asyncTask = new CreateAccountTask(account, Activity_CreateAccount.handler, new CreateAccountResultListener(account, email, password, listenerDispatcher), email, password, trimmedFirstName, trimmedLastName, selectedRegion, company);
                    return;
                }
        }
    }
}
