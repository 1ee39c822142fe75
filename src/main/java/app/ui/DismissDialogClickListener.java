/*
 * Click handler that closes a BottomSheetDialog; type 0, type 1 and any other value all perform
 * the same dismissal.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int i = this.type;
        // The type only tells which screen owns the dialog; each of them just closes it.
        if (i == 0) {
            // If the dialog field is null, this check throws before dismiss is reached, naming
            // $dialog.
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
        } else {
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
        }
    }

    public final BottomSheetDialog dialog;
    public final int type;

    /**
     * type is stored only to pick a branch, and every branch acts the same way.
     */
    public DismissDialogClickListener(BottomSheetDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
