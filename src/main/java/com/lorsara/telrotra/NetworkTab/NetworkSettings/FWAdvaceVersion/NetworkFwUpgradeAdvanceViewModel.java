/*
 * Holds the firmware-upgrade screen's state for one org, hierarchy view and network, and launches
 * each network call as a coroutine on the IO dispatcher in viewModelScope. Results and errors come
 * back through MutableLiveData via postValue, which works from background threads. Upgrading is a
 * two-step chain. FwUpgradeApiCoroutine sends the settings, and on success postFwUpgradeApi starts
 * PostFwUpgradeJob, which posts the returned version array or retries. retryCount is a single
 * field shared by every launch, so overlapping jobs draw from one counter.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion;

import androidx.lifecycle.ViewModelKt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.lorsara.util.ezmcloud.model.NetworkFW;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;





public final class NetworkFwUpgradeAdvanceViewModel extends AndroidViewModel {
    /**
     * Untyped alias of fwSettingData; the constructor points both at one object, so a post to
     * either reaches observers of both.
     */
    public final MutableLiveData fwSetting;
    public final String networkId;
    public boolean checking;
    public final MutableLiveData<NetworkFW.FWSetting> fwSettingData;
    /**
     * Alias of enabledState; both are the same object.
     */
    public final MutableLiveData<Boolean> enabled;
    public final MutableLiveData<JsonArray> versionData;
    public final boolean readOnly;
    /**
     * Untyped alias of fwInfoData; both are the same object.
     */
    public final MutableLiveData fwInfo;
    /**
     * Untyped alias of versionData, which PostFwUpgradeJob fills with the array returned by
     * updateFirmware.
     */
    public final MutableLiveData version;
    public final MutableLiveData<NetworkFW> fwInfoData;
    /**
     * Sets the attempts per upgrade post: with 2, the first failure retries once and the second
     * failure gives up.
     */
    public final int maxRetries;
    public final int defaultRetry;
    public int waitCount;
    /**
     * Starts as an empty string and later receives String.valueOf of a failure's throwable.
     */
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Boolean> enabledState;
    public int pollCount;
    /**
     * Untyped alias of loadingState; setLoading posts to this same object.
     */
    public final MutableLiveData loading;
    public final String hvId;
    public final MutableLiveData<Boolean> loadingState;
    /**
     * Trace: starts at 2; a failure makes it 1 and retries; a second failure makes it 0, resets it
     * to maxRetries and reports the error.
     */
    public int retryCount;
    public boolean upgrading;
    public final String orgId;

    /**
     * Each call starts a new coroutine and leaves retryCount unchanged, so the retry path in
     * PostFwUpgradeJob can call back in here and keep its count.
     */
    public final void postFwUpgradeApi(JsonObject jsonObject) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PostFwUpgradeJob(jsonObject, null));
    }

    /** Tab the user asked for, and the tab being left; the activity keeps both here. */
    public int currentTab;
    public int previousTab;

    /** Loads the AP and switch upgrade settings (GET N/policy/firmware-upgrades) into fwInfo. */
    public final void loadSwitchApSetting() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.firmware.SwitchApSettingLoader(this, null));
    }

    /** Loads the gateway upgrade setting (GET N/policy/gateways/firmware-upgrades) into fwSetting. */
    public final void loadGatewaySetting() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.firmware.GatewaySettingLoader(this, null));
    }

    /**
     * Saves one page's setting: the gateway page patches the gateway policy, the AP and switch
     * pages patch theirs under ap_firmware_upgrade / switch_firmware_upgrade.
     */
    public final void postFwSetting(FwAdvanceVersionFragment.DeviceType type, NetworkFW.FWSetting setting) {
        // The counter is reset before either patch launch; PostFwUpgradeJob decrements and resets
        // this same field.
        retryCount = maxRetries;
        // The gateway patch gets the FWSetting object as it is, while the other pages get it
        // wrapped in a JSON body.
        if (type == FwAdvanceVersionFragment.DeviceType.GATEWAY) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.firmware.PatchGatewaySettingCoroutine(this, setting, null));
            return;
        }
        JsonObject body = new JsonObject();
        // Any type other than AP, including SWITCH or null, uses the switch key; for AP the body
        // is {"ap_firmware_upgrade": <setting serialized by Gson>}.
        body.add(type == FwAdvanceVersionFragment.DeviceType.AP ? "ap_firmware_upgrade" : "switch_firmware_upgrade", new com.google.gson.Gson().toJsonTree(setting));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.firmware.PatchSwitchApSettingCoroutine(this, body, null));
    }

    /** Sends the page's version setting first, then asks the devices of that platform to upgrade. */
    public final void upgradeWithSetting(FwAdvanceVersionFragment.DeviceType type, JsonObject setting, String platform, String version) {
        // The null continuation is never resumed; launch builds the running instance through
        // create with its own completion.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FwUpgradeApiCoroutine(this, type, setting, platform, version, null));
    }

    /**
     * postValue delivers on the main thread, so several posts before delivery collapse into the
     * last value; a quick true followed by false can show only false.
     */
    public final void setLoading(boolean isLoading) {
        this.loadingState.postValue(Boolean.valueOf(isLoading));
    }

    /**
     * Each typed field and its untyped twin share one MutableLiveData. Loading and enabled start
     * false, errorMessage starts as "", and the rest hold null until their first post.
     */
    public NetworkFwUpgradeAdvanceViewModel(Application application, String orgId, String hvId, String networkId, boolean readOnly) {
        super(application);
        Boolean bool = Boolean.FALSE;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.readOnly = readOnly;
        MutableLiveData<Boolean> _loadingState = new MutableLiveData<>(bool);
        this.loadingState = _loadingState;
        this.loading = _loadingState;
        MutableLiveData<JsonArray> _versionData = new MutableLiveData<>();
        this.versionData = _versionData;
        this.version = _versionData;
        MutableLiveData<Boolean> _enabledState = new MutableLiveData<>(bool);
        this.enabledState = _enabledState;
        this.enabled = _enabledState;
        MutableLiveData<NetworkFW> _fwInfoData = new MutableLiveData<>();
        this.fwInfoData = _fwInfoData;
        this.fwInfo = _fwInfoData;
        MutableLiveData<NetworkFW.FWSetting> _fwSettingData = new MutableLiveData<>();
        this.fwSettingData = _fwSettingData;
        this.fwSetting = _fwSettingData;
        this.errorMessage = new MutableLiveData<>("");
        // The counter starts equal to maxRetries, so the first upgrade post allows the full two
        // attempts.
        this.retryCount = 2;
        this.maxRetries = 2;
        this.defaultRetry = 1;
    }

    /**
     * Inner coroutine for the second upgrade step; it reaches the outer view model's ids, counters
     * and LiveData through NetworkFwUpgradeAdvanceViewModel.this.
     */
    @DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel$postFwUpgradeApi$1", f = "NetworkFwUpgradeAdvanceViewModel.kt", l = {}, m = "invokeSuspend")
    final class PostFwUpgradeJob extends SuspendLambda implements Function2<Object, Object, Object> {
        private final JsonObject requestBody;

        @Override
        public final Object invokeSuspend(Object $result) {
            kotlin.ResultKt.throwOnFailure($result);
            // A retry runs this line again, so loading stays raised throughout a retry.
            setLoading(true);
            EzmTaskResult result = EzmResultKt.runEzmCatching(new FwUpgradePostRequest(NetworkFwUpgradeAdvanceViewModel.this, requestBody));
            NetworkFwUpgradeAdvanceViewModel viewModel = NetworkFwUpgradeAdvanceViewModel.this;
            if (result.isSuccess()) {
                JsonElement data = (JsonElement) result.getValue();
                // A success, or running out of retries, restores the count to 2.
                viewModel.retryCount = 2;
                // Observers of version receive the response read as a JSON array.
                viewModel.versionData.postValue(data.getAsJsonArray());
            }
            JsonObject jsonObject = requestBody;
            Throwable exceptionOrNull = result.exceptionOrNull();
            if (exceptionOrNull != null) {
                // The retry check runs after the decrement, so with maxRetries 2 there is one
                // retry before the error is shown.
                viewModel.retryCount--;
                if (viewModel.retryCount > 0) {
                    // The retry is a new coroutine launched through postFwUpgradeApi; this one
                    // still prints the trace and returns, and loading stays true.
                    viewModel.postFwUpgradeApi(jsonObject);
                } else {
                    viewModel.retryCount = viewModel.maxRetries;
                    setLoading(false);
                    viewModel.errorMessage.postValue(String.valueOf(exceptionOrNull));
                }
                exceptionOrNull.printStackTrace();
            }
            // Loading is cleared here only on success; on failure it is cleared above, and only
            // once the retries are used up.
            if (exceptionOrNull == null) {
                setLoading(false);
            }
            return Unit.INSTANCE;
        }

        public PostFwUpgradeJob(JsonObject requestBody, Continuation<? super PostFwUpgradeJob> continuation) {
            // The arity of 2 matches Function2, whose two arguments are the scope and the
            // continuation.
            super(2, (Continuation) continuation);
            this.requestBody = requestBody;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Builds a fresh job that carries the same request body; the scope argument is
            // ignored.
            return (Continuation<Unit>) (Continuation) new PostFwUpgradeJob(requestBody, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            // invokeSuspend never suspends, so invoke runs the whole job before returning Unit.
            return ((PostFwUpgradeJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
