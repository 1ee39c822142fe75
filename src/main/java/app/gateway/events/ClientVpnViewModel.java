/*
 * Holds the state of the client VPN page for one network, named by orgId, hvId and networkId. The
 * constructor gives each underscore field and its public partner the same MutableLiveData object,
 * so a value posted under the private name reaches observers of the public one; esgUsers and
 * vpnUsers share one object as well. refresh() launches two coroutines on the IO dispatcher in the
 * ViewModel's scope. PatchClientVpnContinuation writes errorMessage, _vpnConfigResult and
 * _patchInProgress when a patch finishes.
 */
package app.gateway.events;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.util.ezmcloud.model.ClientVpnConfig;
import com.lorsara.util.ezmcloud.model.EsgUserConfig;

import java.util.List;
import java.util.regex.Pattern;

public final class ClientVpnViewModel extends AndroidViewModel {
    public final Application application;
    /**
     * Grows by two on each refresh(), one step per launched coroutine.
     */
    public volatile int loadCount;
    public boolean initialized;
    public final MutableLiveData<ClientVpnConfig> clientVpnConfig;
    public String errorMessage;
    public final MutableLiveData<List<EsgUserConfig>> esgUsers;
    // The client VPN page hands the users on under this name.
    public final MutableLiveData<List<EsgUserConfig>> vpnUsers;
    public final Pattern ipCidrPattern;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> patchInProgress;
    public final MutableLiveData<ClientVpnConfig> vpnConfigResult;
    public final String networkId;
    public final MutableLiveData<List<EsgUserConfig>> _esgUsers;
    public final MutableLiveData<Boolean> _loading;
    public final MutableLiveData<ClientVpnConfig> _vpnConfigResult;
    public final String orgId;
    public final MutableLiveData<Boolean> _patchInProgress;
    public final String hvId;
    public final MutableLiveData<ClientVpnConfig> _clientVpnConfig;
    public final MutableLiveData clientVpnConfigToPatch;

    // Starts loading the client VPN config and the ESG user list.
    public final void refresh() {
        // The count and the loading flag are updated on the calling thread before each launch, and
        // the same pair repeats for the second load.
        this.loadCount++;
        this._loading.postValue(Boolean.TRUE);
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared;
        // Dispatchers.IO keeps the network calls off the main thread.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ClientVpnFetchCoroutine(this, null));
        this.loadCount++;
        this._loading.postValue(Boolean.TRUE);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new EsgUserListFetchCoroutine(this, null));
    }

    public ClientVpnViewModel(Application application, String orgId, String hvId, String networkId) {
        super(application);
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        // Only loading starts with a value (false); the other LiveData objects stay unset until
        // something is posted.
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(Boolean.FALSE);
        this._loading = mutableLiveData;
        this.loading = mutableLiveData;
        MutableLiveData<Boolean> mutableLiveData2 = new MutableLiveData<>();
        this._patchInProgress = mutableLiveData2;
        this.patchInProgress = mutableLiveData2;
        MutableLiveData<ClientVpnConfig> mutableLiveData3 = new MutableLiveData<>();
        this._clientVpnConfig = mutableLiveData3;
        this.clientVpnConfig = mutableLiveData3;
        MutableLiveData<List<EsgUserConfig>> mutableLiveData4 = new MutableLiveData<>();
        this._esgUsers = mutableLiveData4;
        this.esgUsers = mutableLiveData4;
        this.vpnUsers = mutableLiveData4;
        MutableLiveData<ClientVpnConfig> mutableLiveData5 = new MutableLiveData<>();
        this._vpnConfigResult = mutableLiveData5;
        this.vpnConfigResult = mutableLiveData5;
        this.clientVpnConfigToPatch = new MutableLiveData<>();
        // An empty errorMessage means no error; a finished patch either clears it or replaces it
        // with a readable failure text.
        this.errorMessage = "";
        // IPv4 address with an optional /0-/32 prefix length.
        this.ipCidrPattern = Pattern.compile("^((25[0-5]|2[0-4][0-9]|[01]?[0-9]{1,2})\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9]{1,2})(/([0-9]|[1-2][0-9]|3[0-2]))?$");
    }
}
