/*
 * Violation raised when a fragment is added to a container that is not a FragmentContainerView, or
 * reused under a previous ID, with a message naming both.
 */
package app.fragment.strict;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentReuseViolation extends FragmentViolation {

    public FragmentReuseViolation(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView");
    }

    public FragmentReuseViolation(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment
                + " with previous ID " + previousFragmentId);
        // Runs after the message is built, so a null previousFragmentId already appears as "null"
        // in it before this check throws.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(previousFragmentId, "previousFragmentId");
    }

}
