/*
 * Reacts to the device removal result. Success lowers the stored gateway count by one and updates
 * the view model's flags while holding the lock on viewModel.handler, and failure only clears
 * busy.
 */
package app.ui.adapter;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class DeviceTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final NetworkViewModel viewModel;

    public DeviceTaskListener(final NetworkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(final Object object) {
        synchronized (viewModel.handler) {
            Integer count = EzmUtils.getNetworkIDInfo().getGatewayCount();
            // A null count stays null; a count of 3 becomes 2.
            EzmUtils.getNetworkIDInfo().getNetworkInfo().setGatewayCount(count == null ? null : (count - 1));
            viewModel.paused = true;
            // setValue must run on the main thread, while postValue may be called from any thread
            // and applies the value later.
            viewModel.busy.setValue(false);
            viewModel.loading.postValue(true);
        }
    }

    @Override
    public void onFailure(final EzmAsyncTask.EzmTaskError error) {
        viewModel.busy.setValue(false);
    }
}
