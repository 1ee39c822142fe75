package app.dashboard;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

/**
 * This class exists to carry the ArrayList<NetworkVLAN> type argument. SwitchVlanListResultListener
 * reads it through getType.
 */
class VlanListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<NetworkVLAN>> {
    public VlanListTypeToken() {
    }
}
