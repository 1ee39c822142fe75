/*
 * Violation for reading a fragment's retain-instance setting, with a message naming the fragment
 * and variant 0 passed to FragmentRequestViolation.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class GetRetainInstanceViolation extends FragmentRequestViolation {

    public GetRetainInstanceViolation(Fragment fragment) {
        super(0, fragment, "Attempting to get retain instance for fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

}
