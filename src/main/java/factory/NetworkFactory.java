/*
 * Keeps the application and three ids given at construction, and turns them into a
 * FwUpgradeViewModel whenever a ViewModelProvider asks this factory for a model.
 */
package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.settings.FwUpgradeViewModel;

/**
 * Builds a firmware page's schedule view model from the current network's org, hv and network ids.
 */
public final class NetworkFactory extends ViewModelProvider.NewInstanceFactory {

    public static final class Config {
        public static final class Default {
            /**
             * The private constructor makes this the only Default instance, so every caller passes
             * this one shared value.
             */
            public static final Default INSTANCE = new Default();

            private Default() {
            }
        }
    }

    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;

    public NetworkFactory(Config.Default config, Application application, String orgId, String hvId, String networkId) {
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not read, and every call builds a new FwUpgradeViewModel from the stored
        // fields.
        return (T) new FwUpgradeViewModel(application, orgId, hvId, networkId);
    }
}
