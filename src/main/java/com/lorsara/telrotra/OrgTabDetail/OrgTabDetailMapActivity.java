/*
 * Lets the user pick a device location on a Google map and submit it together with its address.
 * The starting point comes from the lat/lng extras, or else from geocoding the address extra, or
 * else from the last known device location. Place search, marker drags and that starting point all
 * feed the latLng and address fields. updateButtons enables Apply from those two fields plus the
 * loading flag, and Apply hands them to PatchMapAddressTask. Map setup waits for onMapReady and
 * for location permission, and onRequestPermissionsResult re-enters initMap or fetchLastLocation
 * once permission is granted.
 */
package com.lorsara.telrotra.OrgTabDetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocompleteFragment;
import com.google.android.libraries.places.compat.ui.PlaceSelectionListener;
import com.lorsara.telrotra.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.photo.MapAddressResultListener;
import app.photo.PatchMapAddressTask;

import ln.ContextWrapperBuilder;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;





/**
 * Serves as its own map-ready callback, place-search listener and click listener for both buttons.
 */
public class OrgTabDetailMapActivity extends FragmentActivity implements OnMapReadyCallback, PlaceSelectionListener, View.OnClickListener {

    /**
     * Static, so one handler is shared by every instance; onStop clears all of its pending work
     * when the activity finishes.
     */
    public static Handler handler  = new Handler();
    /**
     * Holds the running address update so that onStop can cancel it on finish.
     */
    public EzmAsyncTask asyncTask = null;

    /**
     * Null until onMapReady; onRequestPermissionsResult uses this to decide whether to request the
     * map again.
     */
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;


    /**
     * Current address text; after onCreate it is empty rather than null, and an empty value keeps
     * Apply disabled.
     */
    public String address;
    public String deviceId;
    public String networkId;
    public String orgId;
    public String deviceType;
    public String hvId;
    public Button applyButton;
    public Button backButton;

    /**
     * Currently chosen point, or null while none is known; it is set from the extras, a place
     * pick, geocoding, the last location or a marker drag.
     */
    public LatLng latLng;

    /**
     * Filled by fetchLastLocation and read right after it by initMap; it stays null when
     * permission is missing or no provider has a fix.
     */
    public Location lastLocation = null;
    public LocationManager locationManager = null;

    // For address to lat,lng
    public Geocoder geocoder;

    public RelativeLayout allLayout;
    public ProgressBar progressBar;
    /**
     * Changed only through setLoading; updateButtons reads it, so later field changes cannot
     * re-enable Apply during a request.
     */
    private boolean isLoading = false;

    @Override
    public final void attachBaseContext(Context base) {
        // The activity runs on the context built by ContextWrapperBuilder rather than on the raw
        // base context.
        Context context = new ContextWrapperBuilder(base).build();
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_org_tab_detail_map);

        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        deviceId = intent.getStringExtra("PARAMS_DEVICE_ID");
        networkId = intent.getStringExtra("PARAMS_NETWORK_ID");
        deviceType = intent.getStringExtra("devicetype");
        hvId = intent.getStringExtra("PARAMS_HV_ID");
        orgId = intent.getStringExtra("PARAMS_ORG_ID");

        // A missing address or the placeholder "--" becomes empty, so the later isEmpty checks
        // need no null test.
        if (address == null || address.equals("--")) {
            address = "";
        }

        // NaN is the default for a missing extra. Both coordinates must be present; otherwise
        // latLng stays null and initMap falls back to geocoding or to the last location.
        double originLat = intent.getDoubleExtra("lat", Double.NaN);
        double originLng = intent.getDoubleExtra("lng", Double.NaN);
        if (!Double.isNaN(originLat) && !Double.isNaN(originLng)) {
            latLng = new LatLng(originLat, originLng);
        } else {
            latLng = null;
        }

