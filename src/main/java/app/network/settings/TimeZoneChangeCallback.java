/*
 * Applies a time zone chosen by the user to the network settings view model. The cached
 * NetworkConfig gets the new time_zone and is posted again, the pending UpdateNetwork is created
 * on demand and given the zone, and hasChanges becomes true. A null zone changes nothing.
 */
package app.network.settings;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.util.ezmcloud.model.NetworkConfig;
import com.lorsara.util.ezmcloud.model.UpdateNetwork;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeZoneChangeCallback extends Lambda implements Function1 {

    public final TabNetworkSettingsFragment fragment;

    public TimeZoneChangeCallback(TabNetworkSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        if (str != null) {
            TabNetworkSettingsFragment tabNetworkSettingsFragment = this.fragment;
            int i = TabNetworkSettingsFragment.DEFAULT_VALUE;
            NetworkSettingsViewModel viewModel = tabNetworkSettingsFragment.getViewModel();
            NetworkConfig config = viewModel.networkConfig.getValue();
            if (config != null) {
                config.setTime_zone(str);
                // Posting the same object again notifies networkConfig observers even though the
                // instance has not changed.
                viewModel.networkConfig.postValue(config);
            }
            // This is the same pending object used by the name and country edits, so all pending
            // changes collect in one UpdateNetwork.
            if (viewModel.updateNetwork == null) {
                viewModel.updateNetwork = new UpdateNetwork(null, null, null);
            }
            UpdateNetwork update = viewModel.updateNetwork;
            if (update != null) {
                update.time_zone = str;
            }
            // The flag is raised even when no config was cached, since the zone is still stored in
            // the pending update.
            viewModel.hasChanges.postValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
