/*
 * Handles the reply to the network list request during login, and both outcomes first drop the
 * "networks" entry from taskCache. A successful reply appends each returned network to the
 * LoginViewModel's networkList. On status 200 it continues to ensureInstallation when a profile is
 * already loaded, or else to a profile request handled by UserProfileListener. Any other status,
 * or a task failure, reports an error, stops loading, signs out and deletes the install token.
 */
package app.ui.adapter;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import java.util.List;

import my.util.EzmAsyncTask;
import my.util.EzmResultList;
import my.util.EzmUtils;

public final class NetworkListListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LoginViewModel viewModel;

    @Override
    public void onSuccess(Object result) {
        EzmResultList onSuccess = (EzmResultList) result;
        // Removed under the taskCache lock before anything else, so the entry is gone even if a
        // later step throws.
        synchronized (viewModel.taskCache) {
            viewModel.taskCache.remove("networks");
        }
        int status = onSuccess.status;
        StringBuilder sb = new StringBuilder("Network list: ");
        sb.append(status);
        List<NetworkStatInfo> list = onSuccess.list;
        int size = list == null ? 0 : list.size();
        String[] orgs = viewModel.preferredOrgs;
        // The preferred network id is the third element of preferredOrgs; when there are no orgs
        // it is the empty string.
        String preferredId = orgs != null ? orgs[2] : "";
        NetworkStatInfo selected = null;
        if (size != 0) {
            sb.append(" (");
            sb.append(size);
            sb.append(")\n");
            List<NetworkStatInfo> networkList = onSuccess.list;
            // marked is true only when exactly one network came back.
            viewModel.marked = networkList.size() == 1;
            for (int i2 = 0; i2 < networkList.size(); i2++) {
                NetworkStatInfo info = networkList.get(i2);
                sb.append("network-stat[");
                sb.append(i2);
                sb.append("]: ");
                sb.append(info.getName());
                sb.append(" (");
                sb.append(info.getId());
                sb.append(")");
                sb.append("\n");
                // If several ids match, the last match wins.
                if (info.getId().equals(preferredId)) {
                    selected = info;
                }
                // Networks are appended to whatever networkList already holds; the list is not
                // cleared here.
                viewModel.networkList.add(info);
            }
        }
        if (status == 200) {
            // The fallback is only taken when a network exists and either exactly one came back or
            // a preferred id was set. With two networks and no preferredOrgs, selected stays null.
            if (!viewModel.networkList.isEmpty() && (viewModel.marked || (preferredId != null && !preferredId.isEmpty()))) {
                // without a matching preferred network the first one is taken
                if (selected == null) {
                    selected = viewModel.networkList.get(0);
                }
            }
            if (viewModel.profile != null) {
                viewModel.ensureInstallation();
            } else {
                LoginViewModel loginViewModel = viewModel;
                // The new task is kept in currentTask; UserProfileListener clears it on failure
                // and calls ensureInstallation either way.
                loginViewModel.currentTask = EzmUtils.getUserProfile(LoginViewModel.mainHandler, new UserProfileListener(loginViewModel));
            }
        } else {
            // The message combines server text and status, so the message "denied" with status 403
            // becomes "denied (403)", and 0 is passed as the status argument.
            viewModel.reportError(LoginViewModel.ErrorKind.API_ERROR, onSuccess.message + " (" + onSuccess.status + ")", 0);
            viewModel.setLoading(false);
            viewModel.signOut();
            viewModel.deleteInstallToken(false);
        }
    }


    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        synchronized (viewModel.taskCache) {
            viewModel.taskCache.remove("networks");
        }
        // An ApiClientException is reported as an API error, and any other exception as an unknown
        // one.
        LoginViewModel.ErrorKind errorKind = ezmTaskError.exception instanceof ApiClientException ? LoginViewModel.ErrorKind.API_ERROR : LoginViewModel.ErrorKind.UNKNOWN_ERROR;
        LoginViewModel loginViewModel = viewModel;
        String message = ezmTaskError.detailed_message;
        // Falls back to the error code when there is no detailed message.
        if (message == null) {
            message = ezmTaskError.code;
        }
        loginViewModel.reportError(errorKind, message, ezmTaskError.status);
        viewModel.setLoading(false);
        LoginViewModel currentViewModel = viewModel;
        currentViewModel.signOut();
        currentViewModel.deleteInstallToken(false);
    }

    public NetworkListListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
