package androidx.compose.ui.platform;

import app.registration2.RegisterManualFragment;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.RealtimeSocketService;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import my.util.DeviceMonitor;
import my.util.EzmUtils;

/**
 * Posted runnable of the app's screens; kind picks the branch. 19: the manual serial page focuses
 * its serial field and opens the keyboard. 10: the device list, its tabs just built, loads every
 * kind of device the network shows. 11: the realtime-meter service subscribes its missing topics.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                DeviceListFragment fragment = (DeviceListFragment) target;
                // The device a notification names (deviceId) opens once its list has loaded; lists loaded
                // before (a notification for the open network) open it at once in DashboardActivity.refresh.
                boolean firstLoad = fragment.apList.isEmpty() && fragment.switchList.isEmpty() && fragment.gatewayList.isEmpty();
                String deviceId = firstLoad ? fragment.getHostActivity().deviceId : null;
                fragment.loadAccessPoints(0, deviceId, false);
                fragment.loadSwitches(deviceId, 0, false, false);
                if (fragment.switchExtSupported) {
                    fragment.loadSwitches(deviceId, 0, false, true);
                }
                if (fragment.gatewayVisible) {
                    fragment.loadGateways(deviceId, false);
                }
                return;
            }
            case 11: {
                // The realtime-meter poll's subscribe pass, on its own thread since subscribe2 waits for
                // the signature: each topic not yet held is subscribed and its id kept.
                RealtimeSocketService service = (RealtimeSocketService) target;
                for (DeviceMonitor.SubscriptionTopic topic : service.topics) {
                    long id = service.subscriptions.containsKey(topic) ? -1 : service.monitor.subscribe2(service.awsRegion, service.awsPoolId, service.macAddress, service, topic);
                    if (id != -1) service.subscriptions.put(topic, id);
                }
                return;
            }
            case 19: {
                RegisterManualFragment fragment = (RegisterManualFragment) target;
                EzmUtils.openKeyboard(fragment.requireContext(), fragment.binding.etSerialno);
                return;
            }
            default:
        }
    }
}
