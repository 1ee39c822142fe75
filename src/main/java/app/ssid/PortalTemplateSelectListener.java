/*
 * Serves as the click listener for two controls on the portal template fragment, with kind
 * choosing which one. Kind 0 selects the classic radio button. Any other kind dismisses the
 * fragment's regular dialog. Both branches throw UninitializedPropertyAccessException if the
 * binding or the dialog they need was never assigned.
 */
package app.ssid;

import android.view.View;

import app.binding.PortalTemplateBinding2;
import app.dialogs.RegularDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PortalTemplateSelectListener implements View.OnClickListener {
    public final int kind;
    public final PortalTemplateFragment fragment;

    public PortalTemplateSelectListener(PortalTemplateFragment portalTemplateFragment, int kind) {
        this.kind = kind;
        this.fragment = portalTemplateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        PortalTemplateFragment portalTemplateFragment = this.fragment;
        switch (i) {
            case 0:
                int index = PortalTemplateFragment.defaultIndex;
                // Throws NullPointerException if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(portalTemplateFragment, "this$0");
                PortalTemplateBinding2 fragmentPortalTemplateBinding = portalTemplateFragment.binding;
                // The binding is read again before each use rather than kept in a local, and each
                // read is checked separately.
                if (fragmentPortalTemplateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button is marked pressed before it is checked, so a checked-change listener
                // that tests isPressed, as the ones in this package do, sees the change as made by
                // the user.
                fragmentPortalTemplateBinding.rbClassic.setPressed(true);
                PortalTemplateBinding2 fragmentPortalTemplateBinding2 = portalTemplateFragment.binding;
                if (fragmentPortalTemplateBinding2 != null) {
                    // Checking a radio button inside a RadioGroup clears its siblings and fires
                    // the group's checked-change callback.
                    fragmentPortalTemplateBinding2.rbClassic.setChecked(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                int otherIndex = PortalTemplateFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(portalTemplateFragment, "this$0");
                // regularDialog is a late-initialized field; a click before it is assigned throws
                // instead of dismissing.
                RegularDialog regularDialog = portalTemplateFragment.regularDialog;
                if (regularDialog != null) {
                    regularDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                    throw null;
                }
        }
    }
}
