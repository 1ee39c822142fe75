package app.zenvaria;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.x_2;

import com.lorsara.util.ezmcloud.model.VpnNodeConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;


import scopes.ViewModelScopes;

/**
 * Holds the ids for one gateway's peer screen and starts loading as soon as it is constructed.
 */
public final class GatewayPeerViewModel extends AndroidViewModel {
    public final String orgId;
    public final String gatewayId;
    public final String networkId;
    public final String deviceId;
    public final x_2 peersView;
    public final x_2 loadingView;
    public final x_2<List<VpnNodeConfig>> peers = new x_2<>();
    public final x_2<Boolean> loading = new x_2<>();

    public GatewayPeerViewModel(Application application, String orgId, String gatewayId, String networkId, String deviceId) {
        super(application);
        // gatewayId is the only id not checked here, so a null gatewayId is passed on as it is to
        // the node request.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(networkId, "networkId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        new x_2();
        new x_2();
        new ArrayList();
        this.orgId = orgId;
        this.gatewayId = gatewayId;
        this.networkId = networkId;
        this.deviceId = deviceId;
        // peersView and loadingView are the same objects as peers and loading, so observing either
        // one sees the same values.
        this.peersView = this.peers;
        this.loadingView = this.loading;
        new x_2();
        new x_2();
        this.loadingView.k(true);
        // The job runs on the Main dispatcher in this view model's scope.
        BuildersKt.launch(ViewModelScopes.viewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadPeersJob(this, null));
    }
}
