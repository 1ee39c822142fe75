/*
 * Handles the result of an access point detail request on the mesh device detail screen. If the
 * returned device reports an online status, it is stored on the activity, and a
 * MeshProcessFragment, if that is the current fragment, has its progress pushed to 99.9. If the
 * device is offline, or the request fails, a UiTaskRunnable with code 15 is posted to the
 * activity's shared handler after 10000 ms.
 */
package app.client;

import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import mesh.MeshProcessFragment;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class ApStatusListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final DashboardDeviceDetailActivity_Mesh activity;

    public ApStatusListener(DashboardDeviceDetailActivity_Mesh activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        final NetworkDeviceAp networkDeviceAp = (NetworkDeviceAp) result;
        this.activity.getClass();
        final Fragment currentFragment = activity.getCurrentFragment();
        // A missing information block counts as offline, so a partial response takes the delayed
        // path instead of dereferencing null.
        final boolean online = networkDeviceAp.information != null && EzmUtils.isDeviceOnline(networkDeviceAp.information.status);
        if (online) {
            this.activity.device = networkDeviceAp;
            // The device is stored whatever the current fragment is; only a MeshProcessFragment
            // also gets the progress update.
            if (currentFragment instanceof MeshProcessFragment) {
                ((MeshProcessFragment) currentFragment).animateProgress(true, 99.9f);
            }
            // Returning here skips the delayed post below, so no further check is scheduled once
            // the device is online.
            return;
        }
        // Check the AP status again in ten seconds.
        DashboardDeviceDetailActivity_Mesh.handler.postDelayed(new androidx.activity.UiTaskRunnable(15, this.activity), 10000L);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        this.activity.getClass();
        final Throwable throwable = ezmTaskError.exception;
        if (throwable instanceof ApiClientException) {
            ((ApiClientException) throwable).getClass();
        }
        else {
            throwable.getMessage();
        }
        // Every kind of failure takes the same ten-second delayed post as an offline result, and
        // the error is not shown to the user here.
        DashboardDeviceDetailActivity_Mesh.handler.postDelayed(new androidx.activity.UiTaskRunnable(15, this.activity), 10000L);
    }
}
