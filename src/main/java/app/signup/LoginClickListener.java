/*
 * Handles two taps on the login activity: kind 0 opens the biometric prompt, and any other kind
 * closes the activity and the upgrade request dialog it holds.
 */
package app.signup;

import android.view.View;

import com.lorsara.telrotra.Login.Activity_Login;

import java.lang.ref.WeakReference;

public final class LoginClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Activity_Login owner;

    public LoginClickListener(Activity_Login owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Activity_Login activity = this.owner;
                WeakReference<Activity_Login> reference = Activity_Login.instance;
                // The prompt is started from the activity, which owns the biometric flow and its
                // results.
                activity.showBiometricPrompt();
                break;
            }
            default: {
                Activity_Login activity = this.owner;
                WeakReference<Activity_Login> reference = Activity_Login.instance;
                // The activity finishes first, then the upgrade request dialog is closed.
                activity.finish();
                // infoDialog must be set when this kind is used, since the dismiss call has no
                // null check.
                activity.infoDialog.dismiss();
                break;
            }
        }
    }
}
