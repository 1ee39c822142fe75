package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.vlan.DeviceAndPortViewModel;

/**
 * Builds the view model of a VLAN's device-and-port screen from the application, the ids and
 * the editable flag; kind names the screen (VlanDeviceAndPort).
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static abstract class Kind {
        public static final class VlanDeviceAndPort extends Kind {
            public static final VlanDeviceAndPort INSTANCE = new VlanDeviceAndPort();
        }
    }

    public final Kind kind;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String vlanId;
    public final boolean editable;

    public ViewModelFactory(Kind kind, Application application, String orgId, String hvId, String networkId, String vlanId, boolean editable) {
        this.kind = kind;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.vlanId = vlanId;
        this.editable = editable;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DeviceAndPortViewModel(application, orgId, hvId, networkId, vlanId, editable);
    }
}
