/*
 * Reacts to a Boolean from the fragment's view model. true shows the top layout. false hides it
 * and, when the view model's errorMessage is non-empty, opens a dialog with the InvalidValueTitle
 * title, that message and an OK button.
 */
package app.gateway.events;

import android.view.View;
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;
import com.lorsara.telrotra.R;

import app.binding.ListItemBinding;
import app.dialogs.RegularDialog;

public final class VpnUsersErrorObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final ManageVpnUsersFragment fragment;

    public VpnUsersErrorObserver(ManageVpnUsersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Boolean it) {
        ListItemBinding listItemBinding = this.fragment.binding;
        if (listItemBinding != null) {
            // it is unboxed directly, so a null value throws NullPointerException.
            listItemBinding.topLayout.setVisibility(!it.booleanValue() ? View.GONE : View.VISIBLE);
            // Once loading ends, show any pending error message.
            if (!it.booleanValue()) {
                // errorMessage is not cleared here, so each later false shows the same message
                // again until something else resets it.
                String errorMessage = this.fragment.getViewModel().errorMessage;
                int defaultIndex = ManageVpnUsersFragment.DEFAULT_INDEX;
                if (errorMessage.length() != 0) {
                    new RegularDialog(this.fragment.requireContext(), this.fragment.getString(R.string.InvalidValueTitle), errorMessage, this.fragment.getString(R.string.OK)).show();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
