package tasks;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.test.LocalConnection.LocalIpv4SettingActivity;

/**
 * Debounces edits in the IPv4 fields of {@link LocalIpv4SettingActivity} into one delayed check (actionRunnable).
 */
public final class Ipv4InputWatcher implements TextWatcher {
    public final LocalIpv4SettingActivity activity;

    public Ipv4InputWatcher(LocalIpv4SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Removing first restarts the delay, so the check runs once, 500 ms after the last change.
        activity.handler.removeCallbacks(activity.actionRunnable);
        activity.handler.postDelayed(activity.actionRunnable, 500);
    }
}
