/*
 * Backspace handling for two six-box code entry screens; kind 0 serves the verify-code fragment
 * and any other kind serves the two-factor registration activity. When Delete is pressed in an
 * empty box, the previous box is cleared. When the box holds text, its whole content is cleared.
 * Other keys and key releases return false so normal handling continues.
 */
package app.signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsara.telrotra.Login.VerifyCodeFragment;
import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;

public final class MultiKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Object owner;

    public MultiKeyListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                VerifyCodeFragment verifyCodeFragment = (VerifyCodeFragment) this.owner;
                int fragmentFlag = VerifyCodeFragment.FIRST_INDEX;
                verifyCodeFragment.getClass();
                try {
                    int id = view.getId();
                    // A view that is not an EditText throws ClassCastException here; the catch
                    // below logs it, and the method returns false.
                    TextView editText = (EditText) view;
                    // Only the Delete press is handled, so the release of the same key is not
                    // acted on a second time.
                    if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // An empty box moves the target back one box: backspace in an empty digit4
                        // clears digit3. Focus is not moved here.
                        if (editText.getEditableText().toString().isEmpty()) {
                            if (id == verifyCodeFragment.digit6.getId()) {
                                editText = verifyCodeFragment.digit5;
                            } else if (id == verifyCodeFragment.digit5.getId()) {
                                editText = verifyCodeFragment.digit4;
                            } else if (id == verifyCodeFragment.digit4.getId()) {
                                editText = verifyCodeFragment.digit3;
                            } else if (id == verifyCodeFragment.digit3.getId()) {
                                editText = verifyCodeFragment.digit2;
                            } else if (id == verifyCodeFragment.digit2.getId()) {
                                editText = verifyCodeFragment.digit1;
                            } else {
                                // An empty first box, or any other view, has nothing before it, so
                                // the key is consumed without clearing anything.
                                return true;
                            }
                        }
                        // Clears the entire content of the target box, not just its last
                        // character.
                        editText.getEditableText().clear();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            default:
                TFARegisterActivity tFARegisterActivity = (TFARegisterActivity) this.owner;
                int activityFlag = TFARegisterActivity.DEFAULT_VALUE;
                tFARegisterActivity.getClass();
                try {
                    // Mirrors kind 0 for the registration activity's six inputs, from
                    // sixthDigitInput back to firstDigitInput.
                    int id2 = view.getId();
                    TextView editText2 = (EditText) view;
                    if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (editText2.getEditableText().toString().isEmpty()) {
                            if (id2 == tFARegisterActivity.sixthDigitInput.getId()) {
                                editText2 = tFARegisterActivity.fifthDigitInput;
                            } else if (id2 == tFARegisterActivity.fifthDigitInput.getId()) {
                                editText2 = tFARegisterActivity.fourthDigitInput;
                            } else if (id2 == tFARegisterActivity.fourthDigitInput.getId()) {
                                editText2 = tFARegisterActivity.thirdDigitInput;
                            } else if (id2 == tFARegisterActivity.thirdDigitInput.getId()) {
                                editText2 = tFARegisterActivity.secondDigitInput;
                            } else if (id2 == tFARegisterActivity.secondDigitInput.getId()) {
                                editText2 = tFARegisterActivity.firstDigitInput;
                            } else {
                                return true;
                            }
                        }
                        editText2.getEditableText().clear();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
        }
    }
}
