package app.gateway.events;

import androidx.navigation.NavController;

/**
 * Screen contract; onResult receives an id together with a GatewayEvent.
 */
public interface SettingsView {
    String getTitle();

    String getSubtitle();

    String getMessage();

    String getHint();

    boolean isEnabled();

    void onResult(int id, GatewayEvent event);

    NavController getState();
}
