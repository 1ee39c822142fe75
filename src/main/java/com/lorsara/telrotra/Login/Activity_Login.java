/*
 * Runs the login screen by binding a LoginViewModel to the layout, observing its LiveData, and
 * sending sign-in results from account, Google, Facebook, biometric and verification activities
 * back into that view model. When upgrade detection is configured, onCreate starts a Play in-app
 * update query. That task is shared by canProceed, isUpdateBlockingLogin and handleUpgradeResult,
 * and its completion and success, together with the updating and upgradeChecked flags, decide
 * whether login may go on. Flows started here come back through onActivityResult, which handles
 * request codes 9001 to 9006 itself and forwards any other code to the Facebook callback tables
 * that startFacebookLogin fills. A static weak reference holds the live instance. onStop clears it
 * and cancels pending view-model work once the activity is finishing.
 */
package com.lorsara.telrotra.Login;


import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.binding.LoginBinding;
import app.callbacks.HtMode24MenuClickListener;
import app.dashboard.DeviceDetailObserver;
import app.dashboard.GatewayLiveDataObserver;
import app.dialogs.RegularDialog;
import app.dispatch.SwitchRunnable;
import app.signup.ActionClickListener2;
import app.signup.ActivityObserver;
import app.signup.ClickHandler;
import app.signup.LoginClickListener;
import app.signup.LoginObserver;
import app.signup.RadioBandObserver;
import app.tensor.ActionDispatcher;
import app.ui.adapter.LoginViewModel;

import app.listeners.ActivityResultForwarder;
import app.listeners.LoginActivityResultForwarder;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginTargetApp;
import com.facebook.login.PKCEUtil;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorsara.telrotra.R;


import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import motion.DispatchRunnable;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import org.json.JSONException;
import org.json.JSONObject;

import popup.DispatchTask;
import popup.KeyboardHideTask;

import kotlin.collections.CollectionsKt;


import com.google.android.gms.common.internal.Preconditions;

public class Activity_Login extends BaseActivity {
    /**
     * Set in onCreate and cleared in onStop only while it still points to this object.
     * startFacebookLogin returns early when it is null or its activity is finishing or destroyed.
     */
    public static WeakReference<Activity_Login> instance;

    public LoginViewModel viewModel;
    public LoginBinding binding;

    /**
     * Assigned only when a Facebook login starts. onStop checks it together with callbackManager
     * before unregistering the login callback.
     */
    public LoginManager facebookLoginManager = null;
    public AppUpdateManager updateChecker = null;

    /**
     * Created in onCreate and replaced by isUpdateBlockingLogin after a failed check. It is also
     * the monitor locked there, and it stays null when upgrade detection is off.
     */
    public Task<AppUpdateInfo> updateTask = null;

    /**
     * Read from EzmUtils in onCreate; it decides whether socialLayout1 is shown.
     */
    public Boolean mFacebookSupported = Boolean.TRUE;

    public RegularDialog upgradeFailedDialog, errorDialog, infoDialog;

    /**
     * Set in onStop once isFinishing() is true. After that, canProceed returns false and
     * handleUpgradeResult returns at once, so late callbacks change nothing.
     */
    public boolean finishing = false;
    /**
     * Read by canProceed and isUpdateBlockingLogin. While it is true after a successful check,
     * login stays blocked and a toast explains why.
     */
    public boolean updating = false;

    /**
     * Per-attempt callback table, recreated by each startFacebookLogin. onActivityResult looks up
     * a request code here first and only then in the static table.
     */
    public CallbackManagerImpl callbackManager = null;
    public boolean callbackRegistered = false;

    /**
     * Set by the first canProceed call. From then on, onResume refreshes loginEnabled and
     * handleUpgradeResult may start an automatic sign-in on resume.
     */
    public boolean upgradeChecked = false;

