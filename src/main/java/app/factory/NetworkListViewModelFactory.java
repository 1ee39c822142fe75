package app.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.ui.NetworkListViewModel;

/**
 * Builds the network list's view model from the org, hierarchy view and network ids of the
 * screen's intent and its setPrefer flag.
 */
public final class NetworkListViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final boolean setPrefer;

    public NetworkListViewModelFactory(Application application, String orgId, String hvId, String networkId, boolean setPrefer) {
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.setPrefer = setPrefer;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NetworkListViewModel(application, orgId, hvId, networkId, setPrefer);
    }
}
