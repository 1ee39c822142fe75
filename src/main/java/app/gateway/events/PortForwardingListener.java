/*
 * Connects the port forwarding list adapter to the virtual server screen. Reordering rows replaces
 * portForwardingConfigs in the view model with a copy of the adapter's current list. Tapping a row
 * opens VirtualServerAddDialog for that entry, with a VirtualServerEditListener that holds the
 * fragment and the row's position.
 */
package app.gateway.events;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import app.dialogs.VirtualServerAddDialog;
import app.ui.adapter.PortForwardingAdapter;
import com.lorsara.telrotra.NwDashboard.general.gateway.VirtualServerFragment;
import com.lorsara.util.ezmcloud.model.PortForwardingConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PortForwardingListener implements PortForwardingAdapter.OnPortConfigChangeListener {
    public final VirtualServerFragment fragment;

    public PortForwardingListener(VirtualServerFragment virtualServerFragment) {
        this.fragment = virtualServerFragment;
    }

    @Override // app.ui.adapter.PortForwardingAdapter.OnPortConfigChangeListener
    public final void onOrderChanged(List<PortForwardingConfig> currentList) {
        // toMutableList builds a new list, so later changes to the adapter's list do not alter the
        // stored value; setValue has to run on the main thread.
        this.fragment.getViewModel().portForwardingConfigs.setValue(kotlin.collections.CollectionsKt.toMutableList(currentList));
    }

    @Override // app.ui.adapter.PortForwardingAdapter.OnPortConfigChangeListener
    public final void onConfigClick(int position, PortForwardingConfig item) {
        VirtualServerFragment virtualServerFragment = this.fragment;
        Application application = virtualServerFragment.requireActivity().getApplication();

        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");

        // The listener is handed the tapped row's position along with the fragment.
        VirtualServerEditListener editListener = new VirtualServerEditListener(virtualServerFragment, position);
        VirtualServerAddDialog virtualServerAddDialog = new VirtualServerAddDialog(application, true, item, editListener);
        // Kept on the fragment, replacing any earlier dialog reference.
        virtualServerFragment.dialog = virtualServerAddDialog;

        // All three flags are set before show, so they are already in place when the dialog first
        // builds its view.
        virtualServerAddDialog.isLoading = true;
        virtualServerAddDialog.isSaving = true;
        virtualServerAddDialog.isInitialized = true;

        FragmentManager supportFragmentManager = virtualServerFragment.requireActivity().getSupportFragmentManager();

        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");

        // The tag "VirServerDia" names the dialog in the activity's fragment manager, not the
        // fragment's child manager.
        virtualServerAddDialog.show(supportFragmentManager, "VirServerDia");
    }
}
