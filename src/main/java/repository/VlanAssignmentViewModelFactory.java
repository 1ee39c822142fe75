package repository;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.vlan.VlanAssignmentViewModel;

/**
 * Builds the view model of a VLAN's SSID-assignment screen from the application and the ids;
 * mode names the screen (Vlan). readOnly is kept for the screen; the view model takes no flag.
 */
public final class VlanAssignmentViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static abstract class Mode {
        public static final class Vlan extends Mode {
            public static final Vlan INSTANCE = new Vlan();
        }
    }

    public final Mode mode;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String vlanId;
    public final boolean readOnly;

    public VlanAssignmentViewModelFactory(Mode mode, Application application, String orgId, String hvId, String networkId, String vlanId, boolean readOnly) {
        this.mode = mode;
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
        return (T) new VlanAssignmentViewModel(application, orgId, hvId, networkId, vlanId);
    }
}
