package app.dashboard;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

/**
 * This class exists to carry the ArrayList<NetworkVLAN> type argument. VlanListResultListener2
 * reads it through getType.
 */
class VlanListTypeToken extends yf.a_2<ArrayList<NetworkVLAN>> {
    public VlanListTypeToken() {
    }
}
