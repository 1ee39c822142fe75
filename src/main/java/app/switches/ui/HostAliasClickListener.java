/*
 * Handles the confirm tap in the host bottom sheet of the connectivity test. In host mode it reads
 * both fields and reports a new host; otherwise it reports an edited alias. In both cases the
 * field text is trimmed before it is passed on, and the sheet is dismissed after the callback
 * returns.
 */
package app.switches.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity;

public final class HostAliasClickListener implements View.OnClickListener {
    /**
     * True when adding a host, false when renaming; this picks which callback onClick calls.
     */
    public final boolean hostMode;
    public final EditText etHost;
    public final EditText etAlias;
    public final SwitchConnectivityTestActivity.HostEditListener callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public HostAliasClickListener(boolean hostMode, EditText etHost, EditText etAlias,
            SwitchConnectivityTestActivity.HostEditListener callback,
            com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.hostMode = hostMode;
        this.etHost = etHost;
        this.etAlias = etAlias;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Extract values from captured variables
        boolean hostMode = this.hostMode;
        TextView etHost = this.etHost;
        TextView etAlias = this.etAlias;
        SwitchConnectivityTestActivity.HostEditListener callback = this.callback;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        int noPosition = SwitchConnectivityTestActivity.NO_POSITION;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(etHost, "$etHost");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(etAlias, "$etAlias");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");

        if (hostMode) {
            Editable hostEditable = etHost.getEditableText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostEditable, "etHost.editableText");

            // Leading and trailing whitespace is dropped, so a host typed as " router " is
            // reported as "router".
            String host = kotlin.text.StringsKt.trim(hostEditable).toString();
            Editable aliasEditable = etAlias.getEditableText();
            String alias = null;
            String aliasText = String.valueOf(aliasEditable != null ? kotlin.text.StringsKt.trim(aliasEditable) : null);
            // An empty alias stays null; for example, host router with an empty alias gives
            // onHostCreated("router", "router").
            if (aliasText.length() > 0) {
                alias = aliasText;
            }

            // Without an alias the host doubles as its name
            callback.onHostCreated(alias == null ? host : alias, host);
        } else {
            Editable aliasEditable = etAlias.getEditableText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(aliasEditable, "etAlias.editableText");
            // In alias mode the host field is not read, and an empty alias is passed on as an
            // empty string.
            String alias = kotlin.text.StringsKt.trim(aliasEditable).toString();

            callback.onAliasChanged(alias);
        }

        // Dismissal follows the callback, so if the callback throws, the sheet stays open.
        dialog.dismiss();
    }
}
