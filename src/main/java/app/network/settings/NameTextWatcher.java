/*
 * Watches the network name field and copies each user edit into the settings view model. The
 * cached NetworkConfig gets the new name, the pending UpdateNetwork is created if needed and given
 * the name, and hasChanges is set to true. Only afterTextChanged does work; the other two
 * callbacks are empty.
 */
package app.network.settings;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FragmentBinding;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.util.ezmcloud.model.NetworkConfig;
import com.lorsara.util.ezmcloud.model.UpdateNetwork;
import kotlin.jvm.internal.Intrinsics;

public final class NameTextWatcher implements TextWatcher {

    public final TabNetworkSettingsFragment fragment;

    public NameTextWatcher(TabNetworkSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FragmentBinding tmp = this.fragment.binding;
        if (tmp != null) {
            // only edits made by the user count, not text set programmatically
            if (tmp.nameField.hasFocus()) {
                NetworkSettingsViewModel viewModel = this.fragment.getViewModel();
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                String name = String.valueOf(editable);
                NetworkConfig config = viewModel.networkConfig.getValue();
                if (config != null) {
                    // Unlike the country and time zone callbacks, the config is changed in place
                    // without posting it again, so networkConfig observers are not notified of the
                    // name.
                    config.setName(name);
                }
                if (viewModel.updateNetwork == null) {
                    viewModel.updateNetwork = new UpdateNetwork(null, null, null);
                }
                UpdateNetwork update = viewModel.updateNetwork;
                if (update != null) {
                    update.name = name;
                }
                viewModel.hasChanges.postValue(Boolean.TRUE);
                return;
            }
            return;
        }
        // Without a binding, the watcher throws rather than dropping the edit.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
