/*
 * Receives the outcome of a BiometricPrompt and applies it to the biometric setting of the profile
 * controller held by the given UserProfileActivity.
 */
package app.profile.tasks;

import androidx.biometric.BiometricPrompt;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;

/**
 * An error or a failed attempt turns biometric off; success turns it on.
 */
public final class BiometricCallback
extends BiometricPrompt.AuthenticationCallback
{
    public final UserProfileActivity activity;

    public BiometricCallback(UserProfileActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString)
    {
        // BiometricPrompt also reports user cancellation here, so dismissing the prompt leaves the
        // setting off.
        this.activity.profileController.setBiometricEnabled(false);
    }

    @Override
    public final void onAuthenticationFailed()
    {
        // Called for each rejected attempt while the prompt stays open, so one mismatch turns the
        // setting off until a later success turns it back on.
        this.activity.profileController.setBiometricEnabled(false);
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result)
    {
        this.activity.profileController.setBiometricEnabled(true);
    }
}
