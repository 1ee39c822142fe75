/*
 * Reacts to a Boolean loading flag for the device registration fragment. True shows the progress
 * bar and disables the name field and OK button; false hides the bar and enables them again. The
 * fragment's binding must be set before any value arrives, because each step reads it again and
 * throws UninitializedPropertyAccessException if it is null.
 */
package app.registration;

import android.view.View;
import android.widget.ProgressBar;

import com.lorsara.telrotra.Registration.RegistrationDeviceFragment;

import viewbinding.FragmentRegistrationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateObserver extends Lambda implements Function1 {
    public final RegistrationDeviceFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        FragmentRegistrationBinding registrationBinding = this.fragment.binding;
        if (registrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = registrationBinding.pbLoading;
        // A null value fails here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // GONE rather than INVISIBLE, so the idle bar takes no layout space.
        progressBar.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        FragmentRegistrationBinding registrationBinding2 = this.fragment.binding;
        if (registrationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        registrationBinding2.etDeviceName.setEnabled(!bool.booleanValue());
        FragmentRegistrationBinding registrationBinding3 = this.fragment.binding;
        if (registrationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        registrationBinding3.btnOk.setEnabled(!bool.booleanValue());
        FragmentRegistrationBinding registrationBinding4 = this.fragment.binding;
        if (registrationBinding4 != null) {
            // Dims the OK button while it is disabled: true gives 0.5f, false restores full
            // opacity with 1.0f.
            registrationBinding4.btnOk.setAlpha(bool.booleanValue() ? 0.5f : 1.0f);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public LoadingStateObserver(RegistrationDeviceFragment registrationDeviceFragment) {
        super(1);
        this.fragment = registrationDeviceFragment;
    }
}
