package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dashboard.VlanDetailViewModel;

/**
 * Builds the view model of the VLAN detail screen from the application, the ids and the
 * read-only flag; source says where the data comes from (Default: the cloud).
 */
public final class VlanDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static abstract class Source {
        public static final class Default extends Source {
            public static final Default INSTANCE = new Default();
        }
    }

    public final Source source;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String vlanId;
    public final boolean readOnly;

    public VlanDetailViewModelFactory(Source source, Application application, String orgId, String hvId, String networkId, String vlanId, boolean readOnly) {
        this.source = source;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.vlanId = vlanId;
        this.readOnly = readOnly;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VlanDetailViewModel(application, orgId, hvId, networkId, vlanId, readOnly);
    }
}
