/*
 * Subclassing TypeToken keeps the full generic type ArrayList<NetworkVLAN>, so Gson can parse the
 * "vlans" array into NetworkVLAN elements.
 */
package app.ui.popup;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class VlanListTypeToken extends TypeToken<ArrayList<NetworkVLAN>> {
    public VlanListTypeToken() {
    }
}
