/*
 * Marks the traffic shaping screen dirty after any text change in a watched field, through the
 * host's listener when one is set.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

public final class TrafficShapingTextWatcher implements TextWatcher {
    public final TrafficShapingFragment host;

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SsidDetailPresenter listener = this.host.listener;
        // With no listener attached, edits are not reported.
        if (listener != null) {
            listener.setDirty(true);
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    public TrafficShapingTextWatcher(TrafficShapingFragment host) {
        this.host = host;
    }
}
