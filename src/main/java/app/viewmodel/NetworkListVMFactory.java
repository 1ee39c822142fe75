package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.settings.NetworkListViewModel;

/**
 * Builds the view model of a network-settings list screen; type picks it. Type.TimeZone: the
 * time-zone list. The ids are kept for the screen but the list itself needs none of them.
 */
public final class NetworkListVMFactory extends ViewModelProvider.NewInstanceFactory {

    public enum Type {
        TimeZone
    }

    public final Type type;
    public final Application application;
    public final String networkId;
    public final String hvId;
    public final String orgId;

    public NetworkListVMFactory(Type type, Application application, String networkId, String hvId, String orgId) {
        this.type = type;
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
