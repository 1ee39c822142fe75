/*
 * Applies an AddWiFiDialog's sizing and state flags to a BottomSheetDialog's sheet view when the
 * dialog is shown, which is when that view can first be found.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.R;

import my.dialog.AddWiFiDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final AddWiFiDialog wifiDialog;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, AddWiFiDialog addWiFiDialog) {
        this.dialog = bottomSheetDialog;
        this.wifiDialog = addWiFiDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ViewGroup bottomSheet = (ViewGroup) dialog.findViewById(R.id.design_bottom_sheet);
        // With fullHeight set, the sheet's layout height becomes -1 (MATCH_PARENT). A missing
        // sheet view or missing layout params skips this without error.
        if (wifiDialog.fullHeight) {
            ViewGroup.LayoutParams layoutParams;
            if (bottomSheet != null) {
                layoutParams = bottomSheet.getLayoutParams();
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                layoutParams.height = -1;
            }
        }
        // setState(3) is BottomSheetBehavior.STATE_EXPANDED. skipCollapsed makes a dragged-down
        // sheet close instead of stopping at the collapsed height.
        if (wifiDialog.expanded && bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(3);
        }
        if (wifiDialog.skipCollapsed && bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        }
    }
}
