/*
 * Serves as the click listener for two controls on the portal template fragment, with kind
 * choosing which one. Both branches read the fragment passed to the constructor at click time.
 */
package app.ssid;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Case 0 forwards the click to the fragment callback. Any other kind shows the template
 * image dialog.
 */
public final class PortalTemplateInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final PortalTemplateFragment fragment;

    public PortalTemplateInfoClickListener(PortalTemplateFragment portalTemplateFragment, int kind) {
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
                // Reaches the fragment's callback directly, so that callback must be set before
                // this click can happen.
                portalTemplateFragment.callback.showLoading();
                return;
            default:
                int otherIndex = PortalTemplateFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(portalTemplateFragment, "this$0");
                // The presenter's dialog is reused, not created for each click.
                TemplateImageDialog templateImageDialog = portalTemplateFragment.getPresenter();
                // busy is cleared before show, so the dialog opens in its non-busy state each
                // time.
                templateImageDialog.busy = false;
                templateImageDialog.dialog.show();
                return;
        }
    }
}
