package callbacks;

import android.app.Activity;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.DiagType;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import androidx.navigation.Navigation;

import app.sse.SseApi;
import app.sse2.NetworkRpcApi;

/**
 * The AP diagnostics screen (DiagActivity) as its pages see it: the device, the user's role and
 * licence, the live-data clients, the toolbar, and the page shown (which starts the basic-licence
 * countdown). The diagnostics pages and the click dispatchers call it under several names
 * (OnDiagEvent, diag.DiagEventListener, ...); those names are the defaults below.
 */
public interface DiagEventListener {
    String getNetworkId();

    String getMac();

    boolean isProfessional();

    NetworkStatInfo.Role getRole();

    NetworkRpcApi getDolphinService();

    SseApi getSseApi();

    void setToolbarVisible(boolean visible);

    void onDestinationChanged(int destinationId);

    default String getDeviceMac() {
        return getMac();
    }

    default NetworkRpcApi getService() {
        return getDolphinService();
    }

    /** Live clients can be opened by an admin or a viewer of the network. */
    default boolean canEdit() {
        return getRole() != NetworkStatInfo.Role.None;
    }

    default void updateToolbarVisibility(boolean visible) {
        setToolbarVisible(visible);
    }

    default void navigateTo(int destinationId) {
        onDestinationChanged(destinationId);
    }

    default void onDiagPageChanged(int destinationId) {
        onDestinationChanged(destinationId);
    }

    default void onDiagEvent(int destinationId) {
        onDestinationChanged(destinationId);
    }

    default void onDestinationSelected(int destinationId) {
        onDestinationChanged(destinationId);
    }

    /** Opens a page of the diagnostics graph from its overview, with the screen's extras. */
    default void openDiagPage(int actionId, int destinationId) {
        Activity activity = (Activity) this;
        android.os.Bundle extras = activity.getIntent().getExtras();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(actionId, extras != null ? extras : new android.os.Bundle(), null);
        onDestinationChanged(destinationId);
    }

    /** Opens a page of the switch diagnostics graph from its overview list. */
    default void onDiagTypeClick(DiagType type) {
        switch (type) {
            case ACTIVITY:
                openDiagPage(R.id.action_switchDiaListFragment_to_switchDiaActFragment, R.id.switchDiaActFragment);
                break;
            case LIVE_CLIENTS:
                openDiagPage(R.id.action_switchDiaListFragment_to_switchClientFragment, R.id.switchClientFragment);
                break;
            case ARP_TABLE:
                openDiagPage(R.id.action_switchDiaListFragment_to_switchArpTableFragment, R.id.switchArpTableFragment);
                break;
            case TRACEROUTE:
                openDiagPage(R.id.action_switchDiaListFragment_to_switchTraceRouteFragment, R.id.switchTraceRouteFragment);
                break;
            default:
                openDiagPage(R.id.action_switchDiaListFragment_to_switchCableTestFragment, R.id.switchCableTestFragment);
                break;
        }
    }
}
