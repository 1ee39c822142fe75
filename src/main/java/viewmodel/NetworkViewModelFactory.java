package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.settings.NetworkListViewModel;

/**
 * Builds the view model of a network-settings picker screen; kind picks it. Kind.Country: the
 * country list. The ids are kept for the screen but the list itself needs none of them.
 */
public final class NetworkViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public enum Kind {
        Country
    }

    public final Kind kind;
    public final Application application;
    public final String networkId;
    public final String hvId;
    public final String orgId;

    public NetworkViewModelFactory(Kind kind, Application application, String networkId, String hvId, String orgId) {
        this.kind = kind;
        this.application = application;
        this.networkId = networkId;
        this.hvId = hvId;
        this.orgId = orgId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NetworkListViewModel(application);
    }
}
