/*
 * Click handler whose action depends on mode. Mode 0 sets loading, builds a DeleteAccountTask with
 * a DeleteAccountListener and dismisses the dialog held in profileHolder; any other mode dismisses
 * profileBinder.
 */
package app.profile.tasks;

import android.view.View;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;

public final class UserProfileClickListener
implements View.OnClickListener
{

    public final int mode;
    public final UserProfileActivity activity;

    public UserProfileClickListener(UserProfileActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.mode) {
        case 0:
        {
            var activity = this.activity;
            activity.profileController.setLoading(true);
            var taskListener = new DeleteAccountListener(activity);
            new DeleteAccountTask(UserProfileActivity.handler, taskListener);
            // profileHolder must already hold the dialog; NetworkListListener stores it there when
            // it builds the dialog.
            activity.profileHolder.dialog.dismiss();
            return;
        }
        default:
        
            this.activity.profileBinder.dismiss();
            return;
        }
    }
}
