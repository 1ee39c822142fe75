/*
 * Confirm-button handler for the host bottom sheet, shared by two screens. Type 0 reports to a
 * DolphinConnectivityTestActivity.HostDialogListener, and any other type reports to a
 * SolvoToFragment.PingDialogListener, with the callback cast to match. The checked flag chooses
 * between saving a host, which sends the trimmed alias or host together with the trimmed host, and
 * only renaming, which sends the trimmed alias text. Both branches then close the dialog.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import solvoto.SolvoToFragment;

public final class ConfirmHostClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The type must match the callback's class, otherwise the cast below fails with a
        // ClassCastException.
        int i = this.type;
        if (i == 0) {
            boolean checked = this.checked;
            EditText editText = this.etHost;
            EditText editText2 = this.etAlias;
            DolphinConnectivityTestActivity.HostDialogListener hostDialogListener = (DolphinConnectivityTestActivity.HostDialogListener) this.callback;
            BottomSheetDialog bottomSheetDialog = this.dialog;
            Intrinsics.checkNotNullParameter(editText, "$etHost");
            Intrinsics.checkNotNullParameter(editText2, "$etAlias");
            Intrinsics.checkNotNullParameter(hostDialogListener, "$callback");
            Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
            // When checked is true a host is being saved. When it is false only the alias is
            // edited, and the host field is not read at all.
            if (checked) {
                Editable editable = editText.getEditableText();
                Intrinsics.checkNotNullExpressionValue(editable, "etHost.editableText");
                // Surrounding whitespace is removed, so ' router ' becomes 'router'.
                String obj = StringsKt.trim(editable).toString();
                Editable editable2 = editText2.getEditableText();
                String valueOf = String.valueOf(editable2 == null ? null : StringsKt.trim(editable2));
                boolean hasAlias = true;
                // The alias counts only if trimming leaves at least one character, so a field
                // holding only spaces gives no alias.
                if (valueOf.length() <= 0) {
                    hasAlias = false;
                }
                String str = null;
                // Example: host 'router' with alias 'Home' calls onHostSaved('Home', 'router'),
                // and with an empty alias it calls onHostSaved('router', 'router'). The alias or
                // host comes first and the host second.
                if (hasAlias) {
                    str = valueOf;
                }
                // An empty alias falls back to the host itself.
                hostDialogListener.onHostSaved(str == null ? obj : str, obj);
            } else {
                Editable editable3 = editText2.getEditableText();
                Intrinsics.checkNotNullExpressionValue(editable3, "etAlias.editableText");
                hostDialogListener.onAliasChanged(StringsKt.trim(editable3).toString());
            }
            // The dismissal comes after the callback, so the listener is called while the sheet is
            // still showing.
            bottomSheetDialog.dismiss();
        } else {
            boolean checked = this.checked;
            EditText editText3 = this.etHost;
            EditText editText4 = this.etAlias;
            SolvoToFragment.PingDialogListener pingDialogListener = (SolvoToFragment.PingDialogListener) this.callback;
            BottomSheetDialog bottomSheetDialog = this.dialog;
            Intrinsics.checkNotNullParameter(editText3, "$etHost");
            Intrinsics.checkNotNullParameter(editText4, "$etAlias");
            Intrinsics.checkNotNullParameter(pingDialogListener, "$callback");
            Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
            // Same flow as the type 0 branch, but the result goes to onPingAdded or to the ping
            // listener's onAliasChanged.
            if (checked) {
                Editable editable4 = editText3.getEditableText();
                Intrinsics.checkNotNullExpressionValue(editable4, "etHost.editableText");
                String obj3 = StringsKt.trim(editable4).toString();
                Editable editable5 = editText4.getEditableText();
                String valueOf2 = String.valueOf(editable5 == null ? null : StringsKt.trim(editable5));
                boolean hasAlias = true;
                if (valueOf2.length() <= 0) {
                    hasAlias = false;
                }
                String str2 = null;
                if (hasAlias) {
                    str2 = valueOf2;
                }
                // An empty alias falls back to the host itself.
                pingDialogListener.onPingAdded(str2 == null ? obj3 : str2, obj3);
            } else {
                Editable editable6 = editText4.getEditableText();
                Intrinsics.checkNotNullExpressionValue(editable6, "etAlias.editableText");
                pingDialogListener.onAliasChanged(StringsKt.trim(editable6).toString());
            }
            // Closes the sheet whether a ping was added or only the alias changed.
            bottomSheetDialog.dismiss();
        }
    }

    public final BottomSheetDialog dialog;
    /**
     * Holds either listener type, chosen by type. It is kept as Object so that one class serves
     * both screens.
     */
    public final Object callback;
    public final boolean checked;
    public final EditText etAlias;
    public final EditText etHost;
    public final int type;

    /**
     * checked and type are fixed at construction, so a different mode needs a new listener.
     */
    public ConfirmHostClickListener(boolean checked, EditText etHost, EditText etAlias, Object callback,
            BottomSheetDialog dialog, int type) {
        this.type = type;
        this.checked = checked;
        this.etHost = etHost;
        this.etAlias = etAlias;
        this.callback = callback;
        this.dialog = dialog;
    }
}
