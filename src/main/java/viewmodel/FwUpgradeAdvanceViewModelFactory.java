package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel;

/**
 * Builds the advanced firmware-upgrade screen's view model from the org, hv and network ids; the
 * flag is true when the user may not edit (not an admin).
 */
public final class FwUpgradeAdvanceViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public enum Mode {
        DEFAULT
    }

    public final Mode mode;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final boolean readOnly;

    public FwUpgradeAdvanceViewModelFactory(Mode mode, Application application, String orgId, String hvId, String networkId, boolean readOnly) {
        this.mode = mode;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.readOnly = readOnly;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NetworkFwUpgradeAdvanceViewModel(application, orgId, hvId, networkId, readOnly);
    }
}
