/*
 * Dialog save listener that appends a new port forwarding entry to the virtual server list being
 * edited. It then hands the result to the view model through updateConfigList.
 */
package app.gateway.events;

import app.dialogs.VirtualServerAddDialog;

import com.lorsara.telrotra.NwDashboard.general.gateway.VirtualServerFragment;
import com.lorsara.util.ezmcloud.model.PortForwardingConfig;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VirtualServerAddListener implements VirtualServerAddDialog.OnSaveListener {
    public final VirtualServerFragment fragment;

    public VirtualServerAddListener(VirtualServerFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onSave(PortForwardingConfig config) {


        int zeroIndex = VirtualServerFragment.ZERO_INDEX;

        List configs;
           if(this.fragment.getViewModel().editedConfigList.getValue() == null) {
                 // No pending edits yet: start from a copy of the loaded list
                 configs = CollectionsKt.toMutableList((Collection) this.fragment.getViewModel().configList.getValue());

           } else {
                 // When there are pending edits, the same list object is reused, so the add below
                 // changes it in place before updateConfigList receives it.
                 configs = (List) this.fragment.getViewModel().editedConfigList.getValue();

           }

        // New entries go at the end; with three entries, the new one lands at index 3.
        configs.add(config);
        this.fragment.getViewModel().updateConfigList(configs);
    }
}
