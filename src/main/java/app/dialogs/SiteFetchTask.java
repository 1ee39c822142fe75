package app.dialogs;

import android.os.Handler;

import my.dialog.NetworkSiteActivity;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

/**
 * Issues a deleteNetwork request. siteId is always null, because the only constructor sets it so.
 */
public final class SiteFetchTask extends EzmAsyncTask {

	public final NetworkSiteActivity activity;
	public final String siteId;

	public SiteFetchTask(final NetworkSiteActivity activity, final Handler handler, final DeleteNetworkListener listener) {
		super(handler, listener);
		this.activity = activity;
		this.siteId = null;
	}

	@Override
	public final Object getResult() throws Exception {
		return EzmUtils.getEzmClient().deleteNetwork(null, null, siteId).execute();
	}

	@Override
	public final void setFinish() {
	}
}
