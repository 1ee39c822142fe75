/*
 * A DialogFragment whose A0 override builds a ConfirmDialogBase from the fragment's context. Its
 * D0 override sets up that dialog by style: styles 1 to 3 drop the title through the dialog's
 * delegate, and style 3 adds window flags first. For any other dialog type, the superclass D0 runs
 * instead.
 */
package popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public class PopupDialogFragment extends DialogFragment {
    public PopupDialogFragment() {
    }
    public PopupDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public Dialog A0(Bundle savedInstanceState) {
        return new ConfirmDialogBase(getContext(), D);
    }

    @Override
    public final void D0(Dialog dialog, int style) {
        if (dialog instanceof ConfirmDialogBase) {
            ConfirmDialogBase popupDialog = (ConfirmDialogBase) dialog;
            // A ConfirmDialogBase with a style outside 1 to 3 gets no setup here, and the
            // superclass D0 is not called for it either.
            switch (style) {
                case 3:
                    // 24: the window neither takes focus nor receives touches
                    dialog.getWindow().addFlags(24);
                    // falls through
                case 2:
                case 1:
                    popupDialog.getDelegate().requestFeature(Window.FEATURE_NO_TITLE);
                    return;
            }
        }
        else super.D0(dialog, style);
    }
}