    /**
     * Decides whether login may continue, checking in a fixed order: a finishing activity stops at
     * once, upgradeChecked is then set, then the update task is consulted, and last the
     * remote-config version is compared with the built-in one. Only the last step can show the
     * forced-upgrade dialog.
     */
    public static boolean canProceed(Activity_Login login) {

        if (login.finishing) {
            return false;
        }

        // check version
        login.upgradeChecked = true;
        // With upgrade detection on, while updateTask.isSuccessful() is false or an update is running, the
        // result is updateTask.isSuccessful() itself and the force-upgrade check below is skipped. That gives
        // false while b() is false, and true while updating once b() is true.
        if (EzmConfigs.WITH_UPGRADE_DETECT && (!login.updateTask.isSuccessful() || login.updating)) {
            return login.updateTask.isSuccessful();
        }

        // Stays false unless the force-upgrade reminder is on and the remote version is newer.
        boolean needUpgrade = false;
        if (EzmUtils.forceUpgradeReminder()) {
            // An empty remote value skips the comparison. A part that is not a number, or a value
            // with fewer than three parts, throws inside the try, and the catch leaves needUpgrade
            // false.
            String task5 = FirebaseRemoteConfig.getInstance().getString("latest_app_version");
            try {
                if (!task5.isEmpty()) {
                    String groups[]=task5.split("\\.");
                    // The installed version is fixed here as "1.1.05". Parts are parsed as ints,
                    // so leading zeros do not matter: remote "1.1.5" gives a difference of 0 in
                    // all three parts and stays false.
                    String task6[]= "1.1.05".split("\\.");

                    // Version parts are compared as numbers, from the first part on; the first
                    // differing part decides. For example, "1.2.10" against "1.1.05" forces an
                    // upgrade, while "1.1.05" itself gives false.
                    needUpgrade = false;
                    for (int i = 0; i < 3; i++) {
                        // Only the remote part is trimmed; for example, " 2" against "1" gives a
                        // difference of 1, which forces the upgrade.
                        int diff = Integer.parseInt(groups[i].trim()) - Integer.parseInt(task6[i]);
                        if (diff != 0) {
                            needUpgrade = diff > 0;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                needUpgrade = false;
            }
        }

        // Shows a dialog with an ActionClickListener2 built with code 0 and returns false.
        if (needUpgrade) {
            final String notice = login.getString(R.string.Note);
            final String message = login.getString(R.string.ForceUpdateAlertMessage);
            new RegularDialog(login, notice, message, login.getString(R.string.OK),
                    new ActionClickListener2(login, 0)).show();
            return false;
        }

        return true;
    }

    /**
     * Reacts to the store's AppUpdateInfo and does nothing once finishing. With the force-upgrade
     * reminder on, availability 2 with an allowed IMMEDIATE update queues a DispatchRunnable with
     * code 6, and availability 3 queues a SwitchRunnable with code 7, both on the UI thread. Every
     * other case requests the messaging token and may start an automatic sign-in.
     */
    public final void handleUpgradeResult(AppUpdateInfo task, boolean fromResume) {
        if (finishing) {
            return;
        }

        boolean forceUpgradeReminder = EzmUtils.forceUpgradeReminder();
        int availability = task.updateAvailability();

        // Logs the availability next to a fixed code and the store's available version code.
        Log.d("Activity_Login", "upgrade availability: " + availability + " (" + 2310021 + "/" + task.availableVersionCode() + ")");

        Runnable runnable;
        // If availability is 2 but IMMEDIATE is not allowed, neither upgrade branch applies and
        // the token path below runs.
        if (forceUpgradeReminder && availability == 2 && task.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            runnable = new DispatchRunnable(6, this, task);
        } else if (forceUpgradeReminder && availability == 3) {
            runnable = new SwitchRunnable(7, this, task);
        } else {
            // no upgrade required: fetch the messaging token and go on with sign-in
            LoginViewModel model = viewModel;
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance();
            }
            // The token result goes to an HtMode24MenuClickListener built with code 13 and the
            // view model.
            messaging.getToken().addOnCompleteListener(new HtMode24MenuClickListener(13, model));
            // Both conditions are needed; for example, a check reported with fromResume false only
            // requests the token and never calls tryAutoSignin.
            if (upgradeChecked && fromResume) {
                this.viewModel.tryAutoSignin(null, null, false);
            }
            return;
        }
        // Only the two upgrade branches get here; the token branch returns before this line.
        runOnUiThread(runnable);
    }

    /**
     * Returns true while login must wait, and returns false at once when upgrade detection is off.
     * An incomplete check shows a "wait" toast. A completed but failed check starts a new check
     * and returns true with no toast. A successful check unblocks login unless an update is
     * running, which shows the "during updating" toast.
     */
    public final boolean isUpdateBlockingLogin() {
        if (!EzmConfigs.WITH_UPGRADE_DETECT) {
            return false;
        }
        String message;
        boolean upgradeReady;
        // The ready flag is read while holding updateTask, the same object used as the lock.
        synchronized (updateTask) {
            upgradeReady = updateTask.isComplete();
        }
        if (!upgradeReady) {
            message = "Please wait for update checking complete...";
        } else if (!updateTask.isSuccessful()) { // check for retry
            // The retry replaces both the manager and the task and attaches an
            // HtMode24MenuClickListener with code 5 to the new task. This call still returns true.
            updateChecker = AppUpdateManagerFactory.create(this);
            updateTask = updateChecker.getAppUpdateInfo();
            HtMode24MenuClickListener listener = new HtMode24MenuClickListener(5, this);
            updateTask.addOnSuccessListener(listener);
            return true;
        } else if (!updating) {
            // Login is unblocked only when the flag is set, updateTask.isSuccessful() is true and no update
            // is running.
            return false;
        } else {
            message = "Cannot login during updating...";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        return true;
    }

    public final void showBiometricPrompt() {
        // On success, the view model's accountInfo pair is handed to a SwitchRunnable with code 8,
        // posted through the username input. Errors and failed matches leave the screen unchanged.
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Pair<String, String> accountInfo = viewModel.accountInfo;
                binding.usernameInput.post(new SwitchRunnable(8, Activity_Login.this, accountInfo));
            }

            @Override
            public final void onAuthenticationError(int errorCode, CharSequence errString) {
                // do nothing
            }

            @Override
            public final void onAuthenticationFailed() {
                // do nothing
            }
        });

        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
                builder.setTitle(getString(R.string.Biometrics));
                builder.setDescription(getString(R.string.NSFaceIDUsageDescription));
                // BiometricPrompt requires a negative button text when device credentials are not
                // allowed, and build() fails without one.
                builder.setNegativeButtonText(getString(R.string.Cancel));
                // With passive biometrics such as face, the user must still press confirm after a
                // match.
                builder.setConfirmationRequired(true);
        BiometricPrompt.PromptInfo info = builder.build();

        biometricPrompt.authenticate(info);
    }


