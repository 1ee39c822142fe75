/*
 * Holds the views of one sign-in layout for Android data binding, together with an Activity and a
 * LoginViewModel. The constructor stores each passed view under its parameter name, then repeats
 * two of them under extra names. The sign-in button is also submitButton, and the remember-me
 * check box is also autoLoginCheckBox and checkBox. setActivity and a subclass's setViewModel fill
 * the two non-final fields after construction, and generic variable setting is turned off.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.adapter.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    /**
     * Views are matched by position; swapping two arguments of one type, such as two Buttons,
     * compiles and silently exchanges them.
     */
    public LoginBinding(Object component, View root, Button signinButton, Button registerButton, RelativeLayout socialLayout1, Button socialButton1, RelativeLayout socialLayout2, Button socialButton2, CheckBox rememberCheckBox, TextInputEditText usernameInput, TextInputEditText passwordInput, ConstraintLayout splashLayout, TextInputLayout passwordLayout, RelativeLayout loginContent, FrameLayout mainLayout, RelativeLayout layoutReg, ProgressBar loadingIndicator, TextView errorText, TextView messageText, TextView linkText, ImageView splashLogo, TextView submitLabel) {
        // The 2 is the count of local observable fields reserved in ViewDataBinding. This class's
        // onFieldChange returns false for any id, so a change reported on either does not start a
        // rebind by itself.
        super(component, root, 2);
        setRootTag(root);
        this.signinButton = signinButton;
        this.registerButton = registerButton;
        // The RelativeLayout fields socialLayout1 and socialLayout2 are kept separately from the Button
        // fields socialButton1 and socialButton2, so each of the four can be handled on its own.
        this.socialLayout1 = socialLayout1;
        this.socialButton1 = socialButton1;
        this.socialLayout2 = socialLayout2;
        this.socialButton2 = socialButton2;
        this.rememberCheckBox = rememberCheckBox;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.splashLayout = splashLayout;
        this.passwordLayout = passwordLayout;
        this.loginContent = loginContent;
        this.mainLayout = mainLayout;
        this.layoutReg = layoutReg;
        this.loadingIndicator = loadingIndicator;
        this.errorText = errorText;
        this.messageText = messageText;
        this.linkText = linkText;
        this.splashLogo = splashLogo;
        this.submitLabel = submitLabel;
        // The screen's helpers read the sign-in button and the remember-me box under these names too.
        this.submitButton = signinButton;
        this.autoLoginCheckBox = rememberCheckBox;
        // One CheckBox therefore has three names, and checking it through checkBox is seen through
        // rememberCheckBox and autoLoginCheckBox too.
        this.checkBox = rememberCheckBox;
    }

    /**
     * Each view field is public and final, so it is set only in the constructor.
     */
    public final Button signinButton;
    public final Button registerButton;
    public final RelativeLayout socialLayout1;
    public final Button socialButton1;
    public final RelativeLayout socialLayout2;
    public final Button socialButton2;
    public final CheckBox rememberCheckBox;
    public final TextInputEditText usernameInput;
    public final TextInputEditText passwordInput;
    public final ConstraintLayout splashLayout;
    public final TextInputLayout passwordLayout;
    public final RelativeLayout loginContent;
    public final FrameLayout mainLayout;
    public final RelativeLayout layoutReg;
    public final ProgressBar loadingIndicator;
    public final TextView errorText;
    public final TextView messageText;
    public final TextView linkText;
    public final ImageView splashLogo;
    public final TextView submitLabel;
    public final Button submitButton;
    public final CheckBox autoLoginCheckBox;
    public final CheckBox checkBox;
    /**
     * The activity the layout's handlers run on; set once in onCreate.
     */
    public Activity activity;
    /**
     * Filled by the subclass's setViewModel, not by setVariable, which ignores every id.
     */
    public LoginViewModel viewModel;

    public abstract void setViewModel(LoginViewModel viewModel);

    /**
     * Plain assignment with no null check and no rebind request.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false for any field id, so no observable change forces a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false for every variableId, so activity and viewModel change only through their named
        // setters.
        return false;
    }
}
