/*
 * Reacts to LiveData changes for several screens, with the constructor's kind choosing which
 * screen and what to do. Kind 0 refreshes whether sign-in is enabled when a login field changes.
 * Kind 1 handles login events from the view model: it checks and starts sign-ins, opens account,
 * password, two-factor and policy screens, shows timed notices and, on a completed login, picks a
 * network, records session state and opens the next screen. Any other kind relabels and recolours
 * two radio band labels on a device screen and pushes the band flags back to its view model. Each
 * branch casts both the owner and the observed value to the types that branch expects.
 */
package app.signup;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import base.BaseActivity;
import app.binding.DashboardBinding3;
import app.dialogs.ForgotPasswordDialog;
import app.dialogs.RegularDialog;
import app.syromex.CallbackDispatcher;
import app.sse.DolphinClient;
import app.sse.SseApi;
import app.ui.adapter.LoginViewModel;

import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.IntercomStatusIgnorer;
import com.lorsara.telrotra.Login.Activity_CreateAccount;
import com.lorsara.telrotra.Login.Activity_CreateAccount_OAuth;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.Login.Activity_TFA;
import com.lorsara.telrotra.NetworkListActivity;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.module.entities.NotificationProfile_store;
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;
import com.lorsara.util.ezmcloud.model.UserProfile;

import database.DatabaseInitializer;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import my.data.NetworkComponent;
import my.util.EzmConfigs;
import my.util.EzmUtils;

import org.json.JSONObject;

/**
 * Works as one observer class for several unrelated LiveData sources; the value of kind must match
 * the type of owner and of the observed value, or the casts below throw ClassCastException.
 */
public final class ActivityObserver implements Observer {
    /**
     * 0 means login field change, 1 means login event, and any other value means radio band change
     * on the device screen.
     */
    public final int kind;
    public final BaseActivity owner;

    public ActivityObserver(BaseActivity owner, int kind){
        this.kind = kind;
        this.owner =owner;
    }

