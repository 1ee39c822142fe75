// Stand-in for the Maps SDK's SupportMapFragment: a plain map view (grey ground, markers as pins around the camera target) and its GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {
    private MapView mapView;
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        return mapView;
    }

    private GoogleMap map() {
        if (map == null) {
            map = new GoogleMap(() -> {
                if (mapView != null) {
                    mapView.invalidate();
                }
            });
        }
        return map;
    }

    /** Hands the map to the callback on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map()));
    }

    private final class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(229, 227, 223));
            if (map == null) {
                return;
            }
            // Web-Mercator-like: 256 px per world at zoom 0, x and y around the camera target
            double scale = 256 * Math.pow(2, map.zoom) / 360.0;
            paint.setColor(Color.rgb(219, 68, 55));
            for (Marker marker : map.markers) {
                float x = (float) (getWidth() / 2.0 + (marker.getPosition().longitude - map.cameraTarget.longitude) * scale);
                float y = (float) (getHeight() / 2.0 - (marker.getPosition().latitude - map.cameraTarget.latitude) * scale);
                canvas.drawCircle(x, y, 12f, paint);
            }
        }
    }
}
