/*
 * View model for network settings. It holds the ids and the read-only flag, and exposes each piece
 * of state as a pair of fields that refer to the same MutableLiveData. loadData starts three fetch
 * coroutines on the IO dispatcher. PatchNetworkCoroutine sends pending changes, posts errors to
 * errorMessage and counts requests in pendingRequests, which lets setLoading clear the loading
 * flag only once no request is left.
 */
package app.network.settings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.util.ezmcloud.model.NetworkAlertSetting;
import com.lorsara.util.ezmcloud.model.NetworkConfig;
import com.lorsara.util.ezmcloud.model.NetworkFW;
import com.lorsara.util.ezmcloud.model.UpdateNetwork;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class NetworkSettingsViewModel extends AndroidViewModel {

    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final boolean readOnly;

    /**
     * Counts requests in flight. PatchNetworkCoroutine changes it inside synchronized (this view
     * model), and setLoading reads it.
     */
    public volatile int pendingRequests;
    /**
     * Read by setLoading: while it is positive, a request to clear loading is ignored.
     */
    public volatile int activeSaves;

    public final MutableLiveData<SettingsEvent> eventsMutable = new MutableLiveData<>();
    /**
     * Same object as eventsMutable, like each Mutable pair below.
     */
    public final MutableLiveData<SettingsEvent> events = eventsMutable;

    public final MutableLiveData<Boolean> loadingMutable;
    public final MutableLiveData<Boolean> loading;

    public final MutableLiveData<Boolean> saveEnabledMutable;
    public final MutableLiveData<Boolean> saveEnabled;

    public final MutableLiveData<Boolean> deleteEnabledMutable;
    public final MutableLiveData<Boolean> deleteEnabled;

    public final MutableLiveData<Boolean> visibleMutable;
    public final MutableLiveData<Boolean> visible;

    public final MutableLiveData<NetworkFW> firmwareMutable;
    public final MutableLiveData<NetworkFW> firmware;

    public final MutableLiveData<NetworkConfig> configMutable;
    public final MutableLiveData<NetworkConfig> config;

    public final MutableLiveData<NetworkAlertSetting> alertMutable;
    public final MutableLiveData<NetworkAlertSetting> alert;

    /**
     * Alert change waiting to be sent, returned by getAlertPatchJob.
     */
    public NetworkAlertSetting alertSetting;

    /**
     * Set to null by PatchNetworkCoroutine only after a successful update, so a failed change
     * stays readable through getPatchNetworkStatJob.
     */
    public UpdateNetwork updateNetwork;

    // Last request error, empty when there is none
    public final MutableLiveData<String> errorMessage;

    public final MutableLiveData<String> nameMutable;
    public final MutableLiveData<String> name;

    public NetworkSettingsViewModel(Application app, String orgId, String hvId, String networkId, boolean readOnly) {
        super(app);

        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.readOnly = readOnly;

        // Boolean states start false and strings start empty. Firmware, config and alert stay null
        // until they are set.
        loadingMutable = new MutableLiveData<>(false);
        loading = loadingMutable;

        saveEnabledMutable = new MutableLiveData<>(false);
        saveEnabled = saveEnabledMutable;

        deleteEnabledMutable = new MutableLiveData<>(false);
        deleteEnabled = deleteEnabledMutable;

        visibleMutable = new MutableLiveData<>(false);
        visible = visibleMutable;

        firmwareMutable = new MutableLiveData<>();
        firmware = firmwareMutable;

        configMutable = new MutableLiveData<>();
        config = configMutable;

        alertMutable = new MutableLiveData<>();
        alert = alertMutable;

        errorMessage = new MutableLiveData<>("");

        nameMutable = new MutableLiveData<>("");
        name = nameMutable;

        // These final aliases are declared after the constructor. hasChanges is the same object as
        // visibleMutable, networkConfig is configMutable, and networkSettingsError is
        // errorMessage.
        networkConfig = configMutable;
        hasChanges = visibleMutable;
        networkSettingsError = errorMessage;
    }

    // The fragment and its callbacks use these names for the same LiveData objects.
    public final MutableLiveData<NetworkConfig> networkConfig;
    public final MutableLiveData<Boolean> hasChanges;
    public final MutableLiveData<String> networkSettingsError;

    /**
     * The network change still waiting to be sent, or null.
     */
    public final UpdateNetwork getPatchNetworkStatJob() {
        return updateNetwork;
    }

    /**
     * The alert change still waiting to be sent, or null.
     */
    public final NetworkAlertSetting getAlertPatchJob() {
        return alertSetting;
    }

    public final void setLoading(boolean new_) {
        // true is ignored while any request is pending, and false is also ignored during an active
        // save. Two overlapping patches show how this works: the first posts true and the count
        // becomes 1. The second's true is ignored and the count becomes 2. The first's false is
        // ignored at count 1, and the second's false posts at count 0.
        if ((!new_ && (activeSaves > 0)) || pendingRequests > 0)
            return;

        // postValue lets IO-thread coroutines call this method.
        loadingMutable.postValue(new_);
    }

    public final void loadData() {

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();

        // The three fetches run concurrently in no fixed order and are cancelled with
        // viewModelScope when the view model is cleared.
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new NetworkFetchJob(this, null));

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, new FirmwareFetchJob(this, null));

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, new AlertFetchJob(this, null));
    }

    public final void postEvent(SettingsEvent type) {
        // setValue must run on the main thread, unlike the postValue calls elsewhere.
        eventsMutable.setValue(type);
    }


}
