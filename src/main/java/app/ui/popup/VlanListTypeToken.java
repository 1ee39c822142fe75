package app.ui.popup;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

import reflect.TypeTokenBase;

/**
 * Carries the generic type ArrayList<NetworkVLAN> so Gson can deserialize the list.
 */
class VlanListTypeToken extends TypeTokenBase<ArrayList<NetworkVLAN>> {
    public VlanListTypeToken() {
    }
}
