package app.fragment.strict;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Violation raised when the user visible hint of a fragment is set.
 */
public final class SetUserVisibleHintViolation extends FragmentViolation {

    /**
     * The requested visibility value is kept only in the message text; no field holds it.
     */
    public SetUserVisibleHintViolation(Fragment fragment, boolean isVisibleToUser) {
        super(fragment, "Attempting to set user visible hint to " + isVisibleToUser
                + " for fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

}
