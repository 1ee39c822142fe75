package app.gateway.events;

import m4.k_2;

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

    k_2 getState();
}
