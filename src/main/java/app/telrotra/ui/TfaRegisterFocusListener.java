/*
 * Click handler for the registration screen. Mode 0 closes the activity. Any other mode either
 * moves focus to the first empty code field and shows the keyboard, or clicks the verify button
 * when every field is filled.
 */
package app.telrotra.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;

public final class TfaRegisterFocusListener implements View.OnClickListener {

    public TfaRegisterFocusListener(TFARegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                boolean isEmpty = false;
                // Fields are checked in codeInputs order, and the loop stops at the first empty
                // one, so only that field gets focus.
                for (EditText digit : activity.codeInputs) {
                    if (digit.getEditableText().toString().isEmpty()) {
                        isEmpty = true;
                        try {
                            digit.requestFocus();
                            // Puts the cursor at the end of the field's text.
                            digit.setSelection(digit.getText().length());
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // A failure while focusing or showing the keyboard is printed, and the
                            // field still counts as empty, so verify is not clicked.
                            imm.showSoftInput(digit, InputMethodManager.SHOW_IMPLICIT);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                // When no field is empty, the verify button's click handler runs as if it had been
                // tapped; an empty codeInputs also leads here.
                if (!isEmpty) {
                    activity.verifyButton.callOnClick();
                }
                break;
        }
    }

    public final int mode;
    public final TFARegisterActivity activity;
}
