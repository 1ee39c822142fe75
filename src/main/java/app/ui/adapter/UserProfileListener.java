/*
 * Finishes the profile fetch started from NetworkListListener: either outcome goes on to
 * ensureInstallation, and on success the profile is stored first.
 */
package app.ui.adapter;

import com.lorsara.util.ezmcloud.model.UserProfile;

import my.util.EzmAsyncTask;

public final class UserProfileListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LoginViewModel viewModel;


    @Override
    public void onSuccess(Object result) {
        viewModel.profile = (UserProfile) result;
        viewModel.ensureInstallation();
    }


    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        // On failure the profile keeps its old value, and currentTask is cleared only after
        // ensureInstallation returns.
        viewModel.ensureInstallation();
        viewModel.currentTask = null;
    }

    public UserProfileListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
