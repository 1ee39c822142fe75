/*
 * Stores the fetched TfaProfile on the overview activity and extracts a manual code from its QR
 * code URL. It then sets the settings visibility and finally hides the loading indicator.
 */
package app.telrotra.ui;

import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity;
import com.lorsara.util.ezmcloud.model.TfaProfile;

import my.util.EzmAsyncTask;

public final class TfaProfileCallback implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final TFAOverviewActivity activity;

    public TfaProfileCallback(TFAOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        TfaProfile tempTfaProfile = (TfaProfile) result;
        activity.tfaProfile = tempTfaProfile;
        try {
            // Example: a URL containing secret= followed by at least 16 characters yields exactly
            // those 16. Any exception, such as a null URL or a string too short for the range,
            // leaves manualCode empty.
            int secretIndex = tempTfaProfile.qrcode_url.indexOf("secret=") + "secret=".length();
            activity.manualCode = tempTfaProfile.qrcode_url.substring(secretIndex, secretIndex + 16);
        } catch (Exception e) {
            activity.manualCode = "";
        }
        boolean show = activity.getIntent().getBooleanExtra("PARAMS_SHOW_INTRODUCTION", true);
        // The value passed is false when the profile is enabled; otherwise it follows the
        // PARAMS_SHOW_INTRODUCTION extra, which defaults to true.
        activity.updateSettingsVisibility(!activity.tfaProfile.is_enable ? show : false);
        activity.setLoadingVisible(false);
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        activity.setLoadingVisible(false);
    }
}
