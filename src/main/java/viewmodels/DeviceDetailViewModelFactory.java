/*
 * Builds the detail ViewModel that matches a DeviceType, passing each one the same application,
 * network id, mac and SSE API. Only the cable-test model also needs a PortDataHandler, so the
 * five-argument constructor leaves it null. Any type that is not matched throws.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;

import app.connectivity.LiveClientsViewModel;
import app.connectivity.TracerouteViewModel;

import java.util.Objects;

import my.util.PortDataHandler;

import kotlin.NoWhenBranchMatchedException;

import app.sse.SseApi;

import solvoto.SwitchActCPUViewModel;
import solvoto.SwitchActPortsViewModel;
import solvoto.SwitchArpViewModel;
import solvoto.SwitchCableTestViewModel;
import solvoto.SwitchClientViewModel;

public final class DeviceDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DeviceType deviceType;
    public final Application application;
    public final String networkId;
    public final String mac;
    public final SseApi sseApi;
    public final PortDataHandler portDataHandler;

    public DeviceDetailViewModelFactory(DeviceType type, Application application, String networkId, String mac, SseApi sseApi) {
        // The handler is null here, so a factory built this way cannot create the SwitchCableTest
        // model.
        this(type, application, networkId, mac, sseApi, null);
    }

    public DeviceDetailViewModelFactory(DeviceType type, Application application, String networkId, String mac, SseApi sseApi,
                                        PortDataHandler portDataHandler) {
        this.deviceType = type;
        this.application = application;
        this.networkId = networkId;
        this.mac = mac;
        this.sseApi = sseApi;
        this.portDataHandler = portDataHandler;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        DeviceType deviceType = this.deviceType;
        // The comparison is by identity, so it matches only the shared INSTANCE of each DeviceType
        // subclass; a separately constructed object falls through to the throw. modelClass is
        // never consulted.
        if (deviceType == DeviceType.ApStatus.INSTANCE) {
            return (T) new ApStatusViewModel(application, networkId, mac, sseApi);
        } else if (deviceType == DeviceType.Traceroute.INSTANCE) {
            return (T) new TracerouteViewModel(application, networkId, mac, sseApi);
        } else if (deviceType == DeviceType.LiveClients.INSTANCE) {
            return (T) new LiveClientsViewModel(application, networkId, mac, sseApi);
        } else if (deviceType == DeviceType.SwitchActCpu.INSTANCE) {
            return (T) new SwitchActCPUViewModel(application, networkId, mac, sseApi);
        } else if (deviceType == DeviceType.SwitchClient.INSTANCE) {
            return (T) new SwitchClientViewModel(application, networkId, mac, sseApi);
        } else if (deviceType == DeviceType.SwitchArp.INSTANCE) {
            return (T) new SwitchArpViewModel(application, networkId, mac, sseApi);
        } else if (deviceType == DeviceType.SwitchCableTest.INSTANCE) {
            PortDataHandler handler = portDataHandler;
            // This fails with NullPointerException when the factory was built without a
            // PortDataHandler.
            Objects.requireNonNull(handler);
            return (T) new SwitchCableTestViewModel(application, networkId, mac, sseApi, handler);
        } else if (deviceType == DeviceType.WirelessDevice.INSTANCE) {
            return (T) new SwitchActCPUViewModel(application, networkId, mac, sseApi);
        } else if (deviceType == DeviceType.SwitchActPorts.INSTANCE) {
            return (T) new SwitchActPortsViewModel(application, networkId, mac, sseApi);
        }
        // Reached for a null deviceType or any instance that is not one of the listed INSTANCE
        // singletons.
        throw new NoWhenBranchMatchedException();
    }

}
