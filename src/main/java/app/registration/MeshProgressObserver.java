/*
 * Turns a step count from the map-connecting screen into a progress-bar percentage. Once the count
 * reaches the limit, it sends the fragment to its failure screen instead.
 */
package app.registration;

import android.widget.ProgressBar;

import app.binding.PowerLevelBinding;
import com.lorsara.telrotra.Registration.RegistrationMapConnectingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeshProgressObserver extends Lambda implements Function1 {
    public final RegistrationMapConnectingFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        // Progress is measured against 720 steps; reaching them ends the wait.
        if (num.intValue() >= 720) {
            RegistrationMapConnectingFragment registrationMapConnectingFragment = this.fragment;
            int i = RegistrationMapConnectingFragment.DEFAULT_INDEX;
            registrationMapConnectingFragment.navigateToFailure();
            // Returns early so the bar is not updated after navigating away.
            return Unit.INSTANCE;
        }
        // Scales the count to 0–100 and truncates it: 360 gives 50.0 and sets 50, while 7 gives
        // about 0.97 and sets 0.
        double intValue = (num.intValue() / 720.0d) * 100;
        int i2 = RegistrationMapConnectingFragment.DEFAULT_INDEX;
        // The binding's root view is the ProgressBar itself; a null binding throws before any
        // update.
        PowerLevelBinding powerLevelBinding = this.fragment.binding;
        if (powerLevelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) powerLevelBinding.rootView).setProgress((int) intValue);
        return Unit.INSTANCE;
    }

    public MeshProgressObserver(RegistrationMapConnectingFragment registrationMapConnectingFragment) {
        super(1);
        this.fragment = registrationMapConnectingFragment;
    }
}
