/*
 * Closes a bottom-sheet dialog when clicked. Every kind dismisses the same dialog, so kind only
 * chooses between identical branches.
 */
package app.telrotra.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        // The admin users screen (0) and the VPN users screen both only close the dialog.
        switch (kind) {
            // The null check throws if the captured dialog is null, before dismiss can run.
            case 0: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
        }
    }

    public DismissDialogClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
