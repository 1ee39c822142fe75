/*
 * Reacts to the dark-mode switch. When the user presses the toggle, it stores the choice, applies
 * night mode across the app, and half a second later posts a KeyboardHideTask on the profile
 * activity. Changes made in code through setChecked leave isPressed false, so they are ignored.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.CompoundButton;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;

import my.util.EzmUtils;

import popup.KeyboardHideTask;
import androidx.appcompat.app.AppCompatDelegate;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final UserProfileEditor.ProfileHost activity;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.isPressed()) {
            EzmUtils.setDarkMode(this.context, isChecked);
            AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            // The cast requires the host to be a UserProfileActivity; any other ProfileHost throws
            // ClassCastException when the task is built.
            new Handler().postDelayed(new KeyboardHideTask(10, (UserProfileActivity)this.activity), 500L);
        }

    }

    public DarkModeSwitchListener(Context context, UserProfileEditor.ProfileHost activity) {
        this.context = context;
        this.activity = activity;
    }
}
