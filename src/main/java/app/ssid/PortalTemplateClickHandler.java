/*
 * One click listener for three controls on the portal template screen, chosen by kind. Kind 0 acts
 * as back, kind 1 opens the template image dialog after clearing its busy flag, and any other kind
 * scrolls the page to the top and dismisses the regular dialog.
 */
package app.ssid;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageDialog;

import app.binding.PortalTemplateBinding;
import app.dialogs.RegularDialog;
import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PortalTemplateClickHandler implements View.OnClickListener {
    public final int kind;
    public final SSIDDetailPortalTemplateActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    BaseActivity activity = this.activity;
                    int defaultIndex = SSIDDetailPortalTemplateActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Delegates to the activity's own back handling.
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    SSIDDetailPortalTemplateActivity activity = this.activity;
                    int defaultIndex = SSIDDetailPortalTemplateActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    TemplateImageDialog imageDialog = activity.getImagePresenter();
                    // Busy is cleared before showing, so the dialog opens with the flag false even
                    // if an earlier showing left it set.
                    imageDialog.busy = false;
                    imageDialog.dialog.show();
                    return;
                }
            default:
                {
                    SSIDDetailPortalTemplateActivity activity = this.activity;
                    int defaultIndex = SSIDDetailPortalTemplateActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    PortalTemplateBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Scrolls to the top before dismissing. Both the binding and the dialog must
                    // be initialised, or Kotlin's uninitialized property exception is thrown.
                    binding.sv.smoothScrollTo(0, 0);
                    RegularDialog regularDialog = activity.regularDialog;
                    if (regularDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                        throw null;
                    }
                    regularDialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Kind 0 gives back, 1 gives the image dialog, and any other value gives scroll-and-dismiss.
     */
    public PortalTemplateClickHandler(SSIDDetailPortalTemplateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
