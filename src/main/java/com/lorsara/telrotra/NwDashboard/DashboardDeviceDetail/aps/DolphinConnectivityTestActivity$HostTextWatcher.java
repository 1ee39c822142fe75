/*
 * Enables or dims a dialog's positive button depending on whether the host field holds anything
 * besides whitespace. Only afterTextChanged does work; the other two callbacks are empty. It
 * always reads the whole current text from the host field rather than the edited range, so one
 * check after every change is enough. For example "  " trims to "" and disables the button at
 * alpha 0.5, while " a " trims to "a" and enables it at alpha 1.0.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DolphinConnectivityTestActivity$HostTextWatcher implements TextWatcher {
    public final EditText etHost;
    /**
     * May be null when the dialog has no positive view; both updates below are then skipped.
     */
    public final TextView positiveView;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public DolphinConnectivityTestActivity$HostTextWatcher(EditText etHost, TextView textView) {
        this.etHost = etHost;
        this.positiveView = textView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasText;
        Editable editableText = this.etHost.getEditableText();
        Intrinsics.checkNotNullExpressionValue(editableText, "etHost.editableText");

        // Trimming both ends makes a whitespace-only host count as empty.
        CharSequence nonBlankText = StringsKt.trim(editableText);
        if (nonBlankText.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        TextView textView = this.positiveView;
        if (textView != null) {
            textView.setEnabled(hasText);
        }

        View view = this.positiveView;
        if (view != null) {
            float alpha = hasText ? 1.0f : 0.5f;
            view.setAlpha(alpha);
        }
    }
}
