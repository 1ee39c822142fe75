/*
 * Connects the login screen's views to a LoginViewModel. Editing the username or password field
 * writes the text into the model's LiveData, and the model's LiveData values are written back into
 * those fields. Each listener is a ClickHandler or TextChangedHandler built with a small source
 * number, and onClick or onTextChanged switches on that number to choose which login event to post
 * or which field to update. Changes are kept as bits in dirtyFlags: setViewModel, invalidateAll
 * and onFieldChange set bits and request a rebind, and executeBindings later consumes them all in
 * one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.ui.adapter.LoginViewModel;

import callback.ClickHandler;
import callback.TextChangedHandler;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorsara.telrotra.R;

import my.util.EzmUtils;

public final class LoginBinding2 extends LoginBinding implements ClickHandler.ClickCallback, TextChangedHandler.TextChangedCallback {

    /**
     * Maps layout resource IDs to slots in the array that mapBindings fills, so the constructor
     * can reach those views at indexes 12 to 30.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Each handler field is created in the private constructor with the source number that onClick
     * or onTextChanged matches, and the field's own number has no link to that source number; for
     * example mCallback21 carries 5 and is the sign-in button's listener.
     */
    public final ClickHandler mCallback21;
    public final ClickHandler mCallback19;
    public final ClickHandler mCallback22;
    public final ClickHandler mCallback26;
    public final TextChangedHandler mCallback20;
    public final ClickHandler mCallback18;
    public final ClickHandler mCallback23;
    public final TextChangedHandler mCallback16;
    public final ClickHandler mCallback25;
    public final ClickHandler mCallback27;
    public final ClickHandler mCallback24;
    // bit 0: view model changed, bit 1: full rebind, bits 2 and 3: username and password changed
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.main_layout, 12);
        VIEW_IDS.put(R.id.imageView_title, 13);
        VIEW_IDS.put(R.id.iv_title, 14);
        VIEW_IDS.put(R.id.layout_all, 15);
        VIEW_IDS.put(R.id.layout_info, 16);
        VIEW_IDS.put(R.id.layout_corner, 17);
        VIEW_IDS.put(R.id.input_layout_email, 18);
        VIEW_IDS.put(R.id.input_layout_password, 19);
        VIEW_IDS.put(R.id.textview_error_message, 20);
        VIEW_IDS.put(R.id.pb_logining, 21);
        VIEW_IDS.put(R.id.layout_buttons, 22);
        VIEW_IDS.put(R.id.layout_3rd_party, 23);
        VIEW_IDS.put(R.id.tv_or, 24);
        VIEW_IDS.put(R.id.tv_server, 25);
        VIEW_IDS.put(R.id.init_layout, 26);
        VIEW_IDS.put(R.id.gl_top2, 27);
        VIEW_IDS.put(R.id.iv_welcome_logo_animation, 28);
        VIEW_IDS.put(R.id.iv_welcome_animation, 29);
        VIEW_IDS.put(R.id.tv_welcome_animation, 30);
    }

    public LoginBinding2(DataBindingComponent component, View view) {
        // 32 is the slot count: VIEW_IDS reaches 30 and the submit label is tagged binding_31. It must grow if
        // a view with a higher index is added to the table.
        this(component, view, mapBindings(component, view, 32, null, VIEW_IDS));
    }

    /**
     * The bindings array holds one view per slot, and slots not listed in VIEW_IDS, such as 31,
     * are found through the layout's binding tags; each cast must match the view type at that
     * slot, or construction fails with ClassCastException.
     */
    private LoginBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
                , (Button) bindings[5]
                , (Button) bindings[7]
                , (RelativeLayout) bindings[8]
                , (Button) bindings[4]
                , (RelativeLayout) bindings[9]
                , (Button) bindings[6]
                , (CheckBox) bindings[3]
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[2]
                , (ConstraintLayout) bindings[26]
                , (TextInputLayout) bindings[19]
                , (RelativeLayout) bindings[15]
                , (FrameLayout) bindings[0]
                , (RelativeLayout) bindings[12]
                , (ProgressBar) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (ImageView) bindings[28]
                , (TextView) bindings[31]);
        androidx.constraintlayout.widget.Guideline gl_top2 = (Guideline) bindings[27];
        android.widget.ImageView imageView_title = (ImageView) bindings[13];
        android.widget.ImageView iv_title = (ImageView) bindings[14];
        com.google.android.material.textfield.TextInputLayout input_layout_email = (TextInputLayout) bindings[18];
        android.widget.ImageView iv_welcome_animation = (ImageView) bindings[29];
        android.widget.ImageView iv_welcome_logo_animation = (ImageView) bindings[28];
        android.widget.LinearLayout layout_3rd_party = (LinearLayout) bindings[23];
        android.widget.LinearLayout layout_buttons = (LinearLayout) bindings[22];
        android.widget.LinearLayout layout_corner = (LinearLayout) bindings[17];
        android.widget.LinearLayout layout_info = (LinearLayout) bindings[16];
        android.widget.TextView tv_or = (TextView) bindings[24];
        android.widget.TextView tv_server = (TextView) bindings[25];
        android.widget.TextView tv_welcome_animation = (TextView) bindings[30];
        // After mapBindings has used the tags left on the bound views, clearing them frees
        // View.getTag for other code.
        this.signinButton.setTag(null);
        this.registerButton.setTag(null);
        this.socialLayout1.setTag(null);
        this.socialButton1.setTag(null);
        this.socialLayout2.setTag(null);
        this.socialButton2.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mainLayout.setTag(null);
        this.messageText.setTag(null);
        this.linkText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // binding later.
        view.setTag(R.id.dataBinding, this);
        // Source numbers: 1 username text, 2 password text, 3 remember box, 4 socialButton1, 5
        // sign-in, 6 socialButton2, 7 register, 8 socialLayout1, 9 socialLayout2, 10 linkText, 11
        // messageText; executeBindings attaches the handlers to these views.
        this.mCallback21 = new ClickHandler(this, 5);
        this.mCallback19 = new ClickHandler(this, 3);
        this.mCallback20 = new TextChangedHandler(this, 1);
        this.mCallback26 = new ClickHandler(this, 11);
        this.mCallback24 = new ClickHandler(this, 9);
        this.mCallback22 = new ClickHandler(this, 7);
        this.mCallback27 = new ClickHandler(this, 6);
        this.mCallback25 = new ClickHandler(this, 4);
        this.mCallback16 = new TextChangedHandler(this, 2);
        this.mCallback18 = new ClickHandler(this, 10);
        this.mCallback23 = new ClickHandler(this, 8);
        // Sets bit 1, so the first executeBindings attaches every listener and fills both input
        // fields.
        invalidateAll();
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence text) {
        // sourceId 1 is the username field and 2 the password field; any other number is ignored.
        switch(sourceId) {
            case 1:
                LoginViewModel viewModel = this.viewModel;
                boolean usernameHasModel = (viewModel != null ? 1 : 0) != 0;
                if (usernameHasModel) {
                    // Writing only when the text differs keeps the field and the LiveData from
                    // updating each other in a loop: after the user types "ab", username becomes
                    // "ab", and the rebind that follows finds the same value on both sides.
                    boolean usernameChanged = !text.toString().equals(viewModel.username.getValue());
                    if (usernameChanged) {
                        viewModel.username.setValue(text.toString());
                        // A non-empty current message is cleared as soon as the user edits the
                        // field, while a null or empty message is left alone.
                        String message = viewModel.currentMessage().message;
                        boolean hasMessage = message != null && !message.isEmpty();
                        if (hasMessage) {
                            viewModel.clearError();
                        }
                    }
                }
                break;
            case 2:
                LoginViewModel viewModel0 = this.viewModel;
                boolean passwordHasModel = (viewModel0 != null ? 1 : 0) != 0;
                if (passwordHasModel) {
                    boolean passwordChanged = !text.toString().equals(viewModel0.password.getValue());
                    if (passwordChanged) {
                        // Same rule as the username branch, applied to the password LiveData.
                        viewModel0.password.setValue(text.toString());
                        String message0 = viewModel0.currentMessage().message;
                        boolean hasMessage = message0 != null && !message0.isEmpty();
                        if (hasMessage) {
                            viewModel0.clearError();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case posts a LoginEvent with a fixed code: 5 posts 0, 7 posts 6, 8 posts 2, 4 posts
        // 7, 9 posts 3, 6 posts 5, 10 posts 4 and 11 posts 9; every case does nothing while no
        // view model is set.
        switch(sourceId) {
            case 3:
                LoginViewModel viewModel0 = this.viewModel;
                boolean vmbooleandSW = (viewModel0 == null ? 0 : 1) != 0;
                if (vmbooleandSW) {
                    boolean vmInitialized;
                    // A null initialized value is replaced with true before it is read, so the
                    // unboxing on the next line does not meet null.
                    if (viewModel0.initialized.getValue() == null) {
                        vmInitialized = true;
                        viewModel0.initialized.setValue(vmInitialized);
                    }
                    vmInitialized = viewModel0.initialized.getValue();
                    boolean vmBooleanInitialized = !this.rememberCheckBox.isChecked();
                    // Stored account info is cleared only when the remember box reads unchecked
                    // after the click.
                    if (vmBooleanInitialized) {
                        EzmUtils.clearAccountInfo(viewModel0.getApplication());
                    }
                }
                break;
            case 7:
                LoginViewModel vm = this.viewModel;
                boolean vmBooleansg = (vm != null ? 1 : 0) != 0;
                if (vmBooleansg) {
                    vm.loginEvent.setValue(new LoginViewModel.LoginEvent(6));
                }
                break;
            case 4:
                LoginViewModel viewModel3 = this.viewModel;
                boolean vmBooleanUse = (viewModel3 == null ? 0 : 1) != 0;
                if (vmBooleanUse) {
                    viewModel3.loginEvent.setValue(new LoginViewModel.LoginEvent(7));
                }
                break;
            case 5:
                LoginViewModel viewModel2 = this.viewModel;
                boolean vmBooleanSI = (viewModel2 == null ? 0 : 1) != 0;
                if (vmBooleanSI) {
                    viewModel2.loginEvent.setValue(new LoginViewModel.LoginEvent(0));
                }
                break;
            case 9:
                LoginViewModel viewModel5 = this.viewModel;
                boolean vmBooleania = (viewModel5 != null ? 1 : 0) != 0;
                if (vmBooleania) {
                    // Loading is switched on before the event is posted, so whatever reacts to
                    // event code 3 already sees the loading state.
                    viewModel5.setLoading(true);
                    viewModel5.loginEvent.setValue(new LoginViewModel.LoginEvent(3));
                }
                break;
            case 6:
                LoginViewModel viewModel1 = this.viewModel;
                boolean vmBooleanPtc = (viewModel1 == null ? 0 : 1) != 0;
                if (vmBooleanPtc) {
                    viewModel1.loginEvent.setValue(new LoginViewModel.LoginEvent(5));
                }
                break;
            case 8:
                LoginViewModel viewModel4 = this.viewModel;
                boolean vmBooleanEvent = (viewModel4 == null ? 0 : 1) != 0;
                if (vmBooleanEvent) {
                    viewModel4.loginEvent.setValue(new LoginViewModel.LoginEvent(2));
                }
                break;
            case 10:
                LoginViewModel viewModel7 = this.viewModel;
                boolean vmBooleanEvent1 = (viewModel7 == null ? 0 : 1) != 0;
                if (vmBooleanEvent1) {
                    viewModel7.loginEvent.setValue(new LoginViewModel.LoginEvent(4));
                }
                break;
            case 11:
                LoginViewModel viewModel8 = this.viewModel;
                boolean vmBooleanEvent2 = (viewModel8 != null ? 1 : 0) != 0;
                if (vmBooleanEvent2) {
                    viewModel8.loginEvent.setValue(new LoginViewModel.LoginEvent(9));
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        java.lang.String vmSigninSecret;
        java.lang.String vmSigninId;
        synchronized (this) {
            // Flags are copied and zeroed under the same lock every writer takes, so a bit set
            // while this pass runs is kept for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoginViewModel viewModel = this.viewModel;
        // Mask 15 covers bits 0 to 3, so any change re-reads both values; with no view model both
        // values stay null and the fields are cleared. Example: setViewModel(null) leaves flags at
        // 1, the mask matches, and both inputs are set to null.
        if (((flags & 15) != 0) && viewModel != null) {
            // Registering slot 0 to username and slot 1 to password makes a later LiveData change
            // reach onFieldChange with that localFieldId.
            updateLiveDataRegistration(0, viewModel.username);
            updateLiveDataRegistration(1, viewModel.password);
            vmSigninSecret = viewModel.password.getValue();
            vmSigninId = viewModel.username.getValue();
        } else {
            vmSigninId = null;
            vmSigninSecret = null;
        }
        // Listeners are attached only when bit 1 (full rebind) is set, which is true on the first
        // pass after construction.
        if ((flags & 2) != 0) {
            this.signinButton.setOnClickListener(this.mCallback21);
            this.registerButton.setOnClickListener(this.mCallback22);
            this.socialLayout1.setOnClickListener(this.mCallback23);
            this.socialButton1.setOnClickListener(this.mCallback25);
            this.socialLayout2.setOnClickListener(this.mCallback24);
            this.socialButton2.setOnClickListener(this.mCallback27);
            this.rememberCheckBox.setOnClickListener(this.mCallback19);
            this.usernameInput.addTextChangedListener(this.mCallback20);
            this.passwordInput.addTextChangedListener(this.mCallback16);
            this.messageText.setOnClickListener(this.mCallback26);
            this.linkText.setOnClickListener(this.mCallback18);
        }
        if ((flags & 15) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so unchanged values leave the field untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, vmSigninId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, vmSigninSecret);
        }
    }

    // A new value of the view model's username (field 0) or password (field 1) sets bit 2 or 3 and rebinds its field.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any localFieldId other than 0 is treated as the password. Returning true makes the
            // base class schedule a rebind; for example, a new username value arrives with
            // localFieldId 0, flags gain 4, and the next pass re-reads both values.
            this.dirtyFlags |= localFieldId == 0 ? 4L : 8L;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting value of -1.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits already pending are replaced by bit 1; bit 1 alone
            // still passes mask 15 in executeBindings, so both fields are re-read anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(LoginViewModel viewModel) {
        // The field is written before bit 0 is set, so the pass that requestRebind triggers reads
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // notifyChange tells observers of this binding that it changed, and requestRebind
        // schedules executeBindings rather than running it at once.
        notifyChange();
        requestRebind();
    }
}
