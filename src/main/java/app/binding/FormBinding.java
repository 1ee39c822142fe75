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

/**
 * Data binding base for a form layout. The view fields are fixed at construction, while viewModel
 * can change afterwards.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final Button actionButton;
    public final Button cancelButton;
    public final TextInputEditText inputSource;
    public final TextInputEditText inputEdit;
    public final TextInputEditText inputTarget;
    public final TextInputEditText tryDeviceId;
    public final TextInputEditText trySerial;
    public final ImageButton trySerialClearButton;
    public final TextInputLayout trySerialInputLayout;
    public final TextInputLayout tryVersionInputLayout;
    public final ImageView tfImg;
    public final FrameLayout tfLayout;
    public final ProgressBar tfProgress;
    public final TextView tfTitle;
    public final TextView tfTop;
    /**
     * This is the only mutable field. The constructor leaves it null, so it stays null until a
     * model is assigned.
     */
    public LoginPresenter viewModel;

    public FormBinding(
            Object containingComponent,
            View root,
            Button actionButton,
            Button cancelButton,
            TextInputEditText inputSource,
            TextInputEditText inputEdit,
            TextInputEditText inputTarget,
            TextInputEditText tryDeviceId,
            TextInputEditText trySerial,
            ImageButton trySerialClearButton,
            TextInputLayout trySerialInputLayout,
            TextInputLayout tryVersionInputLayout,
            ImageView tfImg,
            FrameLayout tfLayout,
            ProgressBar tfProgress,
            TextView tfTitle,
            TextView tfTop
    ) {
        // Hands the root and component to ViewDataBinding. The views below are only stored here,
        // never looked up.
        super(containingComponent, root, 0);
        setRootTag(root);
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.inputSource = inputSource;
        this.inputEdit = inputEdit;
        this.inputTarget = inputTarget;
        this.tryDeviceId = tryDeviceId;
        this.trySerial = trySerial;
        this.trySerialClearButton = trySerialClearButton;
        this.trySerialInputLayout = trySerialInputLayout;
        this.tryVersionInputLayout = tryVersionInputLayout;
        this.tfImg = tfImg;
        this.tfLayout = tfLayout;
        this.tfProgress = tfProgress;
        this.tfTitle = tfTitle;
        this.tfTop = tfTop;
    }

    /**
     * Subclasses decide how the model is stored and whether bound views refresh when it changes.
     */
    public abstract void setViewModel(LoginPresenter viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
