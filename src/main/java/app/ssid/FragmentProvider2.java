/*
 * Zero-argument function that returns, on every invoke, the same Fragment passed to its
 * constructor; super(0) declares that arity.
 */
package app.ssid;

import androidx.fragment.app.Fragment;

public final class FragmentProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
