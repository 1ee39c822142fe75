/*
 * Handles the confirm button of a bottom-sheet dialog that either adds a host with an alias or
 * edits an existing alias. The hostMode flag, fixed at construction, picks the mode. On click it
 * reads and trims the text fields, passes the result to the callback and then dismisses the dialog
 * in both modes.
 */
package app.connectivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagConnectivityFragment;

public final class AliasDialogClickListener implements View.OnClickListener {
    public final EditText etHost;
    public final EditText etAlias;
    public final boolean hostMode;
    public final DiagConnectivityFragment.DiagnosticCallback callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public AliasDialogClickListener(boolean hostMode, EditText etHost, EditText etAlias, DiagConnectivityFragment.DiagnosticCallback callback, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.hostMode = hostMode;
        this.etHost = etHost;
        this.etAlias = etAlias;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean hostMode = this.hostMode;
        TextView etHost = this.etHost;
        TextView etAlias = this.etAlias;
        DiagConnectivityFragment.DiagnosticCallback callback = this.callback;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        int index = DiagConnectivityFragment.ZERO_INDEX;
        // Each captured value is checked for null before use, so a null field throws here instead
        // of reaching the callback.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(etHost, "$etHost");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(etAlias, "$etAlias");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        if (hostMode) {
            String host = kotlin.text.StringsKt.trim(etHost.getEditableText()).toString();
            String alias = String.valueOf(etAlias.getEditableText() != null ? kotlin.text.StringsKt.trim(etAlias.getEditableText()) : null);
            // An empty alias falls back to the host itself
            if (!(alias.length() > 0)) {
                alias = null;
            }
            if (alias == null) {
                alias = host;
            }
            callback.onAddHost(alias, host);
        } else {
            // Edit mode reads only the alias field, and an empty trimmed alias is passed to
            // onEditAlias as it is, with no fallback.
            String alias2 = kotlin.text.StringsKt.trim(etAlias.getEditableText()).toString();
            callback.onEditAlias(alias2);
        }
        // Dismiss runs after either callback, so the dialog closes whichever mode handled the
        // click; if the callback throws, this line is not reached and the dialog stays open.
        dialog.dismiss();
    }
}
