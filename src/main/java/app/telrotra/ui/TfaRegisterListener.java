/*
 * Handles the reply from TfaCodeSubmitTask. A code of 200 hides the error text, sets result 100020
 * with PARAMS_RESULT_IS_REGISTER true on the activity's intent, and creates a TfaBackupCodesTask
 * with a TfaBackupCodesListener on the activity's handler. Any other code, and any failure, shows
 * the error text, clears all six digit inputs and stops loading.
 */
package app.telrotra.ui;

import android.view.View;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;

import my.util.EzmAsyncTask;

public final class TfaRegisterListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final TFARegisterActivity activity;

    public TfaRegisterListener(TFARegisterActivity tFARegisterActivity) {
        this.activity = tFARegisterActivity;
    }

    //TfaCodeSubmitTask.getResult
    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object result) {
        // The reply must carry a numeric code field for getAsInt to read.
        if (((JsonObject) result).get("code").getAsInt() == 200) {
            activity.errorText.setVisibility(View.GONE);
            // setResult does not close the activity; TfaBackupCodesListener.onSuccess finishes it,
            // and loading stays on until that listener clears it.
            activity.setResult(100020, activity.getIntent().putExtra("PARAMS_RESULT_IS_REGISTER", true));
            TfaBackupCodesListener tfaBackupCodesListener = new TfaBackupCodesListener(activity);
            new TfaBackupCodesTask(activity.handler, tfaBackupCodesListener);
        } else {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.sixthDigitInput.getEditableText().clear();
            activity.fifthDigitInput.getEditableText().clear();
            activity.fourthDigitInput.getEditableText().clear();
            activity.thirdDigitInput.getEditableText().clear();
            activity.secondDigitInput.getEditableText().clear();
            activity.firstDigitInput.getEditableText().clear();
            activity.setLoading(false);
        }
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        // Same reset as a reply whose code is not 200.
        activity.errorText.setVisibility(View.VISIBLE);
        activity.sixthDigitInput.getEditableText().clear();
        activity.fifthDigitInput.getEditableText().clear();
        activity.fourthDigitInput.getEditableText().clear();
        activity.thirdDigitInput.getEditableText().clear();
        activity.secondDigitInput.getEditableText().clear();
        activity.firstDigitInput.getEditableText().clear();
        activity.setLoading(false);
    }
}
