/*
 * Wraps the generic type ArrayList<NetworkVLAN> in a Gson TypeToken so Gson can deserialize typed
 * lists.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

class NetworkVlanListType extends com.google.gson.reflect.TypeToken<ArrayList<NetworkVLAN>> {
    public NetworkVlanListType() {
    }
}
