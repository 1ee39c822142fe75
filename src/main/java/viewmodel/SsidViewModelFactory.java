/*
 * Supplies an SsidDetailViewModel to a ViewModelProvider. The constructor keeps the source, the
 * application, the two flags and the four ids in fields. create then hands everything except the
 * source to the view model's constructor.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

/**
 * Builds the SSID editor's view model for SSIDDetailActivity: the two flags and the ids go to
 * SsidDetailViewModel in the order given.
 */
public final class SsidViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Source has a single shown subclass, Default, which is used through its INSTANCE. create
     * never reads the source that was chosen.
     */
    public static abstract class Source {
        public static final class Default extends Source {
            public static final Default INSTANCE = new Default();
        }
    }

    public final Source kind;
    public final Application application;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String ssidId;

    public SsidViewModelFactory(Source kind, Application application, boolean firstFlag, boolean secondFlag, String orgId, String hvId, String networkId, String ssidId) {
        this.kind = kind;
        this.application = application;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.ssidId = ssidId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, so every call returns a new SsidDetailViewModel. The flags go
        // first, then the ids in org, hvId, network, SSID order, which is the same order the
        // constructor takes them.
        return (T) new SsidDetailViewModel(application, firstFlag, secondFlag, orgId, hvId, networkId, ssidId);
    }
}
