package app.fragment.strict;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for violations on a fragment's retain-instance and target-fragment requests.
 */
public abstract class FragmentRequestViolation extends FragmentViolation {

    /**
     * The variant argument is not stored; subclasses pass 0 or 1 and behave the same either way.
     */
    public FragmentRequestViolation(int variant, Fragment fragment, String message) {
        // both variants are built the same way
        super(fragment, message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

}
