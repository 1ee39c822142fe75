package app.fragment.strict;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for the policy violations raised for a fragment; keeps the fragment that caused it.
 */
public abstract class FragmentViolation extends RuntimeException {

    /**
     * The fragment whose action broke the policy; set once in the constructor and never
     * reassigned.
     */
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

}
