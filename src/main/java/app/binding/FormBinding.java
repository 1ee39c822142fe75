/*
 * Defines the binding for a login-style form, holding final references to its buttons, text
 * fields, input layouts, progress bar and labels. Several views are stored a second time under
 * other field names, which point at the same objects. A concrete subclass must supply
 * `setViewModel`. The generic data-binding hooks report nothing handled, so the presenter reaches
 * the form only through the typed fields and `setViewModel`.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.adapter.LoginPresenter;

public abstract class FormBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextInputEditText inputCompany;
    public final TextInputEditText inputFirstName;
    public final TextInputEditText inputLastName;
    public final TextInputEditText inputPassword;
    public final TextInputEditText inputPassword2;
    public final ImageButton iconButton;
    public final TextInputLayout trySerialInputLayout;
    public final TextInputLayout tryVersionInputLayout;
    public final ImageView logoImage;
    public final FrameLayout rootLayout;
    public final ProgressBar tfProgress;
    public final TextView tfTitle;
    public final TextView messageText;
    public final TextInputEditText inputFour;
    public final TextInputEditText inputFive;
    // The presenter's names for the error text, the progress bar and the two password layouts.
    public final TextView hintText;
    public final ProgressBar progressBar;
    public final TextInputLayout layoutOne;
    public final TextInputLayout layoutTwo;
    /**
     * Not set by the constructor, so it stays null until a `setViewModel` implementation or a
     * caller assigns it.
     */
    public LoginPresenter viewModel;

    public FormBinding(
            Object containingComponent,
            View root,
            Button primaryButton,
            Button secondaryButton,
            TextInputEditText inputCompany,
            TextInputEditText inputFirstName,
            TextInputEditText inputLastName,
            TextInputEditText inputPassword,
            TextInputEditText inputPassword2,
            ImageButton iconButton,
            TextInputLayout trySerialInputLayout,
            TextInputLayout tryVersionInputLayout,
            ImageView logoImage,
            FrameLayout rootLayout,
            ProgressBar tfProgress,
            TextView tfTitle,
            TextView messageText
    ) {
        // The last argument is the local field count for `ViewDataBinding`. Zero matches
        // `onFieldChange`, which always returns false.
        super(containingComponent, root, 0);
        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputCompany = inputCompany;
        this.inputFirstName = inputFirstName;
        this.inputLastName = inputLastName;
        this.inputPassword = inputPassword;
        this.inputPassword2 = inputPassword2;
        this.iconButton = iconButton;
        this.trySerialInputLayout = trySerialInputLayout;
        this.tryVersionInputLayout = tryVersionInputLayout;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.tfProgress = tfProgress;
        this.tfTitle = tfTitle;
        this.messageText = messageText;
        // The presenter reads the fourth and fifth text fields under these names.
        this.inputFour = inputPassword;
        this.inputFive = inputPassword2;
        // These names refer to the same objects as `tfTitle` and `tfProgress`, so a change made
        // through either name shows on the same view.
        this.hintText = tfTitle;
        this.progressBar = tfProgress;
        // These refer to the same layouts as `trySerialInputLayout` and `tryVersionInputLayout`,
        // not to separate ones.
        this.layoutOne = trySerialInputLayout;
        this.layoutTwo = tryVersionInputLayout;
    }

    /**
     * The only way offered here to attach a `LoginPresenter`.
     */
    public abstract void setViewModel(LoginPresenter viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returning false tells data binding that no variable id is used. A value passed to the
     * generic setter is ignored, so the presenter must be set with `setViewModel`.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
