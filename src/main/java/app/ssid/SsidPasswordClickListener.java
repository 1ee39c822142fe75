/*
 * Click listener for the security settings activity: kind 0 shows or hides the password field's
 * text and swaps the eye icon to match. Any other kind opens a PasswordDialog seeded with the
 * current value text, with an HtMode24MenuClickListener as its callback.
 */
package app.ssid;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.callbacks.HtMode24MenuClickListener;

import com.lorsara.telrotra.R;

public final class SsidPasswordClickListener implements View.OnClickListener {

    public final int kind;
    public final SecuritySettingsActivity owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: 
                SecuritySettingsActivity activity = this.owner;
                new PasswordDialog(activity, activity.valueText.getText().toString(), new HtMode24MenuClickListener(9, activity)).dialog.show();
                return;
            case 0: 
        }
        // The tag of the password field holds whether the password is currently shown
        SecuritySettingsActivity securitySettingsActivity = this.owner;
        // The tag must already hold a Boolean: a null tag fails on unboxing, and any other type
        // fails the cast.
        boolean visible = !((Boolean) securitySettingsActivity.googlePasswordEdit.getTag());
        securitySettingsActivity.googlePasswordEdit.setTag(Boolean.valueOf(visible));
        if (visible) {
            securitySettingsActivity.googlePasswordIcon.setImageDrawable(ContextCompat.getDrawable(securitySettingsActivity, R.drawable.eye_slash));
            // HideReturnsTransformationMethod shows the characters as typed, while
            // PasswordTransformationMethod masks them.
            securitySettingsActivity.googlePasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            return;
        }
        // Hidden state: the plain eye icon paired with masked text.
        securitySettingsActivity.googlePasswordIcon.setImageDrawable(ContextCompat.getDrawable(securitySettingsActivity, R.drawable.eye));
        securitySettingsActivity.googlePasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public SsidPasswordClickListener(SecuritySettingsActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
