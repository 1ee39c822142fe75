/*
 * Observer that copies each serial string it receives into the device registration fragment's name
 * field.
 */
package app.registration;

import com.lorsara.telrotra.Registration.RegistrationDeviceFragment;

import viewbinding.FragmentRegistrationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SerialNumberSetter extends Lambda implements Function1 {
    public final RegistrationDeviceFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The binding is read on every call and must already be set; a null binding throws
        // UninitializedPropertyAccessException instead of silently dropping the value.
        FragmentRegistrationBinding registrationBinding = this.fragment.binding;
        if (registrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        registrationBinding.etDeviceName.setText(str);
        return Unit.INSTANCE;
    }

    public SerialNumberSetter(RegistrationDeviceFragment registrationDeviceFragment) {
        super(1);
        this.fragment = registrationDeviceFragment;
    }
}
