/*
 * Click handler for the two-factor registration screen whose action is fixed by mode. Mode 0
 * closes the activity. Any other value pastes a six-digit code from the clipboard, one digit into
 * each of the activity's six input fields.
 */
package app.telrotra.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;

import java.util.Objects;

public final class TfaRegisterClickListener implements View.OnClickListener {

    public TfaRegisterClickListener(TFARegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mode is set once in the constructor, so each instance performs only one of the two
        // actions.
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                try {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Nothing happens when the clipboard holds no primary clip.
                    if (clipboard.hasPrimaryClip()) {
                        ClipData clipData = clipboard.getPrimaryClip();
                        // A null clip, an item without text, or any other exception is caught
                        // below and only printed.
                        String clipboardString = Objects.requireNonNull(clipData).getItemAt(0).getText().toString();
                        // Only text of exactly six characters is pasted; any other length is
                        // ignored.
                        if (clipboardString.length() == 6) {
                            // The parsed number is discarded; the call only makes a non-numeric
                            // string such as 12a456 throw NumberFormatException, which skips the
                            // paste.
                            Integer.parseInt(clipboardString);
                            EditText[] editTexts = new EditText[]
                                    {activity.firstDigitInput, activity.secondDigitInput, activity.thirdDigitInput, activity.fourthDigitInput, activity.fifthDigitInput, activity.sixthDigitInput};
                            // Example: clipboard 482915 puts 4 in the first field, 8 in the
                            // second, and so on, up to 5 in the sixth.
                            editTexts[0].setText(clipboardString.substring(0, 1));
                            editTexts[1].setText(clipboardString.substring(1, 2));
                            editTexts[2].setText(clipboardString.substring(2, 3));
                            editTexts[3].setText(clipboardString.substring(3, 4));
                            editTexts[4].setText(clipboardString.substring(4, 5));
                            editTexts[5].setText(clipboardString.substring(5, 6));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public final int mode;
    public final TFARegisterActivity activity;
}
