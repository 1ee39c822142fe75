package com.lorsara.telrotra.OrgTabDetail;

import vb.a_2;

/**
 * Camera-move callback registered by initMap; it has no effect.
 */
public final class MapListener implements a_2.a_3 {

    public void onCameraMove() {
    }
}
