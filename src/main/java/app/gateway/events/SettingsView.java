/*
 * Contract between a gateway settings page and its host: IDs and display texts, an enabled flag,
 * navigation access and a result callback taking a GatewayEvent.
 */
package app.gateway.events;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public interface SettingsView {
    String getNetworkId();

    String getSubtitle();

    String getMessage();

    String getHint();

    boolean isEnabled();

    void onResult(int id, GatewayEvent event);

    NavController getState();

    NavHostFragment getNavHostFragment();

    void onInterfaceShown();

    /**
     * The ID defaults reuse the text getters: getHvId returns the subtitle, getOrgId the hint and
     * getGatewayId the message.
     */
    default String getHvId() {
        return getSubtitle();
    }

    default String getOrgId() {
        return getHint();
    }

    default String getGatewayId() {
        return getMessage();
    }

    /**
     * Like setPageAction below, forwards unchanged to onResult.
     */
    default void onPageChanged(int id, GatewayEvent event) {
        onResult(id, event);
    }

    default void setPageAction(int id, GatewayEvent event) {
        onResult(id, event);
    }
}
