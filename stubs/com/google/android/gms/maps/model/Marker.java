// Stand-in for the Maps SDK's Marker: a marker on the stand-in map.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class Marker {
    private LatLng position;
    private final String title;
    private final String snippet;
    private final boolean draggable;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /**
     * Only sets a flag and nothing is drawn, while the Maps SDK opens the marker's info window.
     */
    public void showInfoWindow() throws RemoteException {
        infoWindowShown = true;
    }
}