    /**
     * Dispatches on kind; ok is only used by the account sign-in path, where it becomes 1 once the
     * input passes validation.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        int ok = 0;
        switch (kind){
            // The changed text itself is not read; the view model recomputes the enabled state
            // from its own fields.
            case 0:{
                Activity_Login activity = (Activity_Login) this.owner;
                String value = (String) obj;
                activity.viewModel.updateLoginEnabled();
                break;
            }
            // Every login event carries an eventType and an optional payload; the payload is cast
            // up front and is null for events that do not need one, so the branches that use it
            // check for null first.
            case 1:{
                Activity_Login activity = (Activity_Login) this.owner;
                LoginViewModel.LoginEvent event = (LoginViewModel.LoginEvent) obj;

                WeakReference<Activity_Login> reference = Activity_Login.instance;
                activity.getClass();

                LoginViewModel.LoginRequest request = (LoginViewModel.LoginRequest) event.payload;
                switch (event.eventType){
                    case 0: { // account sign-in
                        // Sign-in and account creation stop here while an update is blocking
                        // login, so no request starts until that state clears.
                        if (activity.isUpdateBlockingLogin()) break;
                        EzmUtils.hideKeypad(activity);

                        // The sign-in only goes ahead when retryStoredSignin returns true for the
                        // account sign-in type.
                        if (activity.viewModel.retryStoredSignin(EzmUtils.SigninType.Account) ) {
                            String username = activity.binding.usernameInput.getText().toString();
                            String password = activity.binding.passwordInput.getText().toString();
                            boolean remember = activity.binding.rememberCheckBox.isChecked();
                            LoginViewModel model = activity.viewModel;
                            model.getClass();
                            // The login target is derived from the typed username and its suffix
                            // is stripped, so the validation below checks only the remaining
                            // account part.
                            EzmConfigs.LoginTarget target = EzmConfigs.LoginTarget.getLoginTarget(username);
                            String account = EzmConfigs.LoginTarget.removeSuffix(username, target);
                            int errorRes;
                            // An account must be non-empty and a valid email, and a password needs
                            // at least 8 characters; for example "abc1234" (7 characters) gets
                            // login_invalid_password while "abc12345" passes; errorRes -1 means no
                            // error.
                            if (account == null || account.isEmpty() || !EzmUtils.isValidEmail(account)) {
                                errorRes = R.string.login_invalid_username;
                            } else if (password == null || password.length() < 8) {
                                errorRes = R.string.login_invalid_password;
                            } else {
                                errorRes = -1;
                            }
                            if (errorRes == -1) {
                                ok = 1;
                            }
                            // On failure the matching string resource is shown through the view
                            // model and no sign-in request is sent.
                            if (ok == 0) {
                                model.showMessage(model.getApplication().getString(errorRes));
                            }
                            if (ok != 0) {
                                // remember comes from the checkbox; the two null arguments are
                                // passed unchanged to signinWithTarget together with the target
                                // found from the suffix.
                                model.signinWithTarget(account, password, remember, null, null, target);
                            }
                        }
                        break;
                    }
                    case 2: { // Facebook sign-in
                        if (activity.isUpdateBlockingLogin()) break;
                        // Facebook and Google sign-in follow the same order as the account path:
                        // first the update block, then retryStoredSignin, and only then the
                        // provider flow.
                        if (!activity.viewModel.retryStoredSignin(EzmUtils.SigninType.Facebook)) break;
                        activity.startFacebookLogin();
                        break;
                    }
                    case 3: { // Google sign-in
                        if (activity.isUpdateBlockingLogin()) break;
                        if (!activity.viewModel.retryStoredSignin(EzmUtils.SigninType.Google)) break;
                        activity.startGoogleSignIn();
                        break;
                    }
                    case 4: { // terms of use
                        String url = "https://www.vendor.example/terms-of-use";
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        break;
                    }
                    case 5: { // local QR code login
                        activity.startActivity(new Intent(activity, LocalQrCodeScanActivity.class));
                        break;
                    }
                    case 6: { // create account
                        if (activity.isUpdateBlockingLogin()) break;
                        activity.viewModel.clearError();
                        Intent intent = new Intent();
                        intent.setClass(activity, Activity_CreateAccount.class);
                        activity.startActivityForResult(intent, 9002);
                        break;
                    }
                    case 7: { // forgot password
                        // The dialog is shown through its inner dialog field, and the dispatcher
                        // built with code 8 and this activity receives the dialog's callback.
                        ForgotPasswordDialog dialog = new ForgotPasswordDialog(activity, new CallbackDispatcher(8, activity));
                        dialog.dialog.show();
                        break;
                    }
                    case 8: { // create account from an OAuth sign-in
                        // Needs a payload whose accountArgs holds exactly one entry, the account
                        // name; any other shape drops the event without opening a screen.
                        if (request == null) break;
                        String[] accountArgs = request.accountArgs;
                        if (accountArgs == null || accountArgs.length != 1) break;
                        EzmUtils.SigninType signinType = request.signinType;
                        String token = request.account;
                        String account = accountArgs[0];

                        Intent intent = new Intent(activity, Activity_CreateAccount_OAuth.class);
                        intent.putExtra("type", signinType.name());
                        intent.putExtra("token", token);
                        intent.putExtra("account", account);
                        // The OAuth account screen gets the sign-in type name, the token held in
                        // request.account and the account name, and its result comes back under
                        // request code 9003.
                        activity.startActivityForResult(intent, 9003);
                        break;
                    }
                    case 9: { // privacy policy
                        String url = "https://www.vendor.example/privacy-policy";
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        break;
                    }
                    case 10: { // notice with an end time
                        if (request == null) break;
                        String detail = request.detail;
                        try {
                            // detail must be JSON with a string "message" and a number "end" in
                            // milliseconds; a missing key or bad JSON throws and is only logged by
                            // the catch below.
                            JSONObject jsonObject = new JSONObject(detail);
                            String message = jsonObject.getString("message");
                            long end = jsonObject.getLong("end");
                            int index = message.indexOf("{{end}}");
                            // The dialog appears only when the message contains the {{end}}
                            // placeholder; a message without it is silently skipped.
                            if (index >= 0 ) {
                                // The end time is formatted in the device's default locale and
                                // time zone, to the minute.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                                String timeStr = format.format(new Date(end));
                                // Only the first placeholder is replaced; for "Back at {{end}}."
                                // index is 8, the placeholder has 7 characters, so the result is
                                // "Back at " plus the time plus the text from index 15, here ".".
                                message = message.substring(0, index) + timeStr + message.substring(index + "{{end}}".length());
                                String title = activity.getString(R.string.Note);
                                String yesTxt = activity.getString(R.string.OK);
                                // Listener kind 1 dismisses this dialog and clears
                                // activity.errorDialog.
                                activity.errorDialog = new RegularDialog(activity, title, message, yesTxt, new ActionClickListener2(activity, 1));
                                activity.errorDialog.show();
                            }
                        } catch (Exception e) {
                            // Parse and format errors are printed and otherwise ignored, so a bad
                            // notice shows nothing.
                            e.printStackTrace();
                        }
                        break;
                    }

                    case 11: { // login complete

                        // The login activity's own intent tells whether it was started from a
                        // notification and, if so, which org and network to open.
                        Intent intent = activity.getIntent();
                        boolean isNotification  = intent.getBooleanExtra("isNotification", false);

                        LoginViewModel loginViewModel = activity.viewModel;
                        String orgId = intent.getStringExtra("orgId");
                        String networkId  = intent.getStringExtra("networkId");

                        loginViewModel.getClass();
                        NetworkStatInfo networkSelected = null;

                        String userId = EzmUtils.getUserId();
                        // preferredOrgs is read as org code at index 0, the user id it was saved
                        // for at index 1 and network id at index 2.
                        String[] preferredOrgs = loginViewModel.preferredOrgs;

                        String preferredOrgId = preferredOrgs == null ? null : preferredOrgs[1];
                        String preferredOrgCode = isNotification || preferredOrgs == null? null: preferredOrgs[0];
                        // For a notification the network comes from the intent and the org code is
                        // left null; otherwise all three come from the stored preference when one
                        // exists.
                        String preferredNetworkId = isNotification ? networkId : (preferredOrgs == null ? null : preferredOrgs[2]);

                        // A stored preference saved for a different user is ignored by blanking
                        // the network id, which falls through to the single-network rule below.
                        if (!isNotification && !userId.equals(preferredOrgId)) {
                            preferredNetworkId = "";
                        }

                        // A preferred network is matched by id against the loaded list; if none
                        // matches, networkSelected stays null and the user goes to the network
                        // list.
                        if (!preferredNetworkId.isEmpty()) {
                            for (NetworkStatInfo network : loginViewModel.networkList) {
                                if (network.getId().equals(preferredNetworkId)) {
                                    networkSelected = network;
                                    break;
                                }
                            }
                        } else if (loginViewModel.networkList.size() == 1) {
                            // With no preference, a list of exactly one network selects it; with
                            // zero or several the user must choose, e.g. 3 networks and no
                            // preference open the network list screen.
                            networkSelected = loginViewModel.networkList.get(0);
                        }

                        // Builds a component per network keyed by network id; if two networks
                        // share an id, the later one replaces the earlier entry.
                        HashMap<String, NetworkComponent> networkInfoMap = new HashMap<>();
                        for (int i =0; i < loginViewModel.networkList.size(); ++i) {
                            networkInfoMap.put(loginViewModel.networkList.get(i).getId(), new NetworkComponent(loginViewModel.networkList.get(i)));
                        }

                        // The org list request runs after this map is handed over, and its
                        // callback fills in org data on the same map's components when it returns.
                        EzmUtils.setNetworkInfoMap(networkInfoMap);
                        // Each network learns its organization's licence modes from the server's
                        // org list, as the network list's networks do.
                        EzmUtils.getOrgList(LoginViewModel.mainHandler, new my.util.EzmAsyncTask.EzmCloudTaskResultListener() {
                            @Override
                            public void onSuccess(Object result) {
                                // The result is expected to be an EzmResultList; each org is
                                // matched to every component whose org id equals the org's id.
                                java.util.List<com.lorsara.util.ezmcloud.model.OrgStatInfo> orgs = ((my.util.EzmResultList) result).list;
                                if (orgs != null) for (com.lorsara.util.ezmcloud.model.OrgStatInfo org : orgs)
                                    for (NetworkComponent component : networkInfoMap.values())
                                        if (org.getId().equals(component.getOrgId())) component.setOrgStat(org);
                            }

                            // A failed org list request leaves the components without org data and
                            // reports nothing.
                            @Override
                            public void onFailure(my.util.EzmAsyncTask.EzmTaskError error) {
                            }
                        });
                        EzmUtils.setHasTFA(loginViewModel.allowRetry);
                        // The selected network id is set first, so that the network info fetched
                        // right after belongs to this selection and can receive the user profile.
                        if (networkSelected != null) {
                            EzmUtils.setNetworkIDSelected(networkSelected.getId());
                            if (loginViewModel.profile != null) {
                                NetworkComponent networkComponent = EzmUtils.getNetworkIDInfo();
                                if (networkComponent !=null) {
                                    networkComponent.setMUserProfile(loginViewModel.profile);
                                }
                            }
                            // The choice is saved as the preferred org and network only when the
                            // user ticked remember, which is what the preference lookup above
                            // reads on the next login.
                            if (loginViewModel.rememberChecked) {
                                EzmUtils.setPreferredOrg(loginViewModel.getApplication(), EzmUtils.getUserId(), networkSelected.getOrgId(), networkSelected.getId());
                            }
                        } else {
                            // With no selection the stored selected network id is cleared rather
                            // than left over from a previous session.
                            EzmUtils.setNetworkIDSelected(null);
                        }

                        Application newValue = loginViewModel.getApplication();
                        newValue = loginViewModel.getApplication();
                        long now = new Date().getTime();
                        // The database wrapper is created lazily and kept in a static field, so
                        // later logins reuse the same instance.
                        if(null == NotificationProfile_store.store){
                            NotificationProfile_store.store = new DatabaseInitializer(newValue);
                        }
                        DatabaseInitializer mDB = NotificationProfile_store.store;
                        // drop org entries older than 60 days
                        StringBuilder strSQL = new StringBuilder();
                        strSQL.append("delete from Org_Table where date < '");
                        // 86,400,000 ms per day times 60 gives 5,184,000,000 ms, subtracted from
                        // the current time in ms; the value is written inside quotes, so the
                        // comparison follows how the date column compares to a quoted number.
                        long last60days = now - 86400000L*60L;
                        strSQL.append(last60days);
                        strSQL.append("'");
                        // The delete runs synchronously on the calling thread before the next
                        // screen is started.
                        mDB.db.getWritableDatabase().execSQL(strSQL.toString());

                        // Clears the static instances held by these two classes so the new session
                        // does not reach a previous session's objects through them.
                        SseApi.instance = null;
                        DolphinClient.instance = null;

                        // Intercom is set up only for profiles that isCompanyEmail accepts; other
                        // users skip both the initialization and the user login.
                        if (EzmApplication.IntercomHelper.isCompanyEmail(loginViewModel.profile)) {
                            newValue = loginViewModel.getApplication();
                            // The intercomEnabled flag keeps Intercom.initialize to one call per
                            // process; messages stay hidden until a user is registered below.
                            if (!EzmApplication.IntercomHelper.intercomEnabled) {
                                EzmApplication.IntercomHelper.intercomEnabled = true;
                                Intercom.initialize(newValue, EzmConfigs.getIntercomApiKey(), EzmConfigs.getIntercomAppId());
                                Intercom.client().setInAppMessageVisibility(Intercom.GONE);
                            }

                            newValue = loginViewModel.getApplication();
                            UserProfile profile = loginViewModel.profile;
                            // Messages become visible and the user is registered by profile id
                            // only when Intercom is set up and a profile exists; otherwise an
                            // error is logged.
                            if (EzmApplication.IntercomHelper.intercomEnabled && profile != null) {
                                Intercom.client().setInAppMessageVisibility(Intercom.VISIBLE);
                                Registration registration = Registration.create().withUserId(profile.getId());
                                Intercom.client().loginIdentifiedUser(registration, new IntercomStatusIgnorer());
                                EzmApplication.IntercomHelper.updateIntercomUser(newValue, profile);
                            } else {
                                Log.e("ezmApp", "cannot login Intercom: not initialized");
                            }
                        }

                        Intent nextIntent = new Intent();
                        Bundle bundle = new Bundle();
                        // setPrefer passes the remember choice on to the next screen in both
                        // cases.
                        bundle.putBoolean("setPrefer", activity.viewModel.rememberChecked);
                        // No selected network leads to the network list without a popup; a
                        // selected network leads straight to its dashboard with org, hv, network
                        // id and name.
                        if (networkSelected == null) {
                            nextIntent.setClass(activity.getApplication(), NetworkListActivity.class);
                            bundle.putBoolean("popup", false);
                        } else {
                            nextIntent.setClass(activity.getApplication(), DashboardActivity.class);
                            bundle.putString("orgId", networkSelected.getOrgId());
                            bundle.putString("hvId", networkSelected.getHvId());
                            bundle.putString("networkId", networkSelected.getId());
                            bundle.putString("name", networkSelected.getName());
                            bundle.putBoolean("notificationDirect", isNotification);
                            // The notification extras are copied first and the bundle is added
                            // after, so keys such as orgId and networkId from the bundle override
                            // those from the notification intent.
                            if (isNotification) { nextIntent.putExtras(intent);}
                        }
                        nextIntent.putExtras(bundle);

                        // The next screen's result returns under request code 9005, followed by a
                        // fade transition.
                        activity.startActivityForResult(nextIntent, 9005);
                        activity.overridePendingTransition(R.anim.layout_fade_in, R.anim.layout_fade_out);
                        break;
                    }
                    case 12: { // two-factor authentication
                        // Forwards the sign-in type name, the access token held in
                        // request.account, the account array and the flags to the two-factor
                        // screen, whose result returns under request code 9006.
                        if (request == null) break;

                        EzmUtils.SigninType signinType = request.signinType;
                        String accessToken = request.account;
                        String[] userAccount = request.accountArgs;
                        Boolean rememberMe = request.remember;
                        boolean googleError = request.facebookLinked;
                        boolean backupError = request.googleLinked;

                        Intent intent = new Intent(activity, Activity_TFA.class);
                        intent.putExtra("signinType", signinType.name());
                        intent.putExtra("accessToken", accessToken);
                        intent.putExtra("userAccount", userAccount);
                        intent.putExtra("rememberMe", rememberMe);
                        intent.putExtra("googleError", googleError);
                        intent.putExtra("backupError", backupError);

                        activity.startActivityForResult(intent, 9006);
                        break;
                    }
                    case 13: { // sign in again with the same method
                        if (request == null) break;
                        EzmUtils.SigninType signType = request.signinType;
                        // Retries with the method used before; a missing payload or sign-in type
                        // ends the event without action.
                        if (null ==  signType) break;

                        switch (signType){
                            case Facebook:
                                activity.startFacebookLogin();
                                break;
                            case Google:
                                activity.startGoogleSignIn();
                                break;
                            case Account:
                                Pair<String, String> info = new Pair<>(activity.binding.usernameInput.getText().toString(),
                                        activity.binding.passwordInput.getText().toString());
                                // An account retry needs both fields filled; an empty username or
                                // password silently skips it.
                                if (info.first.isEmpty() || info.second.isEmpty())
                                    break;

                                EzmConfigs.LoginTarget target = EzmConfigs.LoginTarget.getLoginTarget(info.first);
                                String username = EzmConfigs.LoginTarget.removeSuffix(info.first, target);
                                // Unlike the first account sign-in, this retry always passes
                                // remember as true and skips the email and length checks.
                                activity.viewModel.signinWithTarget(username, info.second, true, null, null, target);
                                break;
                            default: break;
                        }
                        break;
                    }
                    // Unknown event types are ignored.
                    default: {
                        break;
                    }
                }
                break;
            }
            // Assumes owner is a DolphinActActivity; the band labels are set from the view model's
            // band24 and band5 values, each read fresh and treated as false when unset.
            default: {
                DolphinActActivity activity = (DolphinActActivity) this.owner;
                ((Boolean) obj).booleanValue();
                int i10 = DolphinActActivity.DEFAULT_INDEX;
                // Fails with a Kotlin null-parameter error if the activity is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Object obj2 = activity.getViewModel().band24.getValue();
                if (obj2 == null) {
                    obj2 = Boolean.FALSE;
                }
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                Object obj3 = activity.getViewModel().band5.getValue();
                if (obj3 == null) {
                    obj3 = Boolean.FALSE;
                }
                boolean booleanValue3 =
                        ((Boolean) obj3).booleanValue();

                DashboardBinding3 binding;
                // band1Label shows the 2.4G text, colour and background when band24 is true,
                // otherwise the 5G set.
                if (booleanValue2) {
                    binding = activity.binding;
                    // The Kotlin helper throws UninitializedPropertyAccessException when the
                    // binding has not been set yet, so the throw null after it is never reached.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.band1Label.setText(
                            activity.getString(R.string.dashboard_device_24g));
                    TextView textView =
                            binding.band1Label;
                    Context baseContext = activity.getBaseContext();
                    Object obj4 =
                            androidx.core.content.ContextCompat.class;
                    textView.
                            setTextColor(androidx.core.content.ContextCompat.getColor(baseContext, R.color.textRadio24));
                    DashboardBinding3 binding2 =
                            activity.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 =
                            binding2.band1Label;
                    Context baseContext2 = activity.getBaseContext();
                    textView2.
                            setBackground(androidx.core.content.ContextCompat.getDrawable(baseContext2, R.drawable.background_radio_24));
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.band1Label.setText(
                            activity.getString(R.string.dashboard_device_5g));
                    TextView textView3 =
                            binding.band1Label;
                    Context baseContext3 = activity.getBaseContext();
                    Object obj5 =
                            androidx.core.content.ContextCompat.class;
                    textView3.
                            setTextColor(androidx.core.content.ContextCompat.getColor(baseContext3, R.color.textRadio5));
                    DashboardBinding3 binding3 =
                            activity.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView4 =
                            binding3.band1Label;
                    Context baseContext4 = activity.getBaseContext();
                    textView4.
                            setBackground(androidx.core.content.ContextCompat.getDrawable(baseContext4, R.drawable.background_radio_5));
                }
                // band2Label follows band5 with the same rule: true gives the 2.4G set and false
                // gives the 5G set.
                if (booleanValue3) {
                    DashboardBinding3 binding4 =
                            activity.binding;
                    if (binding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.band2Label.setText(
                            activity.getString(R.string.dashboard_device_24g));
                    DashboardBinding3 binding5 =
                            activity.binding;
                    if (binding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView5 = binding5.band2Label;
                    Context baseContext5 = activity.getBaseContext();
                    textView5.
                            setTextColor(androidx.core.content.ContextCompat.getColor(baseContext5, R.color.textRadio24));
                    DashboardBinding3 binding6 =
                            activity.binding;
                    if (binding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView6 =
                            binding6.band2Label;
                    Context baseContext6 = activity.getBaseContext();
                    textView6.
                            setBackground(androidx.core.content.ContextCompat.getDrawable(baseContext6, R.drawable.background_radio_24));
                } else {
                    DashboardBinding3 binding7 =
                            activity.binding;
                    if (binding7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.band2Label.setText(
                            activity.getString(R.string.dashboard_device_5g));
                    DashboardBinding3 binding8 =
                            activity.binding;
                    if (binding8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView7 = binding8.band2Label;
                    Context baseContext7 = activity.getBaseContext();
                    textView7.
                            setTextColor(androidx.core.content.ContextCompat.getColor(baseContext7, R.color.textRadio5));
                    DashboardBinding3 binding9 =
                            activity.binding;
                    if (binding9 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView8 =
                            binding9.band2Label;
                    Context baseContext8 = activity.getBaseContext();
                    textView8.
                            setBackground(androidx.core.content.ContextCompat.getDrawable(baseContext8, R.drawable.background_radio_5));
                }
                // Sends the two flags back to the view model after both labels are updated; the
                // third argument is always false here.
                activity.getViewModel().updateBands(booleanValue2, booleanValue3, false);
            }
        }
    }
}
