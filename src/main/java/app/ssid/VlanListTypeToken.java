/*
 * Gson type token that captures ArrayList of NetworkVLAN, so that JSON arrays deserialise into
 * typed lists.
 */
package app.ssid;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

public final class VlanListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<NetworkVLAN>> {
}
