/*
 * After each edit of a watched field, fires whatever click handler the activity's editLayout view
 * has; the other two callbacks do nothing.
 */
package app.telrotra.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;

public final class TfaCodeWatcher implements TextWatcher {

    public final TFARegisterActivity activity;

    public TfaCodeWatcher(TFARegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.editLayout.callOnClick();
    }
}
