/*
 * Builds the full-screen forgot-password dialog from dialog_forgot_password, wires its email field
 * and two buttons, and exposes the views as public fields for the listeners that receive this
 * instance. EmailTextWatcher reads emailField and toggles positiveButton, so the button's enabled
 * state follows the email text. The positive and negative buttons get listeners created with this
 * dialog and the given CallbackDispatcher.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.syromex.CallbackDispatcher;
import app.listeners2.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;

import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.R;

public final class ForgotPasswordDialog {
    public Dialog dialog;
    public EditText emailField;
    public TextView negativeButton;
    public TextView positiveButton;

    public interface DialogCallback {
    }

    public ForgotPasswordDialog(Activity_Login activity, CallbackDispatcher callbackDispatcher) {
        Dialog dialog2 = new Dialog(activity, R.style.RegularDialog);
        this.dialog = dialog2;
        dialog2.setContentView(R.layout.dialog_forgot_password);
        this.emailField = (EditText) this.dialog.findViewById(R.id.et_email);
        this.positiveButton = (TextView) this.dialog.findViewById(R.id.tv_positive);
        this.negativeButton = (TextView) this.dialog.findViewById(R.id.tv_negative);
        // Back press and a touch outside the window both close the dialog.
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        // The watcher fires only on edits, so until the first keystroke the positive button keeps
        // whatever state the layout gives it.
        this.emailField.addTextChangedListener(new EmailTextWatcher(this));
        this.positiveButton.setOnClickListener(new DispatchClickListener(7, this, callbackDispatcher));
        this.negativeButton.setOnClickListener(new ClickDispatcher2(23, this));
        try {
            Window window = this.dialog.getWindow();
            if (window != null) {
                // The window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            } else {
                // A missing window is raised only so the catch below logs it; the dialog is still
                // built, with its default window size and background.
                throw new NullPointerException();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
