package callbacks;

import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import app.sse.SseApi;
import app.sse2.NetworkRpcApi;

/**
 * The AP diagnostics screen (DiagActivity) as its pages see it: the device, the user's role and
 * licence, the live-data clients, the toolbar, and the page shown (which starts the basic-licence
 * countdown).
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
}
