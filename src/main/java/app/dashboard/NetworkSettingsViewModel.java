/*
 * Android view model that only checks its four constructor arguments for null; it keeps none of
 * the IDs it receives.
 */
package app.dashboard;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkSettingsViewModel extends AndroidViewModel {
    public NetworkSettingsViewModel(Application application, String orgId, String hvId, String networkId) {
        super(application);
        // Each argument must be non-null; a null one throws an exception that names the parameter.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(hvId, "hvId");
        Intrinsics.checkNotNullParameter(networkId, "networkId");
    }
}
