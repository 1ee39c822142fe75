/*
 * Observer body for registration results on the main view fragment. A non-null RegisterData
 * navigates on: to the registration screen when errorCode is 103, and to the failure screen for
 * any other code, such as 98 or 0. The activity's intent extras are forwarded as navigation
 * arguments, or an empty bundle when there are none.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.Registration.RegisterMainViewFragment;

public final class NavigateToResultLambda extends Lambda implements Function1 {
    public final RegisterMainViewFragment fragment;

    public NavigateToResultLambda(RegisterMainViewFragment registerMainViewFragment) {
        super(1);
        this.fragment = registerMainViewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((RegisterData) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(RegisterData registerData) {
        // A null value triggers no navigation.
        if (registerData != null) {
            if (registerData.errorCode == 103) {
                // Only 103, the code posted when the gateway list is empty, leads to the
                // registration screen.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_registerMainFragment_to_registrationFragment, this.fragment.requireActivity().getIntent().getExtras() != null ? this.fragment.requireActivity().getIntent().getExtras() : androidx.core.os.BundleKt.bundleOf(), null);
            } else {
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_registerMainFragment_to_registrationFailFragment, this.fragment.requireActivity().getIntent().getExtras() != null ? this.fragment.requireActivity().getIntent().getExtras() : androidx.core.os.BundleKt.bundleOf(), null);
            }
        }
    }
}
