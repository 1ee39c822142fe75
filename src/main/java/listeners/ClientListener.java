package listeners;

import java.util.ArrayList;

/**
 * Receives the live client-list stream of a network (app.sse.SseApi.loadSummary).
 */
public interface ClientListener {
    void onConnect();

    /** The network's wireless clients (app.model.ClientInfo) after each event. */
    void onClientListUpdated(ArrayList clientList);

    void onError(String error);

    void onDisconnect();
}
