/*
 * Result listener for NetworkWideApUpdateTask on the mesh device detail screen. After a 200 status
 * it flips the category between Outdoor and Indoor. If the activity's task slot is free, it stores
 * a CategoryTask for the new category, with a MeshCategoryListener carrying that same category.
 * Any other status, or any failure, reloads the activity with refresh false.
 */
package app.client;

import android.os.Handler;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.net.HttpURLConnection;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class MeshSwitchListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final boolean refresh;
    public final EzmUtils.CategoryType category;
    public final DashboardDeviceDetailActivity_Mesh activity;

    public MeshSwitchListener(DashboardDeviceDetailActivity_Mesh mesh, EzmUtils.CategoryType categoryType) {
        this.activity = mesh;
        this.category = categoryType;
        // refresh is fixed to false, so every reload from this listener passes false, and the same
        // value is forwarded to the MeshCategoryListener it creates.
        this.refresh = false;
    }

    @Override
    public final void onSuccess(Object result) {
        final StatusCode statusCode = (StatusCode) result;
        this.activity.getClass();
        if (statusCode.code == HttpURLConnection.HTTP_OK) {
            final DashboardDeviceDetailActivity_Mesh activity = this.activity;
            // Outdoor maps to Indoor, and every other value, including Indoor and null, maps to
            // Outdoor; a listener built with Indoor therefore requests Outdoor next.
            final EzmUtils.CategoryType nextCategory = category == EzmUtils.CategoryType.Outdoor ? EzmUtils.CategoryType.Indoor : EzmUtils.CategoryType.Outdoor;
            if (activity.task == null) {
                final Handler handler = DashboardDeviceDetailActivity_Mesh.handler;
                final CategoryTask categoryTask = new CategoryTask(activity, handler, new MeshCategoryListener(activity, nextCategory, refresh), nextCategory);
                // This is the same lock MeshCategoryListener uses for the slot, so writes from
                // both listeners are serialized on the shared handler.
                synchronized (handler) {
                    activity.task = categoryTask;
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
        this.activity.reload(this.refresh);
    }
}
