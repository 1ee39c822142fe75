/*
 * Runs one of four click actions chosen by mode, with target, arg1 and arg2 holding the objects
 * that action needs; they are cast to the expected types only when the click arrives. Mode 0 hands
 * an email and password back from the account-creation activity. Mode 1 deletes a member on a
 * background coroutine. Mode 2 sends an invitation with a role read from the sheet's controls, and
 * any other mode turns biometric sign-in on or off. Because the casts happen at click time,
 * pairing a mode with the wrong argument types fails with a ClassCastException then, not when the
 * listener is built.
 */
package app.signup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import app.binding.AdminUsersBinding2;
import app.binding.WanSettingsBinding;
import app.dialogs.RoundBottomSheetDialog;
import app.telrotra.ui.AdminUsersViewModel;
import app.telrotra.ui.DeleteUserJob;
import app.profile.tasks.BiometricCallback;
import app.ui.adapter.MembershipAdapter;
import app.ui.adapter.UserProfileEditor;

import com.lorsara.telrotra.Login.Activity_CreateAccount;
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.MembershipInfo;

import my.util.EzmUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls to
     * the biometric branch.
     */
    public final int mode;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ActionClickListener(int mode, Object target, Object arg1, Object arg2) {
        this.mode = mode;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                final Activity_CreateAccount activity = (Activity_CreateAccount) this.target;
                final String email = (String) this.arg1;
                final String password = (String) this.arg2;
                // Reuses the launching intent, so the caller gets its original extras back along
                // with type, email and password.
                Intent intent = activity.getIntent();
                intent.putExtra("type", EzmUtils.SigninType.Account.name());
                intent.putExtra("email", email);
                intent.putExtra("password", password);
                activity.setResult(Activity_CreateAccount.RESULT_OK, intent);
                activity.finish();
                activity.dialog.dismiss();
                return;
            }
            case 1: {
                final AdminUsersActivity activity = (AdminUsersActivity) this.target;
                final MembershipInfo membershipInfo = (MembershipInfo) this.arg1;
                final RoundBottomSheetDialog roundBottomSheetDialog = (RoundBottomSheetDialog) this.arg2;
                final AdminUsersViewModel viewModel = activity.getViewModel();
                // Sets the loading flag before launching so the UI can show progress while the
                // delete runs; nothing in this method clears it again.
                viewModel.loadingData.setValue(Boolean.TRUE);
                // The delete runs on the IO dispatcher in the view model's scope, so this call
                // returns at once and the sheet closes without waiting; the scope ties the job's
                // lifetime to the view model.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteUserJob(membershipInfo, viewModel, null));
                roundBottomSheetDialog.dismiss();
                return;
            }
            case 2: {
                final AdminUsersBinding2 binding = (AdminUsersBinding2) this.target;
                final AdminUsersActivity activity = (AdminUsersActivity) this.arg1;
                final RoundBottomSheetDialog roundBottomSheetDialog = (RoundBottomSheetDialog) this.arg2;
                MembershipAdapter.MemberRole permission;
                // Role precedence: the co-owner switch counts only when VLAN phase 2 support is
                // on, then a visible admin check mark, else viewer. For example, phase 2 off,
                // switch on and check mark visible gives admin.
                if (EzmUtils.supportVlanPhase2() && binding.coOwnerSwitch.isChecked()) {
                    permission = MembershipAdapter.MemberRole.owner;
                } else if (binding.adminCheckMark.getVisibility() == View.VISIBLE) {
                    permission = MembershipAdapter.MemberRole.admin;
                } else {
                    permission = MembershipAdapter.MemberRole.viewer;
                }
                final AdminUsersViewModel viewModel = activity.getViewModel();
                EzmUtils.getUserId();
                String mail = binding.emailEdit.getText().toString();
                String role;
                // Maps the role enum to the string the invite call takes; owner is sent as
                // "co-owner".
                switch (permission) {
                    case owner:
                        role = "co-owner";
                        break;
                    case admin:
                        role = "admin";
                        break;
                    default:
                        role = "viewer";
                        break;
                }
                viewModel.inviteUser(mail, role, false);
                roundBottomSheetDialog.dismiss();
                return;
            }
            default: {
                final WanSettingsBinding wanSettingsBinding = (WanSettingsBinding) this.target;
                final UserProfileEditor.ProfileHost profileHost = (UserProfileEditor.ProfileHost) this.arg1;
                final Context context = (Context) this.arg2;
                // Enabling goes through a biometric prompt whose result reaches BiometricCallback,
                // while disabling clears the setting directly with no prompt.
                if (wanSettingsBinding.enableSwitch.isChecked()) {
                    // The cast assumes the profile host is a UserProfileActivity, because the
                    // prompt here is built on that activity.
                    UserProfileActivity activity = (UserProfileActivity) profileHost;
                    BiometricPrompt prompt = new BiometricPrompt(activity, new BiometricCallback(activity));
                    BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
                    promptInfoBuilder.setTitle(activity.getString(R.string.Biometrics));
                    promptInfoBuilder.setDescription(activity.getString(R.string.NSFaceIDUsageDescription));
                    // A negative button text is required: androidx BiometricPrompt rejects prompt
                    // info without one unless device-credential authentication is allowed.
                    promptInfoBuilder.setNegativeButtonText(activity.getString(R.string.Cancel));
                    promptInfoBuilder.setConfirmationRequired(true);
                    prompt.authenticate(promptInfoBuilder.build());
                } else {
                    EzmUtils.setBiometricEnable(context, false);
                }
                return;
            }
        }
    }
}
