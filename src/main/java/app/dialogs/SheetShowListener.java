/*
 * Adjusts the bottom sheet container of the virtual server dialog once it is shown, using that
 * dialog's isLoading, isSaving and isInitialized flags. If the container view cannot be found,
 * every adjustment is skipped.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.R;

import kotlin.jvm.internal.Intrinsics;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final VirtualServerAddDialog owner;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog confirmDialogBase = this.dialog;
        VirtualServerAddDialog virtualServerAddDialog = this.owner;
        // These checks throw if either captured reference is null, before any view is touched.
        Intrinsics.checkNotNullParameter(confirmDialogBase, "$dialog");
        Intrinsics.checkNotNullParameter(virtualServerAddDialog, "this$0");
        ViewGroup viewGroup = (ViewGroup) confirmDialogBase.findViewById(R.id.design_bottom_sheet);
        if (virtualServerAddDialog.isLoading) {
            ViewGroup.LayoutParams layoutParams = viewGroup != null ? viewGroup.getLayoutParams() : null;
            if (layoutParams != null) {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so while loading the sheet is asked
                // to fill its parent's height.
                layoutParams.height = -1;
            }
        }
        if (virtualServerAddDialog.isSaving && viewGroup != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so while saving the sheet opens
            // fully.
            BottomSheetBehavior.from(viewGroup).setState(3);
        }
        if (virtualServerAddDialog.isInitialized && viewGroup != null) {
            // Once initialized, dragging the sheet down skips the collapsed state and goes
            // straight to hidden.
            BottomSheetBehavior.from(viewGroup).setSkipCollapsed(true);
        }
    }

    public SheetShowListener(BottomSheetDialog bottomSheetDialog, VirtualServerAddDialog virtualServerAddDialog) {
        this.dialog = bottomSheetDialog;
        this.owner = virtualServerAddDialog;
    }
}
