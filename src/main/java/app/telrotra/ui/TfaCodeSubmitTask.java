/*
 * Background task that concatenates the text of every code input in the activity, in array order,
 * and sends it as a TfaConfig update with true as the other argument. The reply is returned as a
 * JSON object, which TfaRegisterListener reads for a code of 200.
 */
package app.telrotra.ui;

import android.os.Handler;
import android.widget.EditText;

import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;
import com.lorsara.util.ezmcloud.model.TfaConfig;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class TfaCodeSubmitTask extends EzmAsyncTask {
    public final TFARegisterActivity activity;

    public TfaCodeSubmitTask(
            TFARegisterActivity tFARegisterActivity,
            Handler handler,
            TfaRegisterListener tfaRegisterListener) {
        super(handler, tfaRegisterListener);
        this.activity = tFARegisterActivity;
    }

    //TfaRegisterListener.onSuccess
    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        StringBuilder sb = new StringBuilder();
        // Fields holding 4, 0 and 7, in that order, give "407"; an empty field adds nothing.
        for (EditText editText : activity.codeInputs) {
            sb.append(editText.getEditableText().toString());
        }
        return EzmUtils.getEzmClient().updateTfaConfig(new TfaConfig(true, sb.toString())).getAsJsonObject();
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {}
}
