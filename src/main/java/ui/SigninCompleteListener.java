package ui;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorsara.telrotra.test.SigninTestActivity;

/**
 * Google sign-out or access revoke finished on the sign-in test screen: the screen returns to its signed-out state.
 */
public final class SigninCompleteListener implements OnCompleteListener<Void> {

    public final SigninTestActivity activity;

    public SigninCompleteListener(SigninTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        activity.handleSignInAccount(null);
    }
}
