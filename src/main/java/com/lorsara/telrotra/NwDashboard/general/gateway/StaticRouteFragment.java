/*
 * Shows a fixed static-route screen: onCreate reads the optional string arguments when present,
 * and onCreateView inflates fragment_static_route without attaching it.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.R;

import kotlin.jvm.internal.Intrinsics;

public final class StaticRouteFragment extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String param1 = bundle.getString("param1");
            String param2 = bundle.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is returned unattached because the fragment manager places it in the container;
        // inflating with attachToRoot true would attach it a second time.
        View inflate = inflater.inflate(R.layout.fragment_static_route, container, false);
        return inflate;
    }
}
