/*
 * View model for one gateway's VPN peers: it holds the ids for the request and exposes the peer
 * list and a loading flag as LiveData. The constructor posts true to loading and launches
 * LoadPeersJob on the main dispatcher in the view model scope, so the job is cancelled when the
 * view model is cleared.
 */
package app.zenvaria;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.util.ezmcloud.model.VpnNodeConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;


import androidx.lifecycle.ViewModelKt;

public final class GatewayPeerViewModel extends AndroidViewModel {
    public final String orgId;
    public final String gatewayId;
    // The dispatchers read the gateway's hv id under this name.
    public final String hvId;
    public final String networkId;
    public final String deviceId;
    /**
     * Untyped aliases of peers and loading: the same objects, for observers only.
     */
    public final MutableLiveData peersView;
    public final MutableLiveData loadingView;
    public final MutableLiveData<List<VpnNodeConfig>> peers = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public GatewayPeerViewModel(Application application, String orgId, String gatewayId, String networkId, String deviceId) {
        super(application);
        // gatewayId is accepted without a null check.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(networkId, "networkId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        new MutableLiveData();
        new MutableLiveData();
        new ArrayList();
        this.orgId = orgId;
        this.gatewayId = gatewayId;
        this.hvId = gatewayId;
        this.networkId = networkId;
        this.deviceId = deviceId;
        this.peersView = this.peers;
        this.loadingView = this.loading;
        new MutableLiveData();
        new MutableLiveData();
        this.loadingView.postValue(true);
        // Started on the main dispatcher, so the job begins on the main thread; after it is
        // launched, loading is changed only through posted values.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadPeersJob(this, null));
    }
}
