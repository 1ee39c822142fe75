// Stand-in for the Places compat library's PlaceAutocompleteFragment: a search field; on search the text is looked up with the
// platform Geocoder (within the bounds bias when one is set) and the first match is handed to the listener.
package com.google.android.libraries.places.compat.ui;

import android.app.Fragment;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;

import java.io.IOException;
import java.util.List;

public class PlaceAutocompleteFragment extends Fragment {
    private EditText input;
    private CharSequence hint;
    private LatLngBounds boundsBias;
    private AutocompleteFilter filter;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(hint);
        input.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        return input;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) {
            input.setHint(hint);
        }
    }

    /**
     * The filter is stored but never read, so searches ignore its place type, unlike the Places
     * library.
     */
    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setBoundsBias(LatLngBounds bounds) {
        this.boundsBias = bounds;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /** Looks the text up and reports the first place found, or an error status. */
    public void search(String query) {
        if (listener == null) {
            return;
        }
        try {
            Geocoder geocoder = new Geocoder(getActivity());
            List<Address> found = boundsBias == null || isPoint(boundsBias)
                    ? geocoder.getFromLocationName(query, 1)
                    : geocoder.getFromLocationName(query, 1, boundsBias.southwest.latitude, boundsBias.southwest.longitude,
                            boundsBias.northeast.latitude, boundsBias.northeast.longitude);
            if (found == null || found.isEmpty()) {
                listener.onError(new Status(9011, "No place found for \"" + query + "\""));
                return;
            }
            Address address = found.get(0);
            // The place's text is the first address line, or the typed query when the match has no
            // address lines.
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : query;
            if (input != null) {
                input.setText(line);
            }
            listener.onPlaceSelected(new Place(line, new LatLng(address.getLatitude(), address.getLongitude())));
        } catch (IOException | IllegalArgumentException e) {
            listener.onError(new Status(7, e.getMessage()));
        }
    }

    private static boolean isPoint(LatLngBounds bounds) {
        return bounds.southwest.latitude == bounds.northeast.latitude && bounds.southwest.longitude == bounds.northeast.longitude;
    }
}
