package listeners;

import java.util.ArrayList;

/**
 * Receives the live device-detail stream of a network (app.sse.SseApi.loadDetails).
 */
public interface ClientCallback {
    void onConnect();

    /** The network's wired clients (app.model.ClientData) after each event. */
    void onListUpdated(ArrayList deviceStatusList);

    void onError(String error);

    void onDisconnect();
}
