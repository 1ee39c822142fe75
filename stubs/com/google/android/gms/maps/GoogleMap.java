// Stand-in for the Maps SDK's GoogleMap: keeps the markers, the camera (target and zoom) and the listeners; the stand-in map view
// draws the markers. Its calls declare RemoteException, as the minified calls the app makes did.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    private final Runnable redraw;
    LatLng cameraTarget = new LatLng(0, 0);
    float zoom = 2f;
    private boolean myLocationEnabled;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerDragListener markerDragListener;

    GoogleMap(Runnable redraw) {
        this.redraw = redraw;
    }

    public void clear() throws RemoteException {
        markers.clear();
        redraw.run();
    }

    public Marker addMarker(MarkerOptions options) throws RemoteException {
        Marker marker = new Marker(options);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    /**
     * Runs the move listener and then the idle listener once each, inside this call; the Maps SDK
     * reports camera changes later, on the main thread.
     */
    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom >= 0) {
            zoom = update.zoom;
        }
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
        redraw.run();
    }

    /** No animation here: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public boolean isMyLocationEnabled() throws RemoteException {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag, with no permission check and no location dot; the Maps SDK throws
     * SecurityException when no location permission is granted.
     */
    public void setMyLocationEnabled(boolean enabled) throws RemoteException {
        myLocationEnabled = enabled;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException {
        cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException {
        cameraIdleListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException {
        markerDragListener = listener;
    }

    /** Moves a draggable marker as a drag by the user would, telling the drag listener. */
    public void dragMarker(Marker marker, LatLng to) {
        if (!marker.isDraggable()) {
            return;
        }
        if (markerDragListener != null) {
            markerDragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(to);
        if (markerDragListener != null) {
            markerDragListener.onMarkerDrag(marker);
            markerDragListener.onMarkerDragEnd(marker);
        }
        redraw.run();
    }
}
