/*
 * Camera-move listener whose callback is empty, so moving the map triggers no work.
 */
package com.lorsara.telrotra.OrgTabDetail;

import com.google.android.gms.maps.GoogleMap;

public final class MapListener implements GoogleMap.OnCameraMoveListener {

    public void onCameraMove() {
    }
}
