/*
 * Acts on a Boolean result for the device registration fragment. False does nothing; true marks
 * the shared registration view model for navigation and moves to the next screen. In mesh mode it
 * first copies the device view model's last input into pendingRoute and goes to the map-info
 * destination; otherwise it goes to the success destination.
 */
package app.registration;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.Registration.RegistrationDeviceFragment;

import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigateOnResultObserver extends Lambda implements Function1 {
    public final RegistrationDeviceFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (!bool.booleanValue()) {
            return Unit.INSTANCE;
        }
        RegistrationDeviceFragment registrationDeviceFragment = this.fragment;
        int i = RegistrationDeviceFragment.DEFAULT_DEVICE_PAGE;
        // Set on both paths, before the mode check.
        registrationDeviceFragment.getRegistrationViewModel().shouldNavigate = true;
        if (this.fragment.getRegistrationViewModel().isMeshMode) {
            // Stored before navigate() so the value is already in place when the next screen
            // opens.
            this.fragment.getRegistrationViewModel().pendingRoute = this.fragment.getDeviceViewModel().lastInput;
            NavController findNavController = NavHostFragment.findNavController(this.fragment);
            int actionId = R.id.action_registrationFragment_to_registrationMapInfoFragment;
            // Passes on the launching activity's intent extras, or an empty Bundle when there are
            // none, so the destination always receives a non-null argument bundle.
            Bundle extras = this.fragment.requireActivity().getIntent().getExtras();
            if (extras == null) {
                extras = BundleKt.bundleOf();
            }
            findNavController.navigate(actionId, extras, null);
        } else {
            NavController findNavController2 = NavHostFragment.findNavController(this.fragment);
            int actionId2 = R.id.action_registrationFragment_to_registrationSuccessFragment;
            Bundle extras2 = this.fragment.requireActivity().getIntent().getExtras();
            if (extras2 == null) {
                extras2 = BundleKt.bundleOf();
            }
            findNavController2.navigate(actionId2, extras2, null);
        }
        return Unit.INSTANCE;
    }

    public NavigateOnResultObserver(RegistrationDeviceFragment registrationDeviceFragment) {
        super(1);
        this.fragment = registrationDeviceFragment;
    }
}
