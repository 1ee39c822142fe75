/*
 * Toggles the offline section of the network settings screen from a Boolean. True shows
 * offlineLayout, and false sets it to GONE so it takes no space. The binding must be set before a
 * value arrives.
 */
package app.network.settings;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FragmentBinding;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfflineVisibilityCallback extends Lambda implements Function1 {

    public final TabNetworkSettingsFragment fragment;

    public OfflineVisibilityCallback(TabNetworkSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        FragmentBinding tmp = this.fragment.binding;
        if (tmp != null) {
            ConstraintLayout constraintLayout = tmp.offlineLayout;
            // A null value fails here instead of being treated as false.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            constraintLayout.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
