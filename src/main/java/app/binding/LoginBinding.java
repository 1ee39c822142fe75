package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.adapter.LoginViewModel;

/**
 * Holds final references to the login layout's views, all assigned once in the constructor.
 */
public abstract class LoginBinding extends ViewDataBinding {
    /**
     * Argument order must match the assignments below. Several Button, RelativeLayout and TextView
     * arguments share a type, so a swap compiles but mis-wires the fields.
     */
    public LoginBinding(Object component, View root, Button btn_login, Button btn_reg, RelativeLayout fb_login, Button fb_login_btn, RelativeLayout google_login, Button google_login_btn, CheckBox check_rememberme, TextInputEditText edit_username, TextInputEditText edit_password, ConstraintLayout layout_login, TextInputLayout layout_password, RelativeLayout layout_remember, FrameLayout layout_overlay_outline, RelativeLayout layout_reg, ProgressBar pb_loading, TextView text_login, TextView tv_logging, TextView tv_reg) {
        super(root, 0, component);
        this.btn_login = btn_login;
        this.btn_reg = btn_reg;
        // The RelativeLayout fields fb_login and google_login are kept separately from the Button
        // fields fb_login_btn and google_login_btn, so each of the four can be handled on its own.
        this.fb_login = fb_login;
        this.fb_login_btn = fb_login_btn;
        this.google_login = google_login;
        this.google_login_btn = google_login_btn;
        this.check_rememberme = check_rememberme;
        this.edit_username = edit_username;
        this.edit_password = edit_password;
        this.layout_login = layout_login;
        this.layout_password = layout_password;
        this.layout_remember = layout_remember;
        this.layout_overlay_outline = layout_overlay_outline;
        this.layout_reg = layout_reg;
        this.pb_loading = pb_loading;
        this.text_login = text_login;
        this.tv_logging = tv_logging;
        this.tv_reg = tv_reg;
    }

    public final Button btn_login;
    public final Button btn_reg;
    public final RelativeLayout fb_login;
    public final Button fb_login_btn;
    public final RelativeLayout google_login;
    public final Button google_login_btn;
    public final CheckBox check_rememberme;
    public final TextInputEditText edit_username;
    public final TextInputEditText edit_password;
    public final ConstraintLayout layout_login;
    public final TextInputLayout layout_password;
    public final RelativeLayout layout_remember;
    public final FrameLayout layout_overlay_outline;
    public final RelativeLayout layout_reg;
    public final ProgressBar pb_loading;
    public final TextView text_login;
    public final TextView tv_logging;
    public final TextView tv_reg;
    /**
     * Not final, and null until assigned, so reads must allow for null.
     */
    public LoginViewModel viewModel;

    public abstract void setViewModel(LoginViewModel viewModel);
}
