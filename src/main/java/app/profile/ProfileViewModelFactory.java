package app.profile;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ssid.SmartCastViewModel;

/**
 * Builds the smart-cast pages' view model (SmartCastViewModel) for one SSID profile. kind tells
 * which page asked (ProfileSource.PROFILE or ProfileMode.Default); both get the same model.
 */
public final class ProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Object kind;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String profileId;

    public ProfileViewModelFactory(Object kind, Application application, String orgId, String hvId, String networkId, String profileId) {
        this.kind = kind;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.profileId = profileId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SmartCastViewModel(application, orgId, hvId, networkId, profileId);
    }
}
