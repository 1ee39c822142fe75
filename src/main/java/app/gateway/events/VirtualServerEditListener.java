/*
 * Dialog save listener that replaces the port forwarding entry at a fixed position in the virtual
 * server list being edited. It then passes the list to updateConfigList.
 */
package app.gateway.events;

import app.dialogs.VirtualServerAddDialog;

import com.lorsara.telrotra.NwDashboard.general.gateway.VirtualServerFragment;
import com.lorsara.util.ezmcloud.model.PortForwardingConfig;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VirtualServerEditListener implements VirtualServerAddDialog.OnSaveListener {
    /**
     * Position of the entry to replace, fixed when the listener is created.
     */
    public final int index;
    public final VirtualServerFragment fragment;

    public VirtualServerEditListener(VirtualServerFragment fragment, int index) {

        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onSave(PortForwardingConfig config) {
        int index = this.index;

        int zeroIndex = VirtualServerFragment.ZERO_INDEX;

        List configs;
          if(this.fragment.getViewModel().editedConfigList.getValue() == null) {
              // No pending edits yet: start from a copy of the loaded list
              configs = CollectionsKt.toMutableList((Collection) this.fragment.getViewModel().configList.getValue());
          } else {
              configs = (List) this.fragment.getViewModel().editedConfigList.getValue();

          }

        // set keeps the list length: index 1 replaces the second entry. An index outside the list
        // throws IndexOutOfBoundsException.
        configs.set(index, config);
        this.fragment.getViewModel().updateConfigList(configs);
    }
}
