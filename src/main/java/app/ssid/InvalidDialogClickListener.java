/*
 * Click handler bound to an SSIDDetailNetworkAddressingActivity, with kind picking one of two
 * actions. Kind 0 opens a NoteDialog explaining bridge mode, and any other value dismisses the
 * activity's stored invalid-value dialog. NetworkAddressingClickListener creates it with kind 1 as
 * the OK action of that dialog.
 */
package app.ssid;

import android.content.Context;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailNetworkAddressingActivity;
import com.lorsara.telrotra.R;

import app.dialogs.NoteDialog;
import app.dialogs.RegularDialog;

import java.util.regex.Pattern;

public final class InvalidDialogClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final SSIDDetailNetworkAddressingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0: {
            // The activity itself is the Context for both the string lookups and the NoteDialog.
            Context context = activity;
            Pattern pattern = SSIDDetailNetworkAddressingActivity.IP_PATTERN;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
            String title = context.getString(R.string.Bridge_Mode);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Bridge_Mode)");
            String msg = context.getString(R.string.Bridge_Mode_Message);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.Bridge_Mode_Message)");
            String close = context.getString(R.string.Close);
            new NoteDialog(context, title, msg, close, true).show();
            return;
        }
        default: {
            SSIDDetailNetworkAddressingActivity activity = this.activity;
            Pattern pattern = SSIDDetailNetworkAddressingActivity.IP_PATTERN;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            // NetworkAddressingClickListener stores mInvalidDialog just before showing it, so a
            // click from that dialog finds it; if the field was never assigned,
            // UninitializedPropertyAccessException is thrown instead of a dismiss.
            RegularDialog dialog = activity.mInvalidDialog;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInvalidDialog");
            throw null;
        }
        }
    }

    public InvalidDialogClickListener(SSIDDetailNetworkAddressingActivity sSIDDetailNetworkAddressingActivity, int kind) {
        this.kind = kind;
        this.activity = sSIDDetailNetworkAddressingActivity;
    }
}
