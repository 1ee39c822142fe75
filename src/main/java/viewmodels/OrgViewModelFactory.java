/*
 * A ViewModel factory that stores organization and device identifiers and builds a
 * DiagListViewModel from them.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.connectivity.DiagListViewModel;

public final class OrgViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final String orgId;
    public final String serialNumber;
    public final String model;
    public final String firmwareVersion;

    public OrgViewModelFactory(String orgId, String serialNumber, String model, String firmwareVersion) {
        this.orgId = orgId;
        this.serialNumber = serialNumber;
        this.model = model;
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; the four stored strings are passed on unchanged, nulls included.
        return (T) new DiagListViewModel(orgId, serialNumber, model, firmwareVersion);
    }
}
