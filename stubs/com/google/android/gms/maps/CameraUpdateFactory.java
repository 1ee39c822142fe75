// Stand-in for the Maps SDK's CameraUpdateFactory (its calls declare RemoteException, as the minified calls the app makes did).
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate newLatLng(LatLng latLng) throws RemoteException {
        return new CameraUpdate(latLng, -1f);
    }
}
