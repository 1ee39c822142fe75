package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.TimeZone;

import app.telrotra.ui.AlertsViewModel;

/**
 * Builds a network screen's view model from the org, hierarchy view and network ids of the
 * screen's intent. defaults is the caller's default-argument mask and changes nothing here.
 */
public final class NetworkViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static class Type {
        public static final class Alerts extends Type {
            public static final Alerts INSTANCE = new Alerts();
        }
    }

    public final Type type;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final TimeZone timeZone;

    public NetworkViewModelFactory(Type type, Application application, String orgId, String hvId,
            String networkId, TimeZone timeZone, int defaults) {
        this.type = type;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.timeZone = timeZone;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (type instanceof Type.Alerts) {
            return (T) new AlertsViewModel(application, orgId, hvId, networkId, timeZone);
        }
        throw new IllegalArgumentException("Unknown view model type " + type);
    }
}
