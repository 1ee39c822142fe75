/*
 * Host contract for network settings. It receives a save result with its request code and network
 * id, and exposes the ids, edit permission and role.
 */
package app.network.settings;

import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

public interface NetworkSettingsHost {

    void notifyResult(int requestCode, SaveResult result, String networkId);

    String getNetworkId();
    String getOrgId();
    String getHvId();

    boolean isEditable();

    NetworkStatInfo.Role getRole();
}
