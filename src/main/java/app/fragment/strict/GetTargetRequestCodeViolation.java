/*
 * Violation for reading a fragment's target request code, with a message naming the fragment and
 * variant 1 passed to FragmentRequestViolation.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class GetTargetRequestCodeViolation extends FragmentRequestViolation {

    public GetTargetRequestCodeViolation(Fragment fragment) {
        super(1, fragment, "Attempting to get target request code from fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

}
