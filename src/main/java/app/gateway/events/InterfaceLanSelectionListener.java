/*
 * Opens the LAN settings screen when a LAN row is clicked, passing the clicked LAN's id and the
 * view model's current VLANs as navigation arguments.
 */
package app.gateway.events;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceLanFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayLan;

import app.ui.adapter.LanListAdapter;

public final class InterfaceLanSelectionListener implements LanListAdapter.OnLanClickListener {
    public final InterfaceLanFragment fragment;

    public InterfaceLanSelectionListener(InterfaceLanFragment interfaceLanFragment) {
        this.fragment = interfaceLanFragment;
    }

    @Override
    public final void onLanClick(GatewayLan gatewayLan) {
        // Starts from the extras the activity was launched with, or an empty bundle when there are
        // none, so the next screen receives those extras too.
        Bundle extras = this.fragment.requireActivity().getIntent().getExtras();
        if (extras == null) {
            extras = androidx.core.os.BundleKt.bundleOf();
        }
        extras.putString("lanId", gatewayLan.getId());
        Gson gson = new Gson();
        int unsetIndex = InterfaceLanFragment.UNSET_INDEX;
        // The VLAN value is sent as a JSON string built by Gson; a null value becomes the text
        // null.
        extras.putString("vlan", gson.toJsonTree(this.fragment.getViewModel().vlans.getValue()).toString());
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.gatewayLanSettingFragment, extras, null);
    }
}
