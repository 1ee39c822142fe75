/*
 * Handles the result of TfaConfigTask on the two-factor overview screen. The loading indicator is
 * hidden in both outcomes. Only when the JSON code field equals 200 are the activity's registered
 * flag set and back navigation triggered.
 */
package app.telrotra.ui;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity;

import javax.net.ssl.HttpsURLConnection;

import my.util.EzmAsyncTask;

public final class TfaDisableCallback implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final TFAOverviewActivity activity;

    public TfaDisableCallback(TFAOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        JsonObject jsonResult = (JsonObject) result;
        int code = jsonResult.get("code").getAsInt();
        activity.setLoadingVisible(false);
        if (code == HttpsURLConnection.HTTP_OK) {
            activity.registered = true;
            activity.onBackPressed();
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        activity.setLoadingVisible(false);
    }
}
