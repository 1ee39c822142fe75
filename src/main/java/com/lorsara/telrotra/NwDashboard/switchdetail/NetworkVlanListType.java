package com.lorsara.telrotra.NwDashboard.switchdetail;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

/**
 * Subclassing records ArrayList<NetworkVLAN> in the superclass signature, which survives erasure.
 */
class NetworkVlanListType extends yf.a_2<ArrayList<NetworkVLAN>> {
    public NetworkVlanListType() {
    }
}
