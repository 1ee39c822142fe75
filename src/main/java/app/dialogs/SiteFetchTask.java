package app.dialogs;

import android.app.Activity;
import android.os.Handler;

import my.dialog.NetworkSiteActivity;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

/**
 * Issues a deleteNetwork request for the screen's network (siteId, its networkId) in the org and
 * hierarchy view the screen was opened with.
 */
public final class SiteFetchTask extends EzmAsyncTask {

	public final NetworkSiteActivity activity;
	public final String siteId;

	public SiteFetchTask(final NetworkSiteActivity activity, final Handler handler, final DeleteNetworkListener listener) {
		super(handler, listener);
		this.activity = activity;
		this.siteId = activity.networkId;
	}

	@Override
	public final Object getResult() throws Exception {
		return EzmUtils.getEzmClient().deleteNetwork(activity.getIntent().getStringExtra("PARAMS_ORG_ID"), activity.getIntent().getStringExtra("PARAMS_HV_ID"), siteId);
	}

	@Override
	public final void setFinish() {
	}

	/**
	 * Outcome of the delete: the site screen closes and tells its caller (isDelete); a failure
	 * only hides the loading overlay.
	 */
	public static final class DeleteNetworkListener implements EzmAsyncTask.EzmCloudTaskResultListener {
		public final NetworkSiteActivity activity;

		public DeleteNetworkListener(NetworkSiteActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onSuccess(Object result) {
			activity.setLoading(false);
			android.content.Intent intent = activity.getIntent();
			intent.putExtra("isDelete", true);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}

		@Override
		public final void onFailure(EzmAsyncTask.EzmTaskError taskError) {
			activity.setLoading(false);
		}
	}
}