        // Geocoder to convert between address and latLng
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());

        // Init progress bar
        allLayout = (RelativeLayout) findViewById(R.id.layout_all);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        applyButton = (Button) findViewById(R.id.btn_map_apply);
        backButton = (Button) findViewById(R.id.btn_map_back);
        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Runs before the map is ready; with no address or no coordinates, Apply starts out
        // disabled.
        updateButtons();

        final PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment)
                getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(0)
                .build();


        autocompleteFragment.setFilter(typeFilter);
        autocompleteFragment.setHint("Search a Location..");

        // This local variable shadows the field, so the geocoded point only biases search results
        // and does not become the chosen location. The bias bounds are a single point, with both
        // corners equal.
        LatLng latLng = geocodeAddress();
        if(latLng!=null) {
            autocompleteFragment.setBoundsBias(new LatLngBounds(latLng, latLng));
        }
        autocompleteFragment.setOnPlaceSelectedListener(this);

        // googleMap is still null when onCreate returns, so nothing in onCreate may touch it.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Request the map; onMapReady() is called once it is ready
        mapFragment.getMapAsync(this);

        // Get relativelayout to customize location button's location
        View mapView = mapFragment.getView();
        // If the map view or the first lookup is missing, the layout is left as it is.
        if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
            // Get the button view
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)locationButton.getLayoutParams();
            // position at the bottom
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.setMargins(0, 0, 30, 30);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleanup runs only when the activity is actually finishing, not on a plain stop such as
        // moving to the background.
        if (isFinishing()) {
            if (asyncTask != null) {
                if (!asyncTask.isFinished() && !asyncTask.isCanceled()) {
                    asyncTask.cancel();
                }
            }
            // A null token removes every callback and message queued on the static handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // Stores the map before calling initMap, which depends on the field being set.
        googleMap = map;

        initMap();
    }


    @Override
    public final void onPlaceSelected(Place place) {
        // A null address makes addMarker reverse-geocode the point. geocode true animates the
        // camera, and -1 keeps the current zoom. The returned address, which is empty when nothing
        // is found, replaces the field.
        latLng = place.getLatLng();
        address = addMarker(latLng, null, true, -1);
        updateButtons();
    }

    @Override
    public final void onError(Status status) {
        Toast.makeText(this,
                "Place selection failed: " + status.statusMessage,
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_map_back:
                finish();
            break;
            case R.id.btn_map_apply:
                // Apply does nothing without a point.
                if (latLng != null) {
                    double lat = latLng.latitude;
                    double lng = latLng.longitude;
                    String myAddress = address;
                    // The device type tag from the intent is mapped to an inventory type; a null
                    // result fails the check below.
                    EzmUtils.InventoryType type = EzmUtils.getEnumItemByTag(EzmUtils.InventoryType.class, deviceType);
                    // Every id, the type and a non-empty address must be present. If any is
                    // missing, the code only logs and shows a toast; no request is started and no
                    // loading state is set.
                    if (networkId != null && deviceId != null && hvId != null && orgId != null && type != null
                            && myAddress != null && !myAddress.isEmpty()
                            && !Double.isNaN(lat) && !Double.isNaN(lng)) {
                        // show loading
                        asyncTask = new PatchMapAddressTask(this, handler,
                                new MapAddressResultListener(this, lat, lng, myAddress),
                                type, myAddress, lat, lng);
                        // The task is kept in asyncTask for cancellation in onStop. Loading
                        // disables both buttons and sets isLoading, so updateButtons keeps Apply
                        // off while the task runs.
                        setLoading(true);
                    } else {
                        Log.d("OrgTabDetailMap", "illegal data in set address!");
                        Toast.makeText(this,"illegal data in set address!",Toast.LENGTH_LONG).show();
                    }
                }
            break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        // Maps each permission to its grant result. A permission absent from the answer yields
        // null, which the equals checks below treat as denied.
        HashMap<String, Integer> perms = new HashMap<>();

        // Fill with actual results from user
        for (int i = 0; i < permissions.length; i++){
            perms.put(permissions[i], grantResults[i]);
        }

        String msg = null;
        switch (requestCode) {
            // Code 102 comes from fetchLastLocation. On grant, the lookup is retried, but the
            // result only lands in lastLocation and no marker is placed here.
            case 102:
                if (Integer.valueOf(PackageManager.PERMISSION_GRANTED).equals(perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION))) {
                    fetchLastLocation();
                } else {
                    msg = "GPS Permission is Denied";
                }
                break;
            // Code 100 comes from initMap.
            case 100:
                if (Integer.valueOf(PackageManager.PERMISSION_GRANTED).equals(perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION))) {
                    // The map has not been delivered yet, so it is requested again; onMapReady() then runs
                    // initMap with the permission held.
                    if (googleMap == null) {
                        // Request the map again; onMapReady() continues once it is ready
                        mapFragment.getMapAsync(this);
                    } else {
                        // setMyLocationEnabled(true) is called only in initMap after its
                        // permission check, so a false value means that setup has not run yet.
                        boolean myLocationEnabled;
                        try {
                            myLocationEnabled = googleMap.isMyLocationEnabled();
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                        if (!myLocationEnabled) {
                            // we have the gps now
                            initMap();
                        }
                    }
                } else {
                    msg = "Google Map Permission is Denied";
                }
                break;
            // Other request codes go to the superclass and return early, so no toast is shown.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Needs both fine and coarse location permission. If either is missing, it asks for fine
     * location with code 100 and returns, and onRequestPermissionsResult calls back in.
     */
    public final void initMap() {
        int permissionCheckLocation = androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionNetworkState = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionCheckLocation != PackageManager.PERMISSION_GRANTED
                || permissionNetworkState != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            try {
                googleMap.setMyLocationEnabled(true);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }

            // The point is resolved in this order: intent coordinates, then geocoding the address,
            // then the last known location. With no address and no fix, both messages are joined,
            // giving "Device Address not set!!!Network or GPS Error!!".
            String msgError = "";
            if (latLng == null) {
                if (address.isEmpty()) {
                    msgError = "Device Address not set!!!";
                } else {
                    latLng = geocodeAddress();
                }
            }

            if (latLng == null) {
                // Permission is already held here, so fetchLastLocation reads the providers
                // synchronously and lastLocation can be used right away.
                fetchLastLocation();
                if (lastLocation != null) {
                    latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                } else {
                    msgError += "Network or GPS Error!!";
                }
            }

            if (!msgError.isEmpty() ) {
                Toast.makeText(this, msgError, Toast.LENGTH_SHORT).show();
            }

            // When the point came from coordinates or the last location, the address is derived
            // from the point. A non-null address, even an empty one, stops addMarker from
            // reverse-geocoding a second time. Zoom 15 is applied with animation.
            if (latLng != null) {
                if (address.isEmpty()) {
                    address = reverseGeocode(latLng);
                }
                addMarker(latLng, address, true, 15);
                updateButtons();
            }
            try {
                googleMap.setOnCameraMoveListener(new MapListener());
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                // When a drag ends, both the point and its address are replaced; if reverse
                // geocoding finds nothing, Apply is disabled.
                googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                    public void onMarkerDragStart(Marker marker) {
                    }
                    public void onMarkerDrag(Marker marker) {
                    }
                    public void onMarkerDragEnd(Marker marker) {
                        latLng = marker.getPosition();
                        address = reverseGeocode(latLng);
                        updateButtons();
                    }
                });
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                    @Override
                    public void onCameraIdle() {
                    }
                });
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    /**
     * Returns the first address line for the point, or an empty string when nothing is found,
     * which keeps Apply disabled.
     */
    public final String reverseGeocode(LatLng latLng) {
        // Asks for at most one result and uses its first address line.
        List<Address> list = null;
        String address = "";
        try {
            list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
            // If the lookup fails with an IOException, the result stays empty.
            address = "";
        }
        if (list != null && !list.isEmpty()) {
            Address addr = list.get(0);
            address = addr.getAddressLine(0);
        }
        // An empty outcome, whether from an IOException or from no match, shows an error toast and
        // returns the empty string.
        if (address.isEmpty()) {
            Toast.makeText(this, "Nework or GPS Error!!", Toast.LENGTH_SHORT).show();
        }
        return address;
    }

    /**
     * Geocodes the address field, not a parameter. It returns null for an empty address or a null
     * result, and otherwise the first of up to five matches. An empty match list makes get(0)
     * throw; the catch absorbs this and null is returned.
     */
    public final LatLng geocodeAddress() {
        LatLng location = null;

        if (address.isEmpty()) {
            return null;
        }
        try {
            List<Address> foundAddress = geocoder.getFromLocationName(address, 5);
            if (foundAddress == null) {
                return null;
            }
            Address aAddress = foundAddress.get(0);
            location = new LatLng(aAddress.getLatitude(), aAddress.getLongitude());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return location;
    }

    /**
     * Clears every overlay on the map, then places a single draggable marker titled "Location",
     * with the address as its snippet and its info window open. A null address is replaced by
     * reverse geocoding, and the address used is returned. A null point leaves the map cleared and
     * returns an empty string. geocode chooses animateCamera over moveCamera. A zoomLevel above
     * zero sets that zoom, for example 15 from initMap; 0 or -1 keeps the current zoom.
     */
    @SuppressLint("MissingPermission")
    public final String addMarker(LatLng latLng, String address, boolean geocode, int zoomLevel) {
        try {
            googleMap.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        if (latLng != null) {
            if (address == null) {
                address = reverseGeocode(latLng);
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Location");
            markerOptions.snippet(address);
            markerOptions.draggable(true);
            Marker marker;
            try {
                Marker markerDelegate = googleMap.addMarker(markerOptions);
                if (markerDelegate != null) {
                    marker = markerDelegate;
                } else {
                    marker = null;
                }
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                marker.showInfoWindow();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            if (geocode) {
                CameraUpdate cameraUpdate;
                try {
                    if (zoomLevel > 0) {
                        cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, (float) zoomLevel);
                    } else {
                        cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                    }
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                googleMap.animateCamera(cameraUpdate);
            } else {
                CameraUpdate cameraUpdate;
                try {
                    if (zoomLevel > 0) {
                        cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, (float) zoomLevel);
                    } else {
                        cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                    }
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                googleMap.moveCamera(cameraUpdate);
            }
            return address;
        }

        return "";
    }

    /**
     * Apply is enabled only when nothing is loading, the address is non-empty and a point exists.
     * For example, a dragged marker whose reverse geocoding fails leaves Apply disabled at 0.5
     * alpha.
     */
    public final void updateButtons() {
        boolean disable = isLoading || address.isEmpty() || latLng == null;
        applyButton.setEnabled(!disable);
        applyButton.setAlpha(disable ? 0.5f:1);
    }

    /**
     * Without both location permissions, it asks for fine location with code 102 and returns with
     * lastLocation unchanged; the answer arrives in onRequestPermissionsResult. Otherwise it takes
     * the network provider's last fix and falls back to the best enabled fine-accuracy provider.
     * It never requests fresh updates, so lastLocation can stay null.
     */
    @SuppressLint("MissingPermission")
    public final void fetchLastLocation(){
        int permissionCheckLocation = androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionNetworkState = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (permissionCheckLocation != PackageManager.PERMISSION_GRANTED
                || permissionNetworkState != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 102);
        } else {
            lastLocation = locationManager.getLastKnownLocation( LocationManager.NETWORK_PROVIDER);
            if (lastLocation == null) {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                String bestProvider = locationManager.getBestProvider(criteria,true);
                if (bestProvider != null) {
                    lastLocation = locationManager.getLastKnownLocation(bestProvider);
                }
            }

        }
    }

    /**
     * Shows the progress bar, dims the whole layout to half alpha and disables both buttons while
     * loading.
     */
    public final void setLoading(boolean loading) {
        isLoading = loading;
        progressBar.setVisibility(loading? View.VISIBLE : View.GONE);
        allLayout.setAlpha(loading? 0.5f: 1);
        applyButton.setEnabled(!loading);
        backButton.setEnabled(!loading);
    }

}
