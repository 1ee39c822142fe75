/*
 * A BottomSheetDialog in the BottomSheetRoundDialog style, with helpers that resize its
 * design_bottom_sheet view or change its behaviour.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.R;

import kotlin.jvm.internal.Intrinsics;

public final class RoundBottomSheetDialog extends BottomSheetDialog {
    public RoundBottomSheetDialog(Context context) {
        super(context, R.style.BottomSheetRoundDialog);
    }

    /**
     * Each helper looks up the sheet view and fails checkNotNull if it does not exist yet, so the
     * content view must already be set.
     */
    public final void matchParentHeight() {
        View findViewById = findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(findViewById);
        ((ViewGroup) findViewById).getLayoutParams().height = -1;
    }

    public final void setSkipCollapsed() {
        View findViewById = findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(findViewById);
        BottomSheetBehavior.from((ViewGroup) findViewById).setSkipCollapsed(true);
    }

    public final void expand() {
        View findViewById = findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(findViewById);
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        BottomSheetBehavior.from((ViewGroup) findViewById).setState(3);
    }
}
