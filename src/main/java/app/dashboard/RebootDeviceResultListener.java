/*
 * Handles the outcome of a device reboot request on the device detail screen. Both paths first
 * hide the loading indicator. A reply with status code 200 marks the data changed and closes the
 * screen with a result. Any other code, or a task failure, shows a cancelable Error dialog with an
 * OK button.
 */
package app.dashboard;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.StatusCode;

import app.dialogs.RegularDialog;
import my.util.EzmAsyncTask;

public final
class RebootDeviceResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final DashboardDeviceDetailActivity activity;

    public
    RebootDeviceResultListener ( DashboardDeviceDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object data) {

        this.activity.showLoading(false);
        var status = (StatusCode) data;
        // A parsed reply with any other code, e.g. 500, takes the else branch and shows a fixed
        // message rather than anything taken from the reply.
        if (status.code.intValue() == 200) {
            // The flag is set first so it is already true when finishWithResult runs.
            this.activity.dataChanged = true;
            this.activity.finishWithResult();
        } else {
            final var msg     = "reboot device failed";
            final var context = this.activity;
            final var title   = context.getString(R.string.Error);
            final var dialog  = new RegularDialog(context, title, msg, context.getString(R.string.OK));
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @Override
    public void onFailure(final EzmAsyncTask.EzmTaskError error) {

        this.activity.showLoading(false);

        String msg;
        // Message choice: the API client's own error text, else the exception's message, else a
        // placeholder when no exception was given.
        if (error.exception instanceof ApiClientException) {
            msg = ( (ApiClientException) error.exception ) . getErrorMessage();
        }
        else {
            if (error.exception == null) {
                msg = "(unknown error)";
            }
            else {
                msg = error.exception.getMessage();
            }
        }

        // A non-empty detailed_message replaces whichever text was chosen above; an empty one is
        // ignored.
        if (error.detailed_message != null && !error.detailed_message.isEmpty()) {
            msg = error.detailed_message;
        }
        final var context = this.activity;
        final var title   = context.getString(R.string.Error);
        final var dialog  = new RegularDialog(context, title, msg, context.getString(R.string.OK));
        dialog.setCancelable(true);
        dialog.show();
    }
}
