/*
 * Holds the login screen's state and runs every sign-in path: account, Google, Facebook and
 * miniCloud through Bonjour. It also handles auto-login and notification-token registration. Each
 * sign-in stores an EzmAsyncTask in currentTask, and the paired listener writes results back into
 * this object's public fields and LiveData. A successful sign-in ends in loadNetworks, and
 * failures go through routeSigninError. UI-facing results go out as LoginEvent values on
 * loginEvent, as LoginMessage updates on errorMessage, and as the loading flag.
 */
package app.ui.adapter;

import android.app.Application;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import androidx.biometric.BiometricManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.syromex.CallbackDispatcher;

import cloud.ellazo.FitCloudApi;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.facebook.login.LoginManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.User;
import com.lorsara.util.ezmcloud.model.UserProfile;
import com.lorsara.util.ezmcloud.model.UserToken;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;

import my.data.MiniCloudUser;
import my.util.BonjourWatcher;
import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginViewModel extends AndroidViewModel
{
    public enum ErrorKind
    {
        NO_ERROR,
        USERNAME_ERROR,
        PASSWORD_ERROR,
        ACCOUNT_ERROR,
        SDK_ERROR,
        API_ERROR,
        FIREBASE_ERROR,
        GOOGLE_ERROR,
        ENGENIUS_ERROR,
        FACEBOOK_ERROR,
        BONJOUR_ERROR,
        UNKNOWN_ERROR
    }

    /**
     * A single instance is created lazily and reused. Each update mutates it and sets it again so
     * that observers are notified.
     */
    public static final class LoginMessage
    {
        public int errorCode = 0;
        public String message = "";
    }

    public MutableLiveData<LoginMessage> errorMessage = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<Boolean> loginEnabled = new MutableLiveData<>();


    /**
     * Payload for login events. Which fields are set depends on the constructor used: the full
     * one, signin type only, or a detail string only.
     */
    public static final class LoginRequest
    {
        public String[] accountArgs = null;
        public Boolean remember = null;
        public String account = null;

        public Boolean googleLinked = null;
        public Boolean facebookLinked = null;

        public EzmUtils.SigninType signinType = null;
        public String detail = null;

        public LoginRequest(EzmUtils.SigninType signinType,
                     String account, String[] accountArgs,
                     Boolean remember, Boolean facebookLinked, Boolean googleLinked)
        {
            this.accountArgs = accountArgs;
            this.remember = remember;
            this.account = account;
            this.googleLinked = googleLinked;
            this.facebookLinked = facebookLinked;
            this.signinType = signinType;
            this.detail = null;
        }

        public LoginRequest(EzmUtils.SigninType signinType)
        {
            this.signinType = signinType;
            this.detail = null;
        }
        
        public LoginRequest(String detail)
        {
            this.detail = detail;
        }
    }

    public static final class LoginEvent
    {
        public final int eventType;
        public final Object payload;

        public LoginEvent(int type)
        {
            this.eventType = type;
            this.payload = null;
        }

        public LoginEvent(int type, LoginRequest payload)
        {
            this.eventType = type;
            this.payload = payload;
        }
    }

    /**
     * new Handler() binds to the Looper of the thread that initialises this class, so that thread
     * must have a Looper.
     */
    public static final Handler mainHandler = new Handler();

    public MutableLiveData<LoginEvent> loginEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> initialized = new MutableLiveData<>();

    public MutableLiveData<String> username = new MutableLiveData<>();

    public MutableLiveData<String> password = new MutableLiveData<>();

    public UserProfile profile = null;
    public EzmAsyncTask currentTask = null;

    /**
     * Keyed by task name. loadNetworks uses the "networks" key to avoid starting a second
     * network-list task, and it locks on this map.
     */
    public final HashMap taskCache = new HashMap();
    public final ArrayList<NetworkStatInfo> networkList = new ArrayList<>();
    public BonjourWatcher bonjourWatcher = null;

    public String googleToken = null;
    public String facebookToken = null;

    public boolean allowRetry = false;
    public String accountName = "";
    public String accountSecret = "";

    /**
     * null means auto-login has not been decided yet. tryAutoSignin decides it once, and the
     * listeners set it to false after a sign-in ends.
     */
    public Boolean autoLogin = null;
    /**
     * These flags are volatile, so writes made on other threads are visible to the checks in
     * ensureInstallation and deleteInstallToken.
     */
    public volatile boolean firebaseReady = false;
    public volatile boolean installed = false;
    public boolean marked = false;
    public boolean rememberChecked = false;

    public boolean canUseFingerprint = true;
    public String stashUsername = "";
    public String stashPassword = "";

    public String[] preferredOrgs = null;
    public final Pair<String, String> accountInfo;

    public final void setLoading(boolean b)
    {
        // postValue lets the sign-in listeners and task callbacks call this from any thread.
        loading.postValue(b);
    }

    /**
     * Returns false only when a stored Google or Facebook token starts a new sign-in. The token is
     * then nulled so it is used once. Account sign-in, or a missing or empty token, returns true.
     */
    public final boolean retryStoredSignin(EzmUtils.SigninType signinType)
    {
        this.allowRetry = false;
        accountSecret = "";
        accountName = "";
        this.clearError();

        switch (signinType)
        {
            case Facebook:
                if (facebookToken != null && !facebookToken.isEmpty())
                {
                    facebookSignin(facebookToken, null, null);
                    facebookToken = null;
                    return false;
                }

                break;

            case Google:
                if (googleToken != null && !googleToken.isEmpty())
                {
                    googleSignin(googleToken, null, null);
                    googleToken = null;
                    return false;
                }
                break;
            }

        return true;
    }

    /**
     * The provider SDK is logged out according to the signin type that is current before it is
     * reset.
     */
    public final void signOut()
    {
        rememberChecked = false;
        if (EzmUtils.getSigninType() == EzmUtils.SigninType.Facebook)
            LoginManager.getInstance().logOut();
        else if (EzmUtils.getSigninType() == EzmUtils.SigninType.Google)
            EzmUtils.logoutGoogleSignin();

        EzmUtils.resetSigninType(getApplication());
        // The preferred organisations are cleared both in storage and in memory.
        EzmUtils.clearPreferredOrg(getApplication());
        preferredOrgs = null;
    }

    public final void accountSignin(
            final String username, final String password,
            final boolean remember,
            final String preferredName, final String fallbackName,
            final EzmConfigs.LoginTarget target)
    {
        // currentTask holds the task so that the listener can drop it when the task finishes.
        currentTask = new EzmAsyncTask(mainHandler,
                new AccountLoginListener(username, password, preferredName, fallbackName, this, target, remember),
                false)
        {
            @Override
            public void setFinish()
            {
            }

            @Override
            public Object getResult() throws Exception {
                String username1 = username;
                String password1 = password;
                ApiClientFactory factory = new ApiClientFactory();
                boolean isDemo = "!!demoaccount!!".equals(password1);
                // An endpoint is set only for dev targets, picking staging, miniCloud or the dev
                // endpoint. For any other target no endpoint is set and the factory's default
                // applies.
                if (EzmConfigs.isTargetDev(target)) {
                    String baseUrl = EzmConfigs.isTargetStaging(target)?"https://staging.cloud.example":
                            (EzmConfigs.isTargetMiniCloud(target)?ApiConfig.baseUrl :"https://dev.cloud.example");
                    factory.endpoint(baseUrl);
                }
                FitCloudApi ezmClient1 = factory.build(FitCloudApi.class);
                // In fake-offline mode the client is installed here, because AccountLoginListener
                // does not rebuild it offline.
                if (EzmUtils.isFakeJsonOn() && EzmUtils.isFakeOffline()) {
                    EzmUtils.setEzmClient(ezmClient1);
                }

                com.google.gson.JsonElement result = ezmClient1.login(username1, password1, preferredName != null ? preferredName : fallbackName);
                // A miniCloud reply is first parsed as MiniCloudUser and copied into a User. If
                // that parse gives null, the reply is parsed as a plain User.
                if (EzmConfigs.isTargetMiniCloud(target)) {
                    MiniCloudUser miniCloudUser = EzmGsonUtils.parseJsonResult(MiniCloudUser.class, result);
                    if(miniCloudUser != null){
                        User user = new User(miniCloudUser.code, null, miniCloudUser.data.id, miniCloudUser.data.id_token, miniCloudUser.data.created_time, miniCloudUser.data.modified_time, miniCloudUser.data.last_login_time);
                        return user;
                    }
                }
                return EzmGsonUtils.parseJsonResult(User.class, result);
            }
        };

        this.setLoading(true);
        // Showing an empty message also resets errorCode to 0, which clears any earlier error.
        showMessage("");
    }

    public final void googleSignin(
            final String googleToken,
            final String preferredName, final String fallbackName)
    {
        profile = null;
        // The login target is reset to its default before it is derived from the current username
        // value and applied.
        EzmConfigs.setDefaultLoginTarget();
        EzmConfigs.LoginTarget target = EzmConfigs.LoginTarget.getLoginTarget(this.username.getValue());
        EzmConfigs.setLoginTarget(target, false);

        currentTask = new GoogleLoginTask(mainHandler,
                new GoogleLoginListener(this, target, googleToken, preferredName, fallbackName),
                target,
                preferredName, fallbackName, googleToken);

        this.setLoading(true);
        showMessage("");
    }

    public final void facebookSignin(
            final String fbToken,
            final String preferredName, final String fallbackName)
    {
        profile = null;
        EzmConfigs.LoginTarget target = EzmConfigs.LoginTarget.getLoginTarget(this.username.getValue());
        EzmConfigs.setLoginTarget(target, false);

        currentTask = new FacebookLoginTask(mainHandler,
                new FacebookLoginListener(this, target, fbToken, preferredName, fallbackName),
                target,
                preferredName, fallbackName, fbToken);

        this.setLoading(true);
        showMessage("");
    }

    /**
     * setValue must run on the main thread. Callers are sign-in entry points and main-handler
     * callbacks.
     */
    public final void showMessage(String text)
    {
        LoginMessage lm = currentMessage();
        lm.message = text;
        lm.errorCode = 0;
        errorMessage.setValue(lm);
    }

    public final void clearError()
    {
        LoginMessage lm = currentMessage();
        lm.message = "";
        lm.errorCode = 0;
        errorMessage.setValue(lm);
    }

    public final LoginMessage currentMessage()
    {
        if (errorMessage.getValue() == null)
            errorMessage.setValue(new LoginMessage());

        return errorMessage.getValue();
    }

    /**
     * Credentials are pre-filled only when forced or when fingerprint sign-in is unavailable.
     * initialized is posted in every case.
     */
    public final void saveAccount(String uname, boolean forced, String pwd)
    {
        if (forced || !this.canUseFingerprint)
        {
            stashUsername = uname;
            stashPassword = pwd;
            this.username.postValue(uname);
            this.password.postValue(pwd);
        }
        
        this.initialized.postValue(true);
    }
    
    public void reportError(ErrorKind errKind, String message, int errorCode)
    {
        // A null or empty message becomes the unknown_error string wrapped in parentheses.
        if (message == null || message.isEmpty())
        {
            message = "("+getApplication().getString(R.string.unknown_error)+")";
        }

        switch(errKind)
        {
            // Input errors go through showMessage, which zeroes errorCode. The service errors
            // below keep the given code. NO_ERROR changes nothing.
            case USERNAME_ERROR:
            case PASSWORD_ERROR:
            case ACCOUNT_ERROR:
                showMessage(message);
                break;

            case SDK_ERROR:
            case API_ERROR:
            case FIREBASE_ERROR:
            case ENGENIUS_ERROR:
            case GOOGLE_ERROR:
            case FACEBOOK_ERROR:
            case BONJOUR_ERROR:
            case UNKNOWN_ERROR:
                LoginMessage lm = currentMessage();
                lm.message = message;
                lm.errorCode = errorCode;

                errorMessage.setValue(lm);
                break;

            default:
                break;
        }
    }
    
    public void ensureInstallation()
    {
        // A null initialized is treated as true, so the getValue() below never unboxes null.
        if (initialized.getValue() == null)
        {
            initialized.setValue(true);
        }

        // Installation is skipped when initialized is false, on miniCloud, or with fake JSON. The
        // flow goes straight to event 11 with loading off.
        if (!initialized.getValue() || EzmConfigs.isTargetMiniCloud() || EzmUtils.isFakeJsonOn())
        {
            Log.i("ActLoginVM", "Skip firebase installation");
            setLoading(false);
            loginEvent.postValue(new LoginEvent(11));
        }
        else if (!firebaseReady)
        {
            // firebase is not ready yet, check again later
            mainHandler.postDelayed(new androidx.activity.PostedTaskRunnable(28, this), 300);
        }
        else
        {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();

            // A zero minimum fetch interval lets every call fetch fresh values. activate runs only
            // after the fetch completes.
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L);

            FirebaseRemoteConfigSettings settings = settingsBuilder.build();

            // apply the settings on the config's executor
            remoteConfig.setConfigSettingsAsync(settings);

            remoteConfig.fetch().addOnCompleteListener(task -> remoteConfig.activate());

            String userToken = EzmUtils.getUserToken(getApplication());
            // With no stored user token, a messaging token is requested and the result goes to the
            // dispatcher. Otherwise registration starts straight away.
            if (userToken == null)
            {
                FirebaseMessaging cloudMessaging = FirebaseMessaging.getInstance();
                cloudMessaging
                        .getToken()
                        .addOnCompleteListener(new CallbackDispatcher(16, this));
            }
            else { startInstallToken(); }
        }
    }

    public void startInstallToken() {

        String userToken = EzmUtils.getUserToken(getApplication());
        // A missing token ends the flow the same way a skipped installation does: loading off and
        // event 11.
        if (userToken == null)
        {
            Log.e("ActLoginVM", "no token for install!");
            setLoading(false);
            loginEvent.postValue(new LoginEvent(11));
            return;
        }
        currentTask = new InstallTokenTask(mainHandler,
                new InstallTokenListener(this),
                userToken);
    }
    
    public final void signinWithTarget(String username, String password, boolean remember,
                                       String preferredName, String fallbackName,
                                       EzmConfigs.LoginTarget target)
    {
        profile = null;

        EzmConfigs.LoginTarget targetParam;
        // A null target means the Product target.
        if (target == null)
            targetParam = EzmConfigs.LoginTarget.Product;
        else
            targetParam = target;

        // miniCloud sign-in first discovers the device over Bonjour. BonjourLoginListener receives
        // the watcher's events and loading is turned on before discovery starts.
        if (EzmConfigs.isTargetMiniCloud(targetParam))
        {
            this.bonjourWatcher = new BonjourWatcher(getApplication(), null);
            this.bonjourWatcher.addEventListener(
                    new BonjourLoginListener(username, password, preferredName, fallbackName, this, targetParam, remember));
            this.setLoading(true);

            bonjourWatcher.startBonjour(true, BonjourWatcher.FilterType.miniCloud);
        }
        else accountSignin(username, password, remember, preferredName, fallbackName, targetParam);
    }

    public final void updateLoginEnabled()
    {
        // Login is enabled only when both fields are non-null and non-empty. For example, username
        // "a" with password "" gives false.
        loginEnabled.postValue(this.password.getValue() != null && !this.password.getValue().isEmpty() &&
                this.username.getValue() != null && !this.username.getValue().isEmpty());
    }

    public final void tryAutoSignin(String user, String pwd, boolean forcedAutologin)
    {
        EzmUtils.SigninType signinType;
        String googleId = "";
        String fbId = "";
        accountSecret = "";
        accountName = "";
        signinType = EzmUtils.getSigninType();

        setLoading(false);

        // Without a stored signin type there is nothing to resume.
        if (signinType == null) return;

        if (!forcedAutologin)
        {
            // auto login is decided only once
            if (autoLogin != null) return;

            autoLogin = EzmUtils.getAutoLogin(getApplication());

            // autoLogin is read from the stored preference only the first time. Later non-forced
            // calls return at the null check.
            if (!autoLogin) return;
        }
        else
        {
            stashUsername = user;
            stashPassword = pwd;
        }

        LoginRequest request = new LoginRequest(signinType);
        // The stored Google or Facebook token is copied into a field so that retryStoredSignin can
        // use it once. Account needs no token.
        switch (signinType)
        {
            case Facebook:
                fbId = EzmUtils.getFacebookSinginToken(getApplication());
                facebookToken = fbId;
                break;

            case Google:
                googleId = EzmUtils.getGoogleSinginToken(getApplication());
                googleToken = googleId;
                break;

            case Account:
                break;
        }

        // Event 13 carries a LoginRequest that holds only the signin type.
        loginEvent.postValue(new LoginEvent(13, request));
    }

    public final void deleteInstallToken(boolean force)
    {
        // The unregister request runs when forced, or when Firebase is ready and a token was
        // installed.
        if (force || (firebaseReady && installed))
        {
            currentTask = new EzmAsyncTask(mainHandler,
                    new EzmAsyncTask.EzmCloudTaskResultListener() {
                        @Override
                        public void onSuccess(Object result) {
                            StatusCode statusCode = (StatusCode)result;
                            // Only a 200 status clears installed. Loading stops and the task is
                            // dropped for any result.
                            if (statusCode.code == 200)
                                installed = false;

                            setLoading(false);
                            currentTask = null;
                        }

                        @Override
                        public void onFailure(EzmAsyncTask.EzmTaskError errors) {
                            String m = errors.detailed_message;
                            setLoading(false);
                            currentTask = null;
                        }
                    },
                    false)
            {
                @Override
                public void setFinish()
                {

                }

                @Override
                public Object getResult() throws Exception
                {
                    // A missing token throws, so the request ends as a failure instead of sending
                    // an empty token.
                    String userToken = EzmUtils.getUserToken(LoginViewModel.this.getApplication());
                    if (userToken == null)
                        throw new RuntimeException("no token for deletion!");

                    com.google.gson.JsonElement result = EzmUtils.getEzmClient().unregisterNotificationToken(
                            new UserToken(userToken));
                    return EzmGsonUtils.parseJsonResult(StatusCode.class, result);
                }
            };

            this.setLoading(true);
        }
    }

    public LoginViewModel(Application application)
    {
        super(application);

        EzmConfigs.setDefaultLoginTarget();

        /* signinType of last time */
        EzmUtils.restoreSigninType(application);

        accountInfo = EzmUtils.getAccountInfo(application);
        // Fingerprint use needs canAuthenticate() to return 0, which is BiometricManager's success
        // value, and the stored biometric setting to be enabled.
        this.canUseFingerprint = !(BiometricManager.from(getApplication()).canAuthenticate() != 0)
                && EzmUtils.getBiometricEnable(getApplication());

        EzmUtils.refreshDeviceUuid(application);
        // Saved credentials are pre-filled only when both the name and the secret are non-empty.
        if (!accountInfo.first.isEmpty())
        {
            if (!accountInfo.second.isEmpty())
            {
                this.saveAccount(accountInfo.first, false, accountInfo.second);
            }
        }

        this.preferredOrgs = EzmUtils.getPreferredOrg(getApplication());

        // Loading starts on, and stays on until a flow such as ensureInstallation or tryAutoSignin
        // turns it off.
        this.setLoading(true);
    }

    public static void loadNetworks(LoginViewModel loginViewModel)
    {
        loginViewModel.preferredOrgs = EzmUtils.getPreferredOrg(loginViewModel.getApplication());

        synchronized (loginViewModel.taskCache)
        {
            // A cached "networks" task means a fetch has already started, so a second call returns
            // without clearing the list.
            if (loginViewModel.taskCache.get("networks") != null)
            {
                return;
            }
        }

        loginViewModel.networkList.clear();

        EzmAsyncTask task = EzmUtils.getNetworkList(mainHandler,
                new NetworkListListener(loginViewModel));

        synchronized (loginViewModel.taskCache)
        {
            loginViewModel.taskCache.put("networks", task);
        }

        loginViewModel.setLoading(true);
    }

    public static void routeSigninError(LoginViewModel vm,
                                         EzmAsyncTask.EzmTaskError errors, EzmUtils.SigninType signinType,
                                         String[] accountArgs, Boolean remember, String account,
                                         Boolean facebookLinked, Boolean googleLinked)
    {
        LoginEvent event;

        // 401 always, and 403 only when allowRetry is set, post event 12 with the request details.
        // 409 reports the waiting-confirmation message. Any other status, an Account 404, or a 403
        // without retry falls through to the generic error handling at the end.
        switch (errors.status)
        {
            case 401 /* HTTP_UNAUTHORIZED */:
                event = new LoginEvent(12,
                        new LoginRequest(signinType, account, accountArgs, remember,
                        facebookLinked, googleLinked));
                vm.loginEvent.postValue(event);
                return;

            case 403 /*HTTP_FORBIDDEN*/:
                if (vm.allowRetry)
                {
                    event = new LoginEvent(12,
                            new LoginRequest(signinType, account, accountArgs, remember,
                            facebookLinked, googleLinked));
                    vm.loginEvent.postValue(event);
                    return;
                }
                break; // goto error handler

            case 404 /* HTTP_NOT_FOUND */:
                if (signinType == EzmUtils.SigninType.Account)
                {
                    break; // goto error handler
                }

                final String emailFromBody;
                // For non-account sign-ins a 404 response body is read for an "email" field. If
                // the JSON does not parse, the email is null, and event 8 is posted with it as the
                // only account argument.
                String responseBody = ((ApiClientException)errors.exception).getErrorMessage();
                String str = null;
                try {
                    JSONObject object = new JSONObject(responseBody);
                    str = object.getString("email");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                emailFromBody = str;

                event = new LoginEvent(8, new LoginRequest(signinType,
                        account, new String[]{emailFromBody}, null,
                        facebookLinked, googleLinked));
                vm.loginEvent.postValue(event);

                return;

            case 503  /* HTTP_UNAVAILABLE */:
                // The 503 body text travels as the request's detail in event 10.
                String message = ((ApiClientException)errors.exception).getErrorMessage();
                event = new LoginEvent(10, new LoginRequest(message));
                vm.loginEvent.postValue(event);
                return;

            case 409 /* HTTP_CONFLICT */:
                EzmUtils.resetSigninType(vm.getApplication());
                vm.reportError(ErrorKind.API_ERROR,
                        vm.getApplication().getString(R.string.WaitingConfirmationMessage),
                        errors.status);
                return;
        }

        // The generic path resets the signin type. It reports API_ERROR for ApiClientException and
        // UNKNOWN_ERROR otherwise, preferring the detailed message over the error code.
        EzmUtils.resetSigninType(vm.getApplication());
        vm.reportError((errors.exception instanceof ApiClientException) ?
                ErrorKind.API_ERROR : ErrorKind.UNKNOWN_ERROR,
                (errors.detailed_message != null) ? errors.detailed_message: errors.code,
                errors.status);
    }
}
