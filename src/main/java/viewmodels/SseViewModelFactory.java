/*
 * A ViewModel factory that holds the application, network id, mac, RPC service and SSE API, and
 * hands all five to each ConnectivityViewModel it creates.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.connectivity.ConnectivityViewModel;

import app.sse2.NetworkRpcApi;

import app.sse.SseApi;

public final class SseViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    public final String networkId;
    public final String mac;
    public final NetworkRpcApi dolphinService;
    public final SseApi sseApi;

    public SseViewModelFactory(Application application, String networkId, String mac, NetworkRpcApi dolphinService, SseApi sseApi) {
        this.application = application;
        this.networkId = networkId;
        this.mac = mac;
        this.dolphinService = dolphinService;
        this.sseApi = sseApi;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, so every request returns a ConnectivityViewModel.
        return (T) new ConnectivityViewModel(application, networkId, mac, dolphinService, sseApi);
    }
}
