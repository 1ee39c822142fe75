/*
 * Builds a bottom-sheet dialog for entering a security password and offers a static check of
 * password format. The constructor inflates the layout, then attaches click, key, text, touch and
 * focus listeners. Each listener receives this dialog and an int that picks its behaviour. It then
 * makes the window fill the screen with a transparent background and the bottom-to-top animation
 * style.
 */
package app.ssid;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.dashboard.ClickDispatcher;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;
import app.ssid.PasswordDialog.PasswordDialogCallback;
import app.signup.MultiDialogKeyListener;
import app.switches.ui.ActionClickListener;
import app.dashboard.tasks.FocusTouchListener;

import com.lorsara.telrotra.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.view.CustomEditText;

public final class PasswordDialog {
    public Dialog dialog;
    public String initialPassword;
    public PasswordDialogCallback listener;
    public TextView changeButton;
    public ImageView visibilityIcon;
    public CustomEditText passwordInput;
    public Guideline topGuideline;
    /**
     * Starts out equal to initialPassword.
     */
    public String currentPassword;
    /**
     * Starts false.
     */
    public boolean passwordVisible = false;

    // 8 to 64 printable ASCII characters; a 64-character key must be hexadecimal.
    public static boolean isValidPassword(String password) {
        boolean valid = true;
        // Length is checked first: "abc" (3) and a 65-character string both fail here. A null
        // password throws NullPointerException.
        if (password.length() < 8 || password.length() > 64) {
            valid = false;
        } else {
            // Collects every character outside 0x20 to 0x7E. Any match, such as "é" or a tab,
            // makes the password invalid.
            Pattern p = Pattern.compile("[^\\x20-\\x7E]");
            Matcher m = p.matcher(password);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                sb.append(m.group());
            }
            // An empty collection means every character is printable ASCII.
            if (!sb.toString().equals("")) {
                valid = false;
            } else if (password.length() == 64) {
                Pattern p2 = Pattern.compile("[^a-fA-F0-9]");
                Matcher m2 = p2.matcher(password);
                sb = new StringBuilder();
                while (m2.find()) {
                    sb.append(m2.group());
                }
                if (!sb.toString().equals("")) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    public PasswordDialog(SecuritySettingsActivity activity, String initialPassword, PasswordDialogCallback listener) {
        this.listener = listener;
        // The dialog is themed with the BottomDialog style.
        dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_security_password);
        this.dialog.setCancelable(true);
        // Back press and a touch outside the window both cancel the dialog.
        this.dialog.setCanceledOnTouchOutside(true);
        // The key listener, like the listeners below, gets this dialog and a number that picks its
        // action.
        dialog.setOnKeyListener(new MultiDialogKeyListener(3, this));
        ConstraintLayout btnOutside = (ConstraintLayout) this.dialog.findViewById(R.id.cl_empty);
        TextView btnCancel = (TextView) this.dialog.findViewById(R.id.tv_cancel);
        btnOutside.setOnClickListener(new ActionClickListener(15, this));
        btnCancel.setOnClickListener(new ClickDispatcher(10, this));
        this.changeButton = (TextView) this.dialog.findViewById(R.id.tv_change);
        this.visibilityIcon = (ImageView) this.dialog.findViewById(R.id.iv_visible);
        this.passwordInput = (CustomEditText) this.dialog.findViewById(R.id.et_password);
        this.topGuideline = (Guideline) this.dialog.findViewById(R.id.gl_top);
        this.initialPassword = initialPassword;
        // Both fields start from the same value passed in by the caller.
        this.currentPassword = initialPassword;
        this.changeButton.setOnClickListener(new ViewClickListener(7, this));
        this.visibilityIcon.setOnClickListener(new DispatchingClickListener(6, this));
        this.passwordInput.addTextChangedListener(new PasswordInputWatcher(this));
        this.passwordInput.setOnTouchListener(new FocusTouchListener(2));
        this.passwordInput.setOnFocusChangeListener(new FocusScrollListener(1, this));
        try {
            Window window = this.dialog.getWindow();
            if (window != null) {
                // The window is stretched to the whole screen and its background made transparent,
                // so the layout draws over the full screen, including the cl_empty area that has
                // its own click handler.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // The entry and exit animation is set on the window attributes.
                wlp.windowAnimations = R.style.Animation_bottom_top;
                return;
            }
            // A null window ends in the catch below, which prints the trace; the dialog keeps its
            // listeners but skips the window setup.
            throw new NullPointerException();
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
    }

    /**
     * Declares no methods; the dialog only keeps the instance it is given.
     */
    public interface PasswordDialogCallback {
    }
}
