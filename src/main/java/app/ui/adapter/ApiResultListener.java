/*
 * Turns the outcome of a login-related cloud task into state on the owning LoginViewModel. A
 * failure is sorted into an error kind by exception type, and a success that still carries a
 * non-200 code is reported as an API error. Both paths end the same way: they clear the loading
 * flag and drop the owner's currentTask reference.
 */
package app.ui.adapter;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class ApiResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final LoginViewModel owner;

    public ApiResultListener(LoginViewModel o) {
        owner = o;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        // Only an ApiClientException counts as an API error; any other exception, or none, stays
        // UNKNOWN_ERROR.
        LoginViewModel.ErrorKind errorKind = LoginViewModel.ErrorKind.UNKNOWN_ERROR;
        if (error.exception instanceof ApiClientException) {
            errorKind = LoginViewModel.ErrorKind.API_ERROR;
        }

        // The detailed message is preferred, and the error code stands in when it is null; the
        // task's status is passed through unchanged.
        owner.reportError(errorKind, error.detailed_message == null ? error.code : error.detailed_message, error.status);
        owner.setLoading(false);
        owner.currentTask = null;
    }

    @Override
    public final void onSuccess(Object res) {
        StatusCode result = (StatusCode) res;
        // A call can succeed at transport level and still fail at application level, so the code
        // inside the StatusCode body is checked as well.
        if(result.code != 200) {
            // With no detailed message the text is built from message and code, e.g. message "Bad
            // Request" with code 400 gives "Bad Request (400)"; the status argument is 0 here.
            owner.reportError(LoginViewModel.ErrorKind.API_ERROR, result.detailed_message == null ? result.message + " ("+ result.code + ")" : result.detailed_message, 0);
        }
        owner.setLoading(false);
        owner.currentTask = null;
    }

}
