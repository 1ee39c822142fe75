/*
 * Handles the reply to a notification-setting change made by NotificationTask. Success leaves
 * everything as it is, while failure sets the controller's switch state to the opposite of the
 * requested value.
 */
package app.profile.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class NotificationListener
implements EzmAsyncTask.EzmCloudTaskResultListener
{

    public final UserProfileActivity activity;
    public final boolean notificationsEnabled;

    public NotificationListener(UserProfileActivity activity, boolean enable)
    {
        this.activity = activity;
        this.notificationsEnabled = enable;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError taskError)
    {
        Throwable exception = taskError.exception;
        if(exception instanceof ApiClientException) {
            ((ApiClientException) exception).getClass();
        } else if(exception != null) {
            exception.getMessage();
        }
        var activity = this.activity;
        // restore the switch to its state before the failed change
        activity.profileController.setDarkModeState(this.notificationsEnabled ^ true);
    }

    @Override
    public final void onSuccess(Object result)
    {
        // The StatusCode is not examined, so any reply that parses leaves the state unchanged.
        StatusCode stCode = (StatusCode) result;
    }

}
