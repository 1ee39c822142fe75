/*
 * Holds the diagnostic screen's state for one device, identified by the four ids given at
 * construction. Each piece of state is a single MutableLiveData stored under two field names, a
 * State and a StateView, that point to the same object, so a write through one is seen through the
 * other. Construction starts EnvironmentLoadCoroutine on the default dispatcher in the view model
 * scope. The coroutine fills these values from the topology and then marks loading finished, and
 * the scope cancels it when the view model is cleared.
 */
package app.connectivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class DiagListViewModel extends ViewModel {
    public final MutableLiveData<String> deviceNameState;
    public final MutableLiveData<String> deviceNameStateView;
    public final String deviceId;
    public final MutableLiveData<Boolean> hasParentState;
    public final MutableLiveData<Boolean> hasParentStateView;
    public final String hvId;
    public final MutableLiveData<String> ipAddressState;
    public final MutableLiveData<String> ipAddressStateView;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> loadingStateView;
    /** The click dispatchers read the loaded (device reachable) state under these names. */
    public final MutableLiveData<Boolean> ready, isOnline, onlineFlag, channelUtilizationEnabled, hasLiveClients;
    public final String networkId;
    public final String orgId;
    public final MutableLiveData<String> parentIpState;
    public final MutableLiveData<String> parentIpStateView;
    public final MutableLiveData<String> parentNameState;
    public final MutableLiveData<String> parentNameStateView;

    public DiagListViewModel(String orgId, String hvId, String networkId, String deviceId) {
        // All four ids must be non-null; a null id throws before any field is set or the load
        // starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orgId, "orgId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hvId, "hvId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkId, "networkId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.deviceId = deviceId;
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        this.loadingState = loading;
        this.loadingStateView = loading;
        // These five flags are aliases of the loading LiveData, not separate values, so posting
        // true to loadingState turns all of them true at once.
        this.ready = this.isOnline = this.onlineFlag = this.channelUtilizationEnabled = this.hasLiveClients = loading;
        MutableLiveData<Boolean> hasParent = new MutableLiveData<>();
        this.hasParentState = hasParent;
        this.hasParentStateView = hasParent;
        MutableLiveData<String> deviceName = new MutableLiveData<>();
        this.deviceNameState = deviceName;
        this.deviceNameStateView = deviceName;
        MutableLiveData<String> ipAddress = new MutableLiveData<>();
        this.ipAddressState = ipAddress;
        this.ipAddressStateView = ipAddress;
        MutableLiveData<String> parentName = new MutableLiveData<>();
        this.parentNameState = parentName;
        this.parentNameStateView = parentName;
        MutableLiveData<String> parentIp = new MutableLiveData<>();
        this.parentIpState = parentIp;
        this.parentIpStateView = parentIp;
        // Launched last, after every LiveData field is assigned, because the coroutine posts to
        // these fields from another thread and could reach unassigned ones if it started earlier.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new EnvironmentLoadCoroutine(this, null));
    }
}
