/*
 * Shows a fixed firewall screen: onCreate reads the optional string arguments when a bundle was
 * supplied, and onCreateView inflates the fragment_firewall layout and returns it unattached.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.R;

import kotlin.jvm.internal.Intrinsics;

public final class FirewallFragment extends Fragment {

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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a parent twice.
        View inflate = inflater.inflate(R.layout.fragment_firewall, container, false);
        return inflate;
    }
}
