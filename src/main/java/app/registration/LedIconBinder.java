/*
 * Observer body that shows a drawable resource id on the LED image of the map LED indicator
 * fragment. Each value is resolved through the fragment's context and set on ivDeviceLed.
 */
package app.registration;

import android.content.Context;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.Registration.RegistrationMapLedIndicatorFragment;
import layouts.FragmentRegistrationMapLedIndicatorBinding;

public final class LedIconBinder extends Lambda implements Function1 {
    public final RegistrationMapLedIndicatorFragment fragment;

    public LedIconBinder(RegistrationMapLedIndicatorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Integer) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Integer num) {
        FragmentRegistrationMapLedIndicatorBinding binding = this.fragment.binding;
        // A null binding means the view is not yet bound; Kotlin's late-init check throws
        // UninitializedPropertyAccessException naming "binding".
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = binding.ivDeviceLed;
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context requireContext = this.fragment.requireContext();
        // A null id throws here, before any drawable lookup.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        imageView.setImageDrawable(requireContext.getDrawable(num.intValue()));
    }
}
