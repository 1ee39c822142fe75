package on;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.telrotra.ui.AdminUsersViewModel;

/**
 * Builds a network screen's view model from the org, hierarchy view and network ids; target picks
 * the view model. Target.AdminUsers: the member list, which may manage members unless readOnly.
 * extra is not used by that target.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static class Target {
        public static final class AdminUsers extends Target {
            public static final AdminUsers INSTANCE = new AdminUsers();
        }
        /** A VLAN's devices and ports (extra: the VLAN id; editable unless readOnly). */
        public static final class VlanDeviceAndPort extends Target {
            public static final VlanDeviceAndPort INSTANCE = new VlanDeviceAndPort();
        }
    }

    public final Target target;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String extra;
    public final boolean readOnly;

    public ViewModelFactory(Target target, Application application, String orgId, String hvId, String networkId, String extra, boolean readOnly) {
        this.target = target;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.extra = extra;
        this.readOnly = readOnly;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (target instanceof Target.AdminUsers) {
            return (T) new AdminUsersViewModel(application, orgId, hvId, networkId, !readOnly);
        }
        if (target instanceof Target.VlanDeviceAndPort) {
            return (T) new app.vlan.DeviceAndPortViewModel(application, orgId, hvId, networkId, extra, readOnly);
        }
        throw new IllegalArgumentException("Unknown view model target " + target);
    }
}
