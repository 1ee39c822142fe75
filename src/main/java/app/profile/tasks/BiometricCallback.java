package app.profile.tasks;

import androidx.biometric.BiometricPrompt;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;

/**
 * a and b turn biometric off; c turns it on.
 */
public final class BiometricCallback
extends BiometricPrompt.a_2
{
    public final UserProfileActivity activity;

    public BiometricCallback(UserProfileActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        this.activity.profileController.setBiometricEnabled(false);
    }

    @Override
    public final void b()
    {
        this.activity.profileController.setBiometricEnabled(false);
    }

    @Override
    public final void c()
    {
        this.activity.profileController.setBiometricEnabled(true);
    }
}
