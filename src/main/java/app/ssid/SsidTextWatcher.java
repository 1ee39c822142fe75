/*
 * Sends text typed into the address field to the view model as the RADIUS server IP and marks the
 * activity updated; the other callbacks are empty.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;

import app.binding.FormViews;
import kotlin.jvm.internal.Intrinsics;

public final class SsidTextWatcher implements TextWatcher {
    public final SSIDDetailActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        FormViews binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only changes while the field has focus count, so filling it from code does not mark the
        // screen updated. Each keystroke while focused updates the view model.
        if (binding.addressInput.hasFocus()) {
            this.activity.getViewModel().setRadiusServerIp(String.valueOf(sequence));
            this.activity.markUpdated();
        }
    }

    public SsidTextWatcher(SSIDDetailActivity activity) {
        this.activity = activity;
    }
}
