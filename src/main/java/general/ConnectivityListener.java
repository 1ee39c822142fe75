package general;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity;
import com.lorsara.telrotra.R;

/**
 * Gateway settings page changes: the LAN detail page always offers Apply (its results do not pass
 * through onResult); the LAN list and VPN users pages offer Add. Other pages start with both bars
 * hidden (port forwarding shows Add itself, edits show Apply).
 */
public final class ConnectivityListener implements NavController.OnDestinationChangedListener {
    public final NetworkGatewaySettingActivity activity;

    public ConnectivityListener(NetworkGatewaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int id = destination.getId();
        activity.updateApplyButton(id == R.id.gatewayLanSettingFragment);
        boolean add = id == R.id.interfaceLanFragment || id == R.id.manageVpnUsersFragment;
        activity.binding.llAdd.setVisibility(add ? View.VISIBLE : View.GONE);
    }
}
