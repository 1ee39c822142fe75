package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.TimeZone;

import app.telrotra.ui.EarlyBirdViewModel;

/**
 * Builds the view model of the support screen (early-bird card and support pass code) for the network
 * named by the ids; source names where its data comes from.
 */
public final class SupportViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static final class Source {
        public enum SupportRepository {
            INSTANCE
        }
    }

    public final Source.SupportRepository source;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final TimeZone timeZone;
    public final int flags;

    public SupportViewModelFactory(Source.SupportRepository source, Application application, String orgId, String hvId,
                                   String networkId, TimeZone timeZone, int flags) {
        this.source = source;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.timeZone = timeZone;
        this.flags = flags;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new EarlyBirdViewModel(application, orgId, networkId, timeZone);
    }
}
