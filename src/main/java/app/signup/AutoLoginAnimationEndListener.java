/*
 * When the login screen's animation ends, starts an automatic sign-in, but only if the auto-login
 * box is ticked, a sign-in type is stored and the activity allows it to proceed.
 */
package app.signup;

import android.view.animation.Animation;

import com.lorsara.telrotra.Login.Activity_Login;

import my.util.EzmUtils;

public final class AutoLoginAnimationEndListener implements Animation.AnimationListener {
    public final Activity_Login activity;
    public AutoLoginAnimationEndListener(Activity_Login activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The && short-circuits, so canProceed is evaluated only after the checkbox and sign-in
        // type checks both pass.
        if (activity.binding.autoLoginCheckBox.isChecked() && EzmUtils.getSigninType() != null && Activity_Login.canProceed(activity)) {
            activity.viewModel.tryAutoSignin(null, null, false);
        }
    }

    @Override public final void onAnimationRepeat(Animation animation) {}
    @Override public final void onAnimationStart(Animation animation) {}
}
