/*
 * Captures the generic type ArrayList<NetworkVLAN> so Gson can deserialize a list of VLANs.
 */
package com.lorsara.telrotra.NwDashboard;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

class NetworkVlanListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<NetworkVLAN>> {
    public NetworkVlanListTypeToken() {
    }
}
