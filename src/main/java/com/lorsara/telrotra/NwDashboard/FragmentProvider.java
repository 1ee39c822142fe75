/*
 * Returns the fragment given at construction on every call; DashboardFragment wraps it in
 * ViewModelStoreProvider so that fragment acts as the view model store owner.
 */
package com.lorsara.telrotra.NwDashboard;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
