/*
 * Captures the generic type ArrayList<NetworkVLAN> for Gson, which cannot recover it from a plain
 * class after erasure.
 */
package app.gateway.events;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class NetworkVlanListType extends TypeToken<ArrayList<NetworkVLAN>> {
}
