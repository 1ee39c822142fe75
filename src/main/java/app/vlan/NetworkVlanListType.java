/*
 * Gson type token for List<? extends NetworkVLAN>, letting a JSON array parse into typed VLAN
 * objects.
 */
package app.vlan;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class NetworkVlanListType extends TypeToken<List<? extends NetworkVLAN>> {
}
