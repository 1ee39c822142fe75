/*
 * Toggles the fragment's top layout: VISIBLE for true and GONE for false, so the hidden layout
 * takes no space.
 */
package app.gateway.events;

import android.view.View;
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;

import app.binding.ListItemBinding;

public final class VpnUsersVisibilityObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final ManageVpnUsersFragment fragment;

    public VpnUsersVisibilityObserver(ManageVpnUsersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Boolean it) {
        ListItemBinding listItemBinding = this.fragment.binding;
        // Works only while the fragment's binding exists; a null binding raises the Kotlin
        // uninitialized-property exception instead of updating the view.
        if (listItemBinding != null) {
            listItemBinding.topLayout.setVisibility(!it.booleanValue() ? View.GONE : View.VISIBLE);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
