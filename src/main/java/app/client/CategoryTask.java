/*
 * Runs the client's listAutoPairings call for the activity's org, hvId and network IDs with a
 * category string. It parses the reply into a StatusCode, which goes to a MeshCategoryListener.
 */
package app.client;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class CategoryTask extends EzmAsyncTask {

    public final EzmUtils.CategoryType category;
    public final DashboardDeviceDetailActivity_Mesh activity;


    @Override
    public final void setFinish() {
        // Clearing the activity's task slot on finish lets listeners store the next task, because
        // they only do so while the slot is null.
        this.activity.task = null;
    }

    public CategoryTask(DashboardDeviceDetailActivity_Mesh mesh, Handler handler, MeshCategoryListener meshCategoryListener, EzmUtils.CategoryType categoryType) {
        super(handler, meshCategoryListener);
        this.activity = mesh;
        this.category = categoryType;
    }

    @Override
    public final Object getResult() throws Exception {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        EzmUtils.CategoryType categoryType = this.category;
        // A null category falls back to the activity's own category string, and otherwise the
        // enum's tag is sent. For example, the follow-up task built by MeshCategoryListener passes
        // null, so it reuses the activity value.
        return EzmGsonUtils.parseJsonResult(StatusCode.class, ezmClient.listAutoPairings(this.activity.orgId, this.activity.hvId, this.activity.networkId, categoryType == null ? this.activity.category : categoryType.getTag()));
    }
}
