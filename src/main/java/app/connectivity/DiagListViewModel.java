package app.connectivity;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.x_2;

/**
 * Per-device diagnostic header state. Each state is exposed twice, with the *View field pointing
 * to the same instance.
 */
public final class DiagListViewModel extends m0_2 {
    public final x_2<String> deviceNameState;
    public final x_2 deviceNameStateView;
    public final String deviceId;
    public final x_2<Boolean> hasParentState;
    public final x_2 hasParentStateView;
    public final String hvId;
    public final x_2<String> ipAddressState;
    public final x_2 ipAddressStateView;
    public final x_2<Boolean> loadingState;
    public final x_2 loadingStateView;
    public final String networkId;
    public final String orgId;
    public final x_2<String> parentIpState;
    public final x_2 parentIpStateView;
    public final x_2<String> parentNameState;
    public final x_2 parentNameStateView;

    /**
     * The first three ids select the topology request. deviceId picks this device's entry within
     * it.
     */
    public DiagListViewModel(String orgId, String hvId, String networkId, String deviceId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orgId, "orgId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hvId, "hvId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkId, "networkId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.deviceId = deviceId;
        x_2<Boolean> loading = new x_2<>();
        this.loadingState = loading;
        this.loadingStateView = loading;
        x_2<Boolean> hasParent = new x_2<>();
        this.hasParentState = hasParent;
        this.hasParentStateView = hasParent;
        x_2<String> deviceName = new x_2<>();
        this.deviceNameState = deviceName;
        this.deviceNameStateView = deviceName;
        x_2<String> ipAddress = new x_2<>();
        this.ipAddressState = ipAddress;
        this.ipAddressStateView = ipAddress;
        x_2<String> parentName = new x_2<>();
        this.parentNameState = parentName;
        this.parentNameStateView = parentName;
        x_2<String> parentIp = new x_2<>();
        this.parentIpState = parentIp;
        this.parentIpStateView = parentIp;
        // Launching from the constructor runs the topology fetch once per view model. Every state
        // must already exist at this point, because the coroutine writes them.
        kotlinx.coroutines.BuildersKt.launch(ac.w_2.N(this), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new EnvironmentLoadCoroutine(this, null));
    }
}
