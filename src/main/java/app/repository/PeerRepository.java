package app.repository;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

/**
 * View model factory of the detail screens that carry the org/hv/network/item ids in their intent
 * (gateway VPN clients and peers): builds the requested view model with the application and the ids,
 * and, where its constructor takes one more flag, the read-only flag.
 */
public final class PeerRepository implements ViewModelProvider.Factory {

    /** Where the view model's data comes from; the cloud is the only source. */
    public enum Source { DEFAULT }

    public final Source source;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String id;
    public final boolean readOnly;

    public PeerRepository(Source source, Application application, String orgId, String hvId,
                          String networkId, String id, boolean readOnly) {
        this.source = source;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.id = id;
        this.readOnly = readOnly;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            for (Constructor<?> c : modelClass.getConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length == 5 && p[0] == Application.class) {
                    return modelClass.cast(c.newInstance(application, orgId, hvId, networkId, id));
                }
                if (p.length == 6 && p[0] == Application.class && p[5] == boolean.class) {
                    return modelClass.cast(c.newInstance(application, orgId, hvId, networkId, id, readOnly));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
