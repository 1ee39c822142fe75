/*
 * Handles the reply to an address and map-position update. A 200 code sends the latitude,
 * longitude and address back to the calling screen and closes the map activity. Any other code,
 * and any task failure, shows a toast and leaves the screen open. Both paths turn off the loading
 * state first.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailMapActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class MapAddressResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    /**
     * Address text to return to the caller under the "address" extra once the server accepts it.
     */
    public final String address;
    public final OrgTabDetailMapActivity activity;
    public final double latitude;
    public final double longitude;

    public MapAddressResultListener(OrgTabDetailMapActivity activity, double latitude, double longitude, String address) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public final void onSuccess(Object result) {
        StatusCode statusCode = (StatusCode) result;
        OrgTabDetailMapActivity orgTabDetailMapActivity = this.activity;
        Handler handler = OrgTabDetailMapActivity.handler;
        orgTabDetailMapActivity.setLoading(false);
        int intValue = statusCode.code.intValue();
        if (intValue == 200) {
            // The intent that launched this activity is reused, so any extras it already held go
            // back along with lat, lng and address.
            Intent intent = this.activity.getIntent();
            intent.putExtra("lat", this.latitude);
            intent.putExtra("lng", this.longitude);
            intent.putExtra("address", this.address);
            this.activity.setResult(OrgTabDetailMapActivity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }
        Context context = this.activity;
        // A non-200 code such as 403 shows "patch address failed (403)!", and the activity stays
        // open so the user can try again.
        Toast.makeText(context, "patch address failed (" + intValue + ")!", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError taskResult) {
        OrgTabDetailMapActivity orgTabDetailMapActivity = this.activity;
        Handler handler = OrgTabDetailMapActivity.handler;
        orgTabDetailMapActivity.setLoading(false);
        Context context = this.activity;
        // Uses the task's status value instead of reading the exception.
        StringBuilder message = new StringBuilder("patch address failed (");
        message.append(taskResult.status);
        message.append(")!");
        Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
    }
}
