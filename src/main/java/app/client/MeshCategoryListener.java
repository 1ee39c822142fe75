/*
 * Result listener for CategoryTask on the mesh device detail screen. A 200 status with a category
 * set creates a follow-up CategoryTask with no category and a listener whose category is null.
 * That task is stored in the activity's task slot while holding the shared handler's lock. A 200
 * with no category does nothing more, and any other status or any failure reloads the activity
 * with the refresh flag given at construction.
 */
package app.client;

import android.os.Handler;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.net.HttpURLConnection;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class MeshCategoryListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final boolean refresh;
    public final EzmUtils.CategoryType category;
    public final DashboardDeviceDetailActivity_Mesh activity;

    public MeshCategoryListener(DashboardDeviceDetailActivity_Mesh mesh, EzmUtils.CategoryType categoryType, boolean refresh) {
        this.activity = mesh;
        this.category = categoryType;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(Object result) {
        final StatusCode statusCode = (StatusCode) result;
        this.activity.getClass();
        if (statusCode.code == HttpURLConnection.HTTP_OK) {
            // The follow-up listener has a null category, so its own 200 result skips this block,
            // and the chain stops after one extra request.
            if (category != null) {
                final DashboardDeviceDetailActivity_Mesh activity = this.activity;
                // A task already in the slot is left in place; a new one is created only while the
                // slot is empty, and each task's setFinish makes it empty again.
                if (activity.task == null) {
                    final Handler handler = DashboardDeviceDetailActivity_Mesh.handler;
                    final CategoryTask categoryTask = new CategoryTask(activity, handler, new MeshCategoryListener(activity, null, refresh), null);
                    // The slot is written inside the handler's monitor, so the write is serialized
                    // with other code that synchronizes on the same handler.
                    synchronized (handler) {
                        activity.task = categoryTask;
                    }
                }
            }
        }
        else {
            this.activity.reload(this.refresh);
        }
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        this.activity.getClass();
        final Throwable throwable = ezmTaskError.exception;
        if (throwable instanceof ApiClientException) {
            ((ApiClientException) throwable).getClass();
        }
        else if (throwable != null) {
            throwable.getMessage();
        }
        // The reload runs whether or not an exception is attached, so the screen is refreshed even
        // when the error cannot be read.
        this.activity.reload(this.refresh);
    }
}
