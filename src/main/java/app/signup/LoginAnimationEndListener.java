/*
 * At the end of the splash animation, stops loading, refreshes whether login is enabled and
 * removes the splash overlay. It then attempts automatic sign-in only when no sign-in type is
 * stored.
 */
package app.signup;

import android.view.View;
import android.view.animation.Animation;

import com.lorsara.telrotra.Login.Activity_Login;

import my.util.EzmUtils;

public final class LoginAnimationEndListener implements Animation.AnimationListener {
    public final Activity_Login activity;

    public LoginAnimationEndListener(Activity_Login activity) {
        this.activity = activity;
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.viewModel.setLoading(false);
        activity.viewModel.updateLoginEnabled();
        // The overlay is made unclickable and GONE, so it no longer covers or intercepts touches
        // on the login form.
        activity.binding.splashLayout.setClickable(false);
        activity.binding.splashLayout.setVisibility(View.GONE);
        // This condition is the reverse of AutoLoginAnimationEndListener, which requires a stored
        // sign-in type.
        if (EzmUtils.getSigninType() == null && Activity_Login.canProceed(activity)) {
            activity.viewModel.tryAutoSignin(null, null, false);
        }
    }

    @Override public final void onAnimationRepeat(Animation animation) {}
    @Override public final void onAnimationStart(Animation animation) {}
}
