/*
 * Supplies NetworkSettingsViewModel instances to a ViewModelProvider and chooses by the kind given
 * to the constructor. The application and the three ids are kept in fields for create to pass on,
 * org first.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.settings.NetworkSettingsViewModel;

/**
 * Builds a network screen's view model from the org, hierarchy view and network ids; kind picks
 * the view model. Kind.Provider: the network-settings host's NetworkSettingsViewModel.
 */
public final class NetworkSettingsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Provider, used through its INSTANCE, is the one kind that create recognises, and it tests
     * for it with instanceof.
     */
    public static class Kind {
        public static final class Provider extends Kind {
            public static final Provider INSTANCE = new Provider();
        }
    }

    public final Kind kind;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;

    public NetworkSettingsViewModelFactory(Kind kind, Application application, String orgId, String hvId, String networkId) {
        this.kind = kind;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Only a Provider kind builds a view model, always with readOnly false. Any other kind
        // throws IllegalArgumentException naming that kind, and so does null, because instanceof
        // is false for null.
        if (kind instanceof Kind.Provider) {
            return (T) new NetworkSettingsViewModel(application, orgId, hvId, networkId, false);
        }
        throw new IllegalArgumentException("Unknown view model kind " + kind);
    }
}
