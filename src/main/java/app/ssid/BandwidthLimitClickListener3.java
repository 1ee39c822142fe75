/*
 * Handles two kinds of clicks on the SSID bandwidth-limit screen, chosen by the action code given
 * at construction. Code 0 switches between one combined client limit field and separate upload and
 * download fields, carrying the current value across. Any other code dismisses the activity's
 * invalid-input dialog. Both branches read the activity's binding or dialog fields directly and
 * throw if they are unset, so the listener must not fire before the activity has assigned them.
 */
package app.ssid;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity;

import app.binding.ActivityBandwidthLimitBinding;
import app.dialogs.RegularDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BandwidthLimitClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the total/split toggle, and every other value falls to
     * the dialog dismissal.
     */
    public final int action;
    public final SSIDDetailBandwidthLimitActivity activity;

    public BandwidthLimitClickListener3(SSIDDetailBandwidthLimitActivity sSIDDetailBandwidthLimitActivity, int action) {
        this.action = action;
        this.activity = sSIDDetailBandwidthLimitActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2;
        float f;
        int i = this.action;
        SSIDDetailBandwidthLimitActivity sSIDDetailBandwidthLimitActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SSIDDetailBandwidthLimitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailBandwidthLimitActivity, "this$0");
                ActivityBandwidthLimitBinding activityBandwidthLimitBinding = sSIDDetailBandwidthLimitActivity.binding;
                // Every read of binding is checked again and raises Kotlin's
                // UninitializedPropertyAccessException when it is null, rather than skipping the
                // update.
                if (activityBandwidthLimitBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // z is true when the split layout is hidden, meaning this click moves from total
                // mode into split mode. It is captured before refreshState and the visibility
                // writes below, so later changes cannot alter the decision.
                boolean z = activityBandwidthLimitBinding.clientSplitLayout.getVisibility() == View.GONE;
                sSIDDetailBandwidthLimitActivity.refreshState();
                ActivityBandwidthLimitBinding activityBandwidthLimitBinding2 = sSIDDetailBandwidthLimitActivity.binding;
                if (activityBandwidthLimitBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // After these two writes exactly one of the total and split layouts is visible:
                // total is hidden when entering split mode and shown otherwise.
                activityBandwidthLimitBinding2.clientTotalLayout.setVisibility(z ? View.GONE : View.VISIBLE);
                ActivityBandwidthLimitBinding activityBandwidthLimitBinding10 = sSIDDetailBandwidthLimitActivity.binding;
                if (activityBandwidthLimitBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBandwidthLimitBinding10.clientSplitLayout.setVisibility(z ? View.VISIBLE : View.GONE);
                if (z) {
                    ActivityBandwidthLimitBinding activityBandwidthLimitBinding6 = sSIDDetailBandwidthLimitActivity.binding;
                    if (activityBandwidthLimitBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String str = activityBandwidthLimitBinding6.clientTotalInput.getEditableText().toString();
                    // An empty total becomes "0" so the split fields never start blank. For
                    // example, total "" gives upload "0" and download "0", and total "50" gives
                    // "50" in each.
                    if (str.length() == 0) {
                        str = "0";
                    }
                    ActivityBandwidthLimitBinding activityBandwidthLimitBinding11 = sSIDDetailBandwidthLimitActivity.binding;
                    if (activityBandwidthLimitBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both split fields are seeded with the same total, so split mode starts with
                    // equal upload and download limits.
                    activityBandwidthLimitBinding11.clientUploadInput.setText(str);
                    ActivityBandwidthLimitBinding activityBandwidthLimitBinding12 = sSIDDetailBandwidthLimitActivity.binding;
                    if (activityBandwidthLimitBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBandwidthLimitBinding12.clientDownloadInput.setText(str);
                    ActivityBandwidthLimitBinding activityBandwidthLimitBinding13 = sSIDDetailBandwidthLimitActivity.binding;
                    if (activityBandwidthLimitBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The arrow turns 180 degrees while split mode is open and returns to 0 when
                    // it closes; the shared rotation call below applies whichever angle was
                    // chosen.
                    view2 = activityBandwidthLimitBinding13.arrowIcon;
                    f = 180.0f;
                } else {
                    ActivityBandwidthLimitBinding activityBandwidthLimitBinding8 = sSIDDetailBandwidthLimitActivity.binding;
                    if (activityBandwidthLimitBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String upload = activityBandwidthLimitBinding8.clientUploadInput.getEditableText().toString();
                    ActivityBandwidthLimitBinding activityBandwidthLimitBinding9 = sSIDDetailBandwidthLimitActivity.binding;
                    if (activityBandwidthLimitBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // When leaving split mode, the activity's computeCombined turns the two split
                    // strings into one value, and String.valueOf puts it back into the total
                    // field. How empty or unequal inputs combine is decided inside that method.
                    String valueOf = String.valueOf(sSIDDetailBandwidthLimitActivity.computeCombined(upload, activityBandwidthLimitBinding9.clientDownloadInput.getEditableText().toString()));
                    ActivityBandwidthLimitBinding activityBandwidthLimitBinding14 = sSIDDetailBandwidthLimitActivity.binding;
                    if (activityBandwidthLimitBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBandwidthLimitBinding14.clientTotalInput.setText(valueOf);
                    ActivityBandwidthLimitBinding activityBandwidthLimitBinding15 = sSIDDetailBandwidthLimitActivity.binding;
                    if (activityBandwidthLimitBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view2 = activityBandwidthLimitBinding15.arrowIcon;
                    f = 0.0f;
                }
                view2.setRotation(f);
                return;
            default:
                int i3 = SSIDDetailBandwidthLimitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailBandwidthLimitActivity, "this$0");
                // mInvalidDialog must be assigned before this branch runs; a null field throws
                // instead of quietly doing nothing.
                RegularDialog regularDialog2 = sSIDDetailBandwidthLimitActivity.mInvalidDialog;
                if (regularDialog2 != null) {
                    regularDialog2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mInvalidDialog");
                    throw null;
                }
        }
    }
}
