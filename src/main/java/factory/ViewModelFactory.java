package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import nw.general.NetworkGeneralSettingViewModel;

/**
 * Builds the network general-settings view model from the org, hv and network ids; the serial
 * number may be null. The last argument is the caller's default-argument mask and is not read.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static final class Source {
        public static final class Default {
            public static final Default INSTANCE = new Default();

            private Default() {
            }
        }
    }

    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String serialNumber;

    public ViewModelFactory(Source.Default source, Application application, String orgId, String hvId, String networkId, String serialNumber, int defaults) {
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.serialNumber = serialNumber;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The view model's second id fills the hv slot of its cloud paths.
        return (T) new NetworkGeneralSettingViewModel(application, orgId, hvId, networkId);
    }
}
