/*
 * Debounces edits on the splash settings screen: while the owner's saving flag is set, each text
 * change cancels the pending refreshTask and posts it again 1000 ms later, so the task runs once,
 * one second after the last edit. Edits made while saving is false are ignored and schedule
 * nothing.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;

public final class DebouncedTextWatcher implements TextWatcher {
    public final SplashSettingActivity owner;

    public DebouncedTextWatcher(SplashSettingActivity splashSettingActivity) {
        this.owner = splashSettingActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        SplashSettingActivity splashSettingActivity = this.owner;
        if (!splashSettingActivity.saving) {
            return;
        }
        splashSettingActivity.handler.removeCallbacks(splashSettingActivity.refreshTask);
        splashSettingActivity.handler.postDelayed(splashSettingActivity.refreshTask, 1000L);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
