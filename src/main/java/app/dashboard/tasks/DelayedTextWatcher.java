/*
 * Debounces edits on the proxy settings screen. Each change made while the port or address field
 * has focus cancels the pending callback and posts it again 500 ms later, so it runs once, after
 * typing pauses.
 */
package app.dashboard.tasks;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

public final class DelayedTextWatcher implements TextWatcher {
    public final LocalWebProxySettingActivity activity;

    public DelayedTextWatcher(LocalWebProxySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // A change made while neither field has focus, such as text set from code, schedules
        // nothing.
        if (activity.portEdit.isFocused() || activity.addressEdit.isFocused()) {
            // Removing before posting keeps at most one copy of the callback queued on the
            // handler.
            activity.handler.removeCallbacks(activity.pendingCallback);
            activity.handler.postDelayed(activity.pendingCallback, 500);
        }
    }
}
