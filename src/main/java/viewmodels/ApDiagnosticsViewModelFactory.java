/*
 * A ViewModel factory that holds the application, network id, mac and RPC service and passes all
 * four to each ChannelUtilizationViewModel it creates.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ChannelUtilizationViewModel;

import app.sse2.NetworkRpcApi;

public final class ApDiagnosticsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    public final String networkId;
    public final String mac;
    public final NetworkRpcApi dolphinService;

    public ApDiagnosticsViewModelFactory(Application application, String networkId, String mac, NetworkRpcApi dolphinService) {
        this.application = application;
        this.networkId = networkId;
        this.mac = mac;
        this.dolphinService = dolphinService;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so every request gets a ChannelUtilizationViewModel whatever type
        // was asked for.
        return (T) new ChannelUtilizationViewModel(application, networkId, mac, dolphinService);
    }
}
