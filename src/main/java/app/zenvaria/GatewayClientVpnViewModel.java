/*
 * View model for one gateway's VPN clients: it keeps the ids used for the request and exposes the
 * client list and a loading flag as LiveData. The constructor posts true to loading, then starts
 * FetchClientVpnJob on the IO dispatcher, which fills clients and posts false to loading when
 * done.
 */
package app.zenvaria;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.util.ezmcloud.model.GatewayClientVpnConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;


import androidx.lifecycle.ViewModelKt;

public final class GatewayClientVpnViewModel extends AndroidViewModel {
    public final String orgId;
    public final String gatewayId;
    // The dispatchers read the gateway's hv id under this name.
    public final String hvId;
    public final String networkId;
    public final String deviceId;
    /**
     * clientsView and loadingView point at the same objects as clients and loading, so a value
     * posted to one is seen through the other.
     */
    public final MutableLiveData<List<GatewayClientVpnConfig>> clients;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<List<GatewayClientVpnConfig>> clientsView;
    public final MutableLiveData<Boolean> loadingView;

    public GatewayClientVpnViewModel(Application application, String orgId, String gatewayId, String networkId, String deviceId) {
        super(application);
        // gatewayId is not null-checked, unlike the other ids.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(networkId, "networkId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.orgId = orgId;
        this.gatewayId = gatewayId;
        this.hvId = gatewayId;
        this.networkId = networkId;
        this.deviceId = deviceId;
        this.clients = new MutableLiveData<>();
        this.clientsView = this.clients;
        this.loading = new MutableLiveData<>();
        this.loadingView = this.loading;
        new MutableLiveData();
        new MutableLiveData();
        // Both this true and the job's later false go through postValue; if the job finishes
        // before the first one is delivered, observers may see only false.
        this.loadingView.postValue(true);
        // The fetch runs on the IO dispatcher in this view model's scope, once per view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchClientVpnJob(this, null));
    }
}
