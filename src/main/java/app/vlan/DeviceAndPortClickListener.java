/*
 * Handles taps on device entries in the VLAN device-and-port list. A switch or gateway tap asks
 * the activity's view model to load that device's details in a background coroutine. Each load
 * first checks the view model's in-flight count and drops the tap while earlier work is pending.
 * For a switch, it also skips the reload when that device's port data is already held. Other
 * device categories are ignored.
 */
package app.vlan;

import app.ui.adapter.SectionListAdapter;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity;
import com.lorsara.util.ezmcloud.model.GatewayDevice;

import java.util.Iterator;

import app.dialogs.SortDialog;
import kotlin.jvm.internal.Intrinsics;
import my.util.PortDataHandler;

public final class DeviceAndPortClickListener implements SectionListAdapter.OnSectionClickListener {
    public final VlanDetailDeviceAndPortActivity activity;

    @Override
    public final void onPortClick(DevicePortConfig devicePortConfig) {
        VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity = this.activity;
        int i = VlanDetailDeviceAndPortActivity.DEFAULT_VALUE;
        DeviceAndPortViewModel viewModel = vlanDetailDeviceAndPortActivity.getViewModel();
        SortDialog.DeviceCategory deviceCategory = devicePortConfig.type;
        String deviceId = devicePortConfig.id;
        // Both checks throw if the tapped config has a null type or id, so the comparisons below
        // can assume a real id.
        Intrinsics.checkNotNullParameter(deviceCategory, "type");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        switch (deviceCategory) {
            case switches:
                // A tap that arrives while the in-flight count is above zero is dropped, not
                // queued.
                if (viewModel.inFlight > 0) {
                    return;
                }
                PortDataHandler portDataHandler = viewModel.portDataHandler;
                // A missing port handler compares as null against the non-null id, so the first
                // tap on any switch always loads. Tapping the switch already loaded only re-posts
                // the device type, so observers redraw without a new fetch.
                if (Intrinsics.areEqual(portDataHandler != null ? portDataHandler.deviceId : null, deviceId)) {
                    viewModel.mutableDeviceType.postValue(SortDialog.DeviceCategory.switches);
                    return;
                } else {
                    // The loading flag is posted before the launch, so the spinner can show before
                    // the background work begins.
                    viewModel.mutableLoading.postValue(Boolean.TRUE);
                    // Runs on the default dispatcher inside the view model's scope, so the load is
                    // cancelled if the view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SwitchDeviceDetailGroupCoroutine(viewModel, deviceId, null));
                    return;
                }
            case gateways:
                if (viewModel.inFlight > 0) {
                    return;
                }
                viewModel.mutableLoading.postValue(Boolean.TRUE);
                // The gateway may be absent from the list; the loader then gets null.
                Iterator iterator = viewModel.pendingSsids.iterator();
                GatewayDevice gatewayDevice = null;
                // Linear search that keeps the first entry whose id equals the tapped id.
                while (iterator.hasNext()) {
                    GatewayDevice next = (GatewayDevice) iterator.next();
                    if (Intrinsics.areEqual(next.id, deviceId)) {
                        gatewayDevice = next;
                        break;
                    }
                }
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ZenvaRiaLoader(viewModel, gatewayDevice, null));
                return;
            // Categories other than switches and gateways do nothing.
            default:
                return;
        }
    }

    public DeviceAndPortClickListener(VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity) {
        this.activity = vlanDetailDeviceAndPortActivity;
    }
}
