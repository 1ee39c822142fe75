/*
 * Violation for setting a fragment's target fragment, with a message naming the target, the
 * request code and the fragment.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetTargetFragmentViolation extends FragmentRequestViolation {

    public SetTargetFragmentViolation(Fragment fragment, Fragment targetFragment, int requestCode) {
        super(1, fragment, "Attempting to set target fragment " + targetFragment
                + " with request code " + requestCode
                + " for fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The message is built before this check, so a null targetFragment is formatted as "null"
        // before the check throws.
        Intrinsics.checkNotNullParameter(targetFragment, "targetFragment");
    }

}