    /**
     * Starts a Facebook login for the instance held in the static reference. It sets loading,
     * initializes the SDK, logs out any earlier session, and registers the result callback under
     * the Login request code. It then builds a LoginClient.Request with a PKCE challenge, logs a
     * start event, registers a static fallback forwarder, and starts FacebookActivity for a result
     * that comes back through onActivityResult.
     */
    public final void startFacebookLogin()
    {
        if (instance == null) {
            return;
        }
        Activity_Login activity = instance.get();
        // This returns before loading is set, so a gone or closing activity leaves the loading
        // state as it was.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // nothing to do. invalid context
            return;
        }

        // A fresh manager per attempt drops any callback registered by an earlier attempt.
        callbackManager = new CallbackManagerImpl();
        viewModel.setLoading(true);
        EzmUtils.initFacebook(getApplication());
        facebookLoginManager = LoginManager.getInstance();
        // Logging out first clears the current access token, so each attempt begins without the
        // previous session.
        facebookLoginManager.logOut();

        // register the login callback
        FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Only the token string is passed; both verification arguments are null here and
                // arrive later through the 9006 result if needed.
                viewModel.facebookSignin(result.getAccessToken().getToken(), null, null);
            }
            @Override
            public void onError(FacebookException exception) {
                viewModel.setLoading(false);
                // An error clears loading before reporting, while a cancel only clears loading.
                viewModel.reportError(LoginViewModel.ErrorKind.FACEBOOK_ERROR, exception.getMessage(), 1);
            }
            @Override
            public void onCancel() {
                viewModel.setLoading(false);
            }
        };
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // The same Login request code is used for this registration, the static fallback and
        // startActivityForResult, so onActivityResult can find the forwarder by that code.
        int callbackRequestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        LoginActivityResultForwarder loginCallback = new LoginActivityResultForwarder(facebookLoginManager, callback);
        callbackManager.callbacks.put(callbackRequestCode, loginCallback);
        callbackRegistered = true;

        // log in with read permissions
        LoginManager loginManager = facebookLoginManager;
        // Only read permissions are requested; any publish permission in the list throws before
        // anything is registered with the SDK.
        List<String> permissions = Arrays.asList("public_profile", "email");
        if (permissions != null) {
            for (String permission : permissions) {
                if (LoginManager.isPublishPermission(permission)) {
                    throw new FacebookException("Cannot pass a publish or manage permission (" + permission
                            + ") to a request for read authorization");
                }
            }
        }
        LoginConfiguration configuration = new LoginConfiguration(permissions);
        Log.w(LoginManager.TAG,
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        // S256 is tried first. If challenge generation throws, the method falls back to PLAIN with
        // the verifier itself as the challenge.
        CodeChallengeMethod challengeMethod = CodeChallengeMethod.S256;
        String challenge;
        try {
            challenge = PKCEUtil.generateCodeChallenge(configuration.getCodeVerifier(), challengeMethod);
        } catch (FacebookException e) {
            challengeMethod = CodeChallengeMethod.PLAIN;
            challenge = configuration.getCodeVerifier();
        }
        LoginBehavior behavior = loginManager.getLoginBehavior();
        Set requestedPermissions = CollectionsKt.toSet(configuration.getPermissions());
        DefaultAudience audience = loginManager.getDefaultAudience();
        String authType = loginManager.getAuthType();
        String applicationId = FacebookSdk.getApplicationId();
        // A random auth id ties this request to its logging bundle.
        String authId = UUID.randomUUID().toString();
        LoginTargetApp targetApp = loginManager.getLoginTargetApp();
        String nonce = configuration.getNonce();
        String verifier = configuration.getCodeVerifier();
        LoginClient.Request request = new LoginClient.Request(behavior, requestedPermissions, audience, authType, applicationId, authId,
                targetApp, nonce, verifier, challenge, challengeMethod);
        // A login with a still-active current token is marked as a re-request.
        request.setRerequest(AccessToken.isCurrentAccessTokenActive());
        request.setMessengerPageId(null);
        request.setResetMessengerState(false);
        request.setFamilyLogin(false);
        request.setShouldSkipAccountDeduplication(false);

        // log the login start event
        LoginLogger logger = LoginManager.LoginLoggerHolder.getLogger(activity);
        // Logging is best effort. A JSON error drops only the extras, any other throwable goes to
        // CrashShieldHandler, and a logger already flagged as crashing is skipped.
        if (logger != null) {
            String eventName = request.isFamilyLogin() ? "foa_mobile_login_start" : "fb_mobile_login_start";
            if (!CrashShieldHandler.isObjectCrashing(logger)) {
                try {
                    Bundle bundle = LoginLogger.newAuthorizationLoggingBundle(request.getAuthId());
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put("login_behavior", request.getLoginBehavior().toString());
                        extras.put("request_code", CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
                        extras.put("permissions", TextUtils.join(",", request.getPermissions()));
                        extras.put("default_audience", request.getDefaultAudience().toString());
                        extras.put("isReauthorize", request.isRerequest());
                        String facebookVersion = logger.getFacebookVersion();
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion);
                        }
                        LoginTargetApp requestTargetApp = request.getLoginTargetApp();
                        if (requestTargetApp != null) {
                            extras.put("target_app", requestTargetApp.toString());
                        }
                        bundle.putString("6_extras", extras.toString());
                    } catch (JSONException e) {}
                    logger.logEventImplicitly(eventName, bundle);
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, logger);
                }
            }
        }

        Object lock = CallbackManagerImpl.LOCK;
        CallbackManagerImpl.RequestCodeOffset requestType = CallbackManagerImpl.RequestCodeOffset.Login;
        int loginRequestCode = requestType.toRequestCode();
        ActivityResultForwarder resultCallback = new ActivityResultForwarder(loginManager);
        // The static table is shared under LOCK, and an entry is added only if absent, so an
        // existing static forwarder for this code is kept.
        synchronized (lock) {
            HashMap callbacks = CallbackManagerImpl.staticCallbacks;
            if (!callbacks.containsKey(loginRequestCode)) {
                callbacks.put(loginRequestCode, resultCallback);
            }
        }

        Intent intent = new Intent();
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
        intent.setAction(request.getLoginBehavior().toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        boolean started = true;
        // resolveActivity returns null when FacebookActivity is not declared. Both that case and
        // ActivityNotFoundException log an ERROR completion and then throw.
        if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                activity.startActivityForResult(intent, requestType.toRequestCode());
            } catch (ActivityNotFoundException e) {
                started = false;
            }
        } else {
            started = false;
        }
        if (!started) {
            FacebookException error = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            LoginManager.logCompleteLogin(activity, LoginClient.Result.Code.ERROR, null, error, false, request);
            throw error;
        }
    }

    /**
     * Builds sign-in options from DEFAULT_SIGN_IN, adding the web client id as server client id
     * and, through the fourth constructor argument, asking for the ID token that onActivityResult
     * reads later. It signs out the new client, hands it to EzmUtils, and launches the picker with
     * request code 9001.
     */
    public final void startGoogleSignIn() {
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(defaultOptions);
        HashSet scopeSet = new HashSet<>(defaultOptions.scopes);
        boolean forceCodeForRefreshToken = defaultOptions.serverAuthCodeRequested;
        boolean forceRefreshToken = defaultOptions.forceCodeForRefreshToken;
        String currentClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String accessToken = defaultOptions.hostedDomain;
        HashMap extensions = GoogleSignInOptions.extensionsToMap(defaultOptions.extensions);
        String logSessionId = defaultOptions.logSessionId;
        String serverClientId = getString(R.string.web_client_id);
        Preconditions.checkNotEmpty(serverClientId);
        // Both checks throw IllegalArgumentException: on an empty web client id, or on a default
        // server id that differs from it.
        Preconditions.checkArgument(currentClientId == null || currentClientId.equals(serverClientId), "two different server client ids provided");
        scopeSet.add(GoogleSignInOptions.BASE_SCOPE);
        // When FULL_SCOPE is present, LITE_SCOPE is removed, so the set keeps only one of the two.
        if (scopeSet.contains(GoogleSignInOptions.FULL_SCOPE)) {
            Scope scope = GoogleSignInOptions.LITE_SCOPE;
            if (scopeSet.contains(scope)) {
                scopeSet.remove(scope);
            }
        }
        if (account == null || !scopeSet.isEmpty()) {
            scopeSet.add(GoogleSignInOptions.EXTRA_SCOPE);
        }

        GoogleSignInOptions options = new GoogleSignInOptions(
                3,
                new ArrayList<>(scopeSet),
                account,
                true,
                forceCodeForRefreshToken,
                forceRefreshToken,
                serverClientId,
                accessToken,
                extensions,
                logSessionId);


        GoogleSignInClient mGoogleSignInClient = new GoogleSignInClient(this, options);


        // Signing out first clears the previously chosen account, so the account picker is shown
        // again.
        mGoogleSignInClient.signOut();
        EzmUtils.keepGoogleSigninClient(mGoogleSignInClient);

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 9001);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // A null value is replaced with FALSE so the unboxing below cannot throw.
        if (viewModel.loading.getValue() == null) {
            viewModel.loading.setValue(Boolean.FALSE);
        }
        // While a request is loading, every touch is consumed and no control on the screen reacts.
        if (viewModel.loading.getValue().booleanValue()) {
            return true; // consume all touch events
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For 9005, the method always signs out and deletes the install token only when the result
        // says one existed. Missing data counts as false.
        if (requestCode == 9005) {
            boolean tokenExisted = false;
            if (data != null) {
                tokenExisted = data.getBooleanExtra("tokenExisted", false);
            }
            viewModel.signOut();
            if (tokenExisted) {
                viewModel.deleteInstallToken(true);
            }
            return;
        } else if (requestCode == 9004) {
            // For 9004, any result other than OK shows the upgrade-failed dialog, while OK does
            // nothing.
            if (resultCode != RESULT_OK) {
                // show alert
                String title = getString(R.string.login_upgrade_failed);
                String message = getString(R.string.login_upgrade_failed_content);
                upgradeFailedDialog = new RegularDialog(this, title, message,
                        getString(R.string.OK),
                        new ClickHandler(0, this));
                upgradeFailedDialog.show();
            }
            return;
        } else if (requestCode == 9003) {
            // For 9003 with OK, the update gate is checked first. Then the token is stored for its
            // provider and retryStoredSignin decides whether to restart that provider's
            // interactive flow. An unknown type keeps needRetry true but matches neither provider,
            // so nothing more happens.
            if (resultCode == RESULT_OK) {
                String type = data.getStringExtra("type");
                String token = data.getStringExtra("token");
                if (isUpdateBlockingLogin()) {
                    return;
                }

                boolean needRetry = true;
                if (EzmUtils.SigninType.fromString(type) == EzmUtils.SigninType.Google) {
                    viewModel.googleToken = token;
                    needRetry = viewModel.retryStoredSignin(EzmUtils.SigninType.Google);
                } else if (EzmUtils.SigninType.fromString(type) == EzmUtils.SigninType.Facebook) {
                    viewModel.facebookToken = token;
                    needRetry = viewModel.retryStoredSignin(EzmUtils.SigninType.Facebook);
                }
                if (!needRetry) {
                    return;
                }

                if (EzmUtils.SigninType.fromString(type) == EzmUtils.SigninType.Google) {
                    // google login: retry google login here
                    startGoogleSignIn();
                } else if (EzmUtils.SigninType.fromString(type) == EzmUtils.SigninType.Facebook) {
                    // facebook login: retry facebook login here
                    startFacebookLogin();
                }
            }
            return;
        } else if (requestCode == 9001) { // google login
            // For 9001, loading is cleared before the result is read; with null data there is no
            // task and nothing else happens.
            Task<GoogleSignInAccount> task = (data != null) ? GoogleSignIn.getSignedInAccountFromIntent(data) : null;
            viewModel.setLoading(false);
            if (task != null) {
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    viewModel.googleSignin(account.idToken, null, null);
                } catch (ApiException e) {
                    // The failure code is always logged. It is reported to the user unless it
                    // equals 12501.
                    int code = e.status.statusCode;
                    String msg = GoogleSignInStatusCodes.getStatusCodeString(code);
                    Log.w("ActLoginVM", "signInResult: failed code=" + code + ", " + msg);
                    if (code != 12501) {
                        viewModel.reportError(LoginViewModel.ErrorKind.GOOGLE_ERROR, msg + " (" + code + ")", 0);
                    }
                }
            }
            return;
        } else if (requestCode == 9002) { // account login
            if (resultCode == RESULT_OK) {
                // For 9002, only an OK result of type Account saves the e-mail and password, with
                // true passed as the second argument.
                EzmUtils.SigninType signinType = EzmUtils.SigninType.fromString(data.getStringExtra("type"));
                if (signinType == EzmUtils.SigninType.Account) {
                    String email = data.getStringExtra("email");
                    String password = data.getStringExtra("password");
                    viewModel.saveAccount(email, true, password);
                }
            }
            return;
        } else if (requestCode == 9006) {
            // For 9006, allowRetry is set for any result code, before the result is checked.
            viewModel.allowRetry = true;
            if (resultCode == RESULT_OK) {
                EzmUtils.SigninType type = EzmUtils.SigninType.fromString(data.getStringExtra("signinType"));
                if (type == null) {
                    return; // invalid
                }
                String verifyCode = null;
                String backupCode = null;
                // The verify code arrives as an int, and -1 means none; for example, 4821 becomes
                // the string "4821".
                int code = data.getIntExtra("verifyCode", -1);
                if (code != -1) {
                    verifyCode = "" + code;
                }
                backupCode = data.getStringExtra("backupCode");
                // At least one of the verify code and the backup code is required. When both are
                // present, both are passed on.
                if ((verifyCode == null && backupCode == null)) {
                    return; // invalid
                }

                String token = data.getStringExtra("accessToken");
                String[] userAccount = data.getStringArrayExtra("userAccount");
                boolean rememberMe = data.getBooleanExtra("rememberMe", false);
                if (type == EzmUtils.SigninType.Account) {
                    // Index 2 names the LoginTarget, index 0 is the account, which has the
                    // target's suffix stripped, and index 1 is passed as the second argument.
                    EzmConfigs.LoginTarget target = EzmConfigs.LoginTarget.getLoginTargetByName(userAccount[2]);
                    String account = EzmConfigs.LoginTarget.removeSuffix(userAccount[0], target);
                    viewModel.signinWithTarget(account, userAccount[1], rememberMe, verifyCode, backupCode, target);
                } else if (type == EzmUtils.SigninType.Google) {
                    viewModel.googleSignin(token, verifyCode, backupCode);
                } else if (type == EzmUtils.SigninType.Facebook) {
                    viewModel.facebookSignin(token, verifyCode, backupCode);
                }
            }
            return;
        }

        // forward other results to the registered facebook callbacks
        CallbackManagerImpl.Callback forwarder = callbackManager == null ? null
                : callbackManager.callbacks.get(requestCode);
        if (forwarder == null) {
            CallbackManagerImpl.Callback staticForwarder;
            synchronized (CallbackManagerImpl.LOCK) {
                staticForwarder = CallbackManagerImpl.staticCallbacks.get(requestCode);
            }
            if (staticForwarder != null) {
                staticForwarder.onActivityResult(resultCode, data);
            }
        } else {
            forwarder.onActivityResult(resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets up the screen in order: binding, view model, observers, underlined link texts, the
        // biometric icon, then either the update check or a ScreenActionRunnable with code 12. The
        // window's display metrics are passed last to a DispatchTask with code 9.
        super.onCreate(savedInstanceState);
        // Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setViewModel(viewModel);
        // The form follows the view model's e-mail and password (e.g. those of a new account).
        binding.setLifecycleOwner(this);


        binding.setActivity(this);
        mFacebookSupported = EzmUtils.isSupportFacebookLogin();

        // Set before the observers and the update check, so callbacks they trigger can use it.
        instance = new WeakReference<>(this);

        viewModel.initialized.observe(this, new LoginObserver(this, 0));
        viewModel.username.observe(this, new ActivityObserver(this, 0));
        viewModel.password.observe(this, new DeviceDetailObserver(this, 3));
        viewModel.loading.observe(this, new GatewayLiveDataObserver(this, 3));
        viewModel.loginEnabled.observe(this, new RadioBandObserver(0, this));
        viewModel.errorMessage.observe(this, new LoginObserver(this, 1));
        viewModel.loginEvent.observe(this, new ActivityObserver(this, 1));

        binding.socialButton2.setVisibility(View.GONE);


        SpannableString forgetBtn = new SpannableString(getApplication().getString(R.string.Create_account));
        // Each link text is underlined across its whole length through a SpannableString.
        forgetBtn.setSpan(new UnderlineSpan(), 0, forgetBtn.length(), 0);
        binding.registerButton.setText(forgetBtn);



        SpannableString registerBtn = new SpannableString(getApplication().getString(R.string.ForgetButtonTitle));
        registerBtn.setSpan(new UnderlineSpan(), 0, registerBtn.length(), 0);
        binding.socialButton1.setText(registerBtn);

            SpannableString forgetBtn1 = new SpannableString(getApplication().getString(R.string.Privacy_Policy));
        forgetBtn1.setSpan(new UnderlineSpan(), 0, forgetBtn1.length(), 0);
        binding.messageText.setText(forgetBtn1);



        SpannableString registerBtn1 = new SpannableString(getApplication().getString(R.string.Terms_of_service));
        registerBtn1.setSpan(new UnderlineSpan(), 0, registerBtn1.length(), 0);
        binding.linkText.setText(registerBtn1);

        boolean support =EzmUtils.getBiometricEnable(this);
        // A null drawable hides the icon when biometrics are off. The click listener is attached
        // either way.
        binding.passwordLayout.setEndIconDrawable(support ? getDrawable(R.drawable.drwable_face_id) : null);
        binding.passwordLayout.setEndIconOnClickListener(new LoginClickListener(this, 0));

        binding.socialLayout1.setVisibility(mFacebookSupported ? View.VISIBLE : View.GONE);

        // With detection on, only a successful result reaches the ActionDispatcher with code 5. A
        // failed check is noticed later by isUpdateBlockingLogin, which retries it.
        if (EzmConfigs.WITH_UPGRADE_DETECT) {
            // update check
            updateChecker = AppUpdateManagerFactory.create(this);
            updateTask = updateChecker.getAppUpdateInfo();
            ActionDispatcher listener = new ActionDispatcher(5, this);
            updateTask.addOnSuccessListener(listener);
        } else {
            runOnUiThread(new androidx.activity.ScreenActionRunnable(12, this));
        }

        // method to calculate the height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // use to set layout and dimentions.
        runOnUiThread(new DispatchTask(9,this, displayMetrics));
    }

    @Override
    public final void onResume() {
        // Re-reads the biometric setting on each resume, and recomputes loginEnabled only after
        // the first upgrade check.
        super.onResume();

        // enable biometric
        boolean support =EzmUtils.getBiometricEnable(this);
        binding.passwordLayout.setEndIconDrawable(support ? getDrawable(R.drawable.drwable_face_id) : null);
        if (upgradeChecked) {
            viewModel.updateLoginEnabled();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleanup runs only when the activity is finishing, not on an ordinary stop. Setting
        // finishing first makes later upgrade callbacks return early.
        if (isFinishing()) {
            finishing = true;
            // cancel all pending login work
            LoginViewModel model = viewModel;
            EzmGsonUtils.releaseGson();
            EzmUtils.setUserToken(model.getApplication(), null);
            EzmUtils.keepGoogleSigninClient(null);
            // Removes every pending callback and message on the view model's main handler.
            LoginViewModel.mainHandler.removeCallbacksAndMessages(null);
            // Holds taskCache's monitor while cancelling each cached task that is not already
            // cancelled; the current task is cancelled separately below.
            synchronized (model.taskCache) {
                for (EzmAsyncTask task : (Collection<EzmAsyncTask>) model.taskCache.values()) {
                    if (!task.isCanceled()) {
                        task.cancel();
                    }
                }
            }
            EzmAsyncTask currentTask = model.currentTask;
            if (currentTask != null && !currentTask.isCanceled()) {
                model.currentTask.cancel();
            }
            if (callbackManager != null && facebookLoginManager != null) {
                int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
                // Unregisters only the per-attempt Login callback; the static fallback entry stays
                // in place.
                callbackManager.callbacks.remove(Integer.valueOf(requestCode));
            }
            // The reference is cleared only when it still points to this object, so a newer
            // instance keeps its reference.
            if (instance != null && instance.get() != null && instance.get() == this) {
                instance = null;
            }
        }
    }


    @Override
    public final void onStart() {
        // Resets the fake-JSON flag on every start and posts a KeyboardHideTask with code 6 to run
        // after 1200 ms through socialLayout1.
        super.onStart();

        // reset this flag upon each start
        EzmUtils.setFakeJsonOn(false, false);
        binding.socialLayout1.postDelayed(new KeyboardHideTask(6, this), 1200L);
    }


    @Override
    public final void onNightModeChanged(int mode) {
        // Recreating the activity reloads its resources for the new night mode.
        androidx.core.app.ActivityCompat.recreate(this);
    }
}
