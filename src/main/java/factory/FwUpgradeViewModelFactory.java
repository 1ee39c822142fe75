/*
 * Supplies the firmware-schedule view model to a ViewModelProvider. The constructor takes the
 * network, hierarchy view and org ids in that order, and create passes them to FwUpgradeViewModel
 * reversed, org first.
 */
package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.settings.FwUpgradeViewModel;

/**
 * Builds the firmware-schedule page's view model. The ids come network first, as the fragment
 * passes them.
 */
public final class FwUpgradeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public enum FwUpgradeRepository {
        Default
    }

    public final FwUpgradeRepository repository;
    public final Application application;
    public final String networkId;
    public final String hvId;
    public final String orgId;

    public FwUpgradeViewModelFactory(FwUpgradeRepository repository, Application application, String networkId, String hvId, String orgId) {
        this.repository = repository;
        this.application = application;
        this.networkId = networkId;
        this.hvId = hvId;
        this.orgId = orgId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Builds a new FwUpgradeViewModel whatever class the provider asks for, and the unchecked
        // cast hands it back as T.
        return (T) new FwUpgradeViewModel(application, orgId, hvId, networkId);
    }
}
