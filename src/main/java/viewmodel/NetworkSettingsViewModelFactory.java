/*
 * Supplies a NetworkSettingsViewModel to a ViewModelProvider. The constructor records the type,
 * the application, the three ids and the readOnly flag in fields, and create builds a new view
 * model from them each time the provider asks for one.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.settings.NetworkSettingsViewModel;

/**
 * Builds the network-settings fragment's view model. The ids come network first, as the fragment
 * passes them; readOnly disables editing.
 */
public final class NetworkSettingsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public enum Type {
        NetworkSettings
    }

    public final Type type;
    public final Application application;
    public final String networkId;
    public final String hvId;
    public final String orgId;
    public final boolean readOnly;

    public NetworkSettingsViewModelFactory(Type type, Application application, String networkId, String hvId, String orgId, boolean readOnly) {
        this.type = type;
        this.application = application;
        this.networkId = networkId;
        this.hvId = hvId;
        this.orgId = orgId;
        this.readOnly = readOnly;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Neither type nor modelClass is consulted. The ids are passed in org, hvId, network
        // order, while the constructor takes them network first, and readOnly is passed through
        // unchanged.
        return (T) new NetworkSettingsViewModel(application, orgId, hvId, networkId, readOnly);
    }
}
