/*
 * Builds a bottom-sheet dialog for picking a Wi-Fi security mode and entering a password. The
 * constructor runs four steps in order: inflate the layout and look up its views, build the
 * password field in code, attach listeners, then check the radio that matches the starting
 * security type. The radios, layouts and icons are kept in public fields so that listener objects
 * given this dialog can reach them. selectedSecurityType holds the current choice and starts as
 * the type passed in. updateChangeButton lets other code enable or disable the change button.
 */
package app.ssid;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.R;

import app.dashboard.ClickActionDispatcher;
import app.dashboard.ClickDispatcher;
import app.dashboard.DispatchingClickListener;

public final class SecurityDialog {
    /**
     * The security type the dialog opened with. selectedSecurityType is the field that can change.
     */
    public final String securityType;
    /**
     * Never null, because a null argument is stored as an empty string.
     */
    public final String password;
    /**
     * Controls whether the three 6G views in the layout are shown.
     */
    public final boolean show6gOptions;
    public final BottomSheetDialog dialog;
    public final SecurityDialogCallback callback;

    public TextView changeButton;
    public LinearLayout radioGroup;
    public RadioButton openRadio, oweRadio, wpa2Radio, wpa3Radio, mixedRadio, wpa2EnterpriseRadio, wpa3EnterpriseRadio;
    public ConstraintLayout mixedLayout;
    /**
     * passwordContainer holds the labelled password block built in initPasswordFieldDynamic, not
     * the inner row that holds the field and the eye icon.
     */
    public LinearLayout wpa3Layout, open6gLayout, openRegularLayout, wpa2RegularLayout, wpa2_6gLayout, passwordContainer;
    public ImageView wpa3Icon, mixedIcon, visibilityToggle, wpa2Icon;
    public EditText passwordField;
    /**
     * The seven radio fields above, in declaration order, so code can walk all of them.
     */
    public RadioButton[] allRadios;
    public String selectedSecurityType;

    public interface SecurityDialogCallback {
    }

    public SecurityDialog(SecuritySettingsActivity context, String securityType, String password, boolean show6gOptions, SecurityDialogCallback callback) {
        this.securityType = securityType;
        this.selectedSecurityType = securityType;
        this.password = (password != null) ? password : "";
        this.callback = callback;
        this.show6gOptions = show6gOptions;

        // The dialog is created first because every init step reads views or its context from it.
        dialog = new BottomSheetDialog(context, R.style.BottomSheetRoundDialog);
        initViews(context);
        initPasswordFieldDynamic(context);
        // Listeners are attached before the starting radio is checked, so the setChecked calls in
        // setupRadioSelection reach the radio listener for the open, OWE, WPA2, WPA3 and mixed
        // radios. The two enterprise radios get no listener here.
        initListeners(context);
        setupRadioSelection(securityType);
    }

    private void initViews(SecuritySettingsActivity context) {
        // Every findViewById below depends on this layout. A view the layout lacks comes back
        // null, and only the cancel button is checked for that.
        dialog.setContentView(R.layout.dialog_security);

        TextView cancelButton = dialog.findViewById(R.id.tv_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new PopupClickListener(this, 0));
        }

        changeButton = dialog.findViewById(R.id.tv_change);
        radioGroup = dialog.findViewById(R.id.ll_radio);
        openRadio = dialog.findViewById(R.id.rb_open);
        openRegularLayout = dialog.findViewById(R.id.ll_open_radio_regular);
        open6gLayout = dialog.findViewById(R.id.ll_open_radio_6g);
        oweRadio = dialog.findViewById(R.id.rb_owe);
        wpa2Radio = dialog.findViewById(R.id.rb_wpa2);
        wpa2RegularLayout = dialog.findViewById(R.id.ll_wpa2_radio_regular);
        wpa2_6gLayout = dialog.findViewById(R.id.ll_wpa2_radio_6g);
        wpa3Radio = dialog.findViewById(R.id.rb_wpa3);
        wpa3Layout = dialog.findViewById(R.id.ll_wpa3_radio);
        mixedRadio = dialog.findViewById(R.id.rb_mixed);
        mixedLayout = dialog.findViewById(R.id.cl_mixed_radio);
        wpa2EnterpriseRadio = dialog.findViewById(R.id.rb_wpa2_enterprise);
        wpa3EnterpriseRadio = dialog.findViewById(R.id.rb_wpa3_enterprise);
        allRadios = new RadioButton[]{openRadio, oweRadio, wpa2Radio, wpa3Radio, mixedRadio, wpa2EnterpriseRadio, wpa3EnterpriseRadio};
        wpa2Icon = dialog.findViewById(R.id.iv_wpa2);
        wpa3Icon = dialog.findViewById(R.id.iv_wpa3);
        mixedIcon = dialog.findViewById(R.id.iv_mixed);

        // With 6G options off, these three views are set to GONE, so they also take no space in
        // the layout.
        int visibility = show6gOptions ? View.VISIBLE : View.GONE;
        dialog.findViewById(R.id.tv_wpa3_personal_6g).setVisibility(visibility);
        dialog.findViewById(R.id.mixed_radio_6).setVisibility(visibility);
        dialog.findViewById(R.id.tv_wpa3_psk_mixed_6g).setVisibility(visibility);

        int enterpriseColor = androidx.core.content.ContextCompat.getColor(dialog.getContext(), R.color.textColor_security_enterprise);
        // The enabled and disabled states share one colour, so the enterprise radios keep the same
        // button tint when they are disabled.
        ColorStateList enterpriseTint = new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}},
                new int[]{enterpriseColor, enterpriseColor});
        wpa2EnterpriseRadio.setButtonTintList(enterpriseTint);
        // invalidate asks for a redraw so the new tint is shown.
        wpa2EnterpriseRadio.invalidate();
        wpa3EnterpriseRadio.setButtonTintList(enterpriseTint);
        wpa3EnterpriseRadio.invalidate();
    }

    private void initPasswordFieldDynamic(SecuritySettingsActivity context) {
        // Every view built here uses the dialog's context.
        Context dialogContext = dialog.getContext();

        LinearLayout passwordContainer = new LinearLayout(dialogContext);
        passwordContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // 14 dp of padding on the left and right, converted to pixels with dpToPx.
        passwordContainer.setPadding((int) dpToPx(14, dialogContext), 0, (int) dpToPx(14, dialogContext), 0);
        passwordContainer.setGravity(Gravity.CENTER);
        passwordContainer.setBackground(androidx.core.content.ContextCompat.getDrawable(dialogContext, R.drawable.border_edit_text));
        passwordContainer.setOrientation(LinearLayout.HORIZONTAL);

        passwordField = new EditText(dialogContext);
        // A width of zero with weight 1 makes the field take all of the row's width that the
        // fixed-size icon leaves.
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        editParams.weight = 1;
        passwordField.setLayoutParams(editParams);
        // The container draws the border, so the field's own background is removed.
        passwordField.setBackground(null);
        passwordField.setHint(dialogContext.getString(R.string.SSIDPasswordRule));
        passwordField.setTextSize(16);
        // The password input type and the PasswordTransformationMethod start the text masked; the
        // toggle below swaps the transformation.
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        passwordField.setTextColor(androidx.core.content.ContextCompat.getColor(dialogContext, R.color.textColorPrimary));
        // The text is filled in before the watcher is added, so loading the existing password does
        // not trigger the watcher.
        passwordField.setText(password);
        passwordField.addTextChangedListener(new DirtyTextWatcher(this));
        // Turns off long-press on the field, which EditText otherwise uses to start text
        // selection.
        passwordField.setLongClickable(false);

        visibilityToggle = new ImageView(dialogContext);
        // A 28 dp square, for example 84 px at 480 dpi.
        int iconSize = (int) dpToPx(28, dialogContext);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        int iconPadding = (int) dpToPx(4, dialogContext);
        visibilityToggle.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        visibilityToggle.setLayoutParams(iconParams);
        visibilityToggle.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(dialogContext, R.drawable.ic_visible));
        // Starts as false to match the masked text set above.
        visibilityToggle.setTag(false);
        // the tag holds whether the password is currently shown
        visibilityToggle.setOnClickListener(v -> {
            // The tag is read before it is flipped. When it is true (text shown), masking is put
            // back; otherwise HideReturnsTransformationMethod shows the plain text.
            passwordField.setTransformationMethod((boolean) visibilityToggle.getTag()
                    ? new PasswordTransformationMethod()
                    : HideReturnsTransformationMethod.getInstance());
            // Places the cursor after the last character so typing carries on at the end after the
            // switch.
            passwordField.setSelection(passwordField.getText().length());
            visibilityToggle.setTag(!(boolean) visibilityToggle.getTag());

            // ic_invisible is shown while the text is revealed, and ic_visible while it is masked.
            if ((boolean) visibilityToggle.getTag()) {
                visibilityToggle.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(dialogContext, R.drawable.ic_invisible));
            } else {
                visibilityToggle.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(dialogContext, R.drawable.ic_visible));
            }
        });

        passwordContainer.addView(passwordField);
        passwordContainer.addView(visibilityToggle);

        LinearLayout textAreaContainer = new LinearLayout(dialogContext);
        LinearLayout.LayoutParams contParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 32 dp on the left, 12 dp on top, none on the right and 16 dp at the bottom.
        contParams.setMargins((int) dpToPx(32, dialogContext), (int) dpToPx(12, dialogContext),
                0, (int) dpToPx(16, dialogContext));
        textAreaContainer.setLayoutParams(contParams);
        textAreaContainer.setOrientation(LinearLayout.VERTICAL);

        TextView label = new TextView(dialogContext);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, 0, 0, (int) dpToPx(4, dialogContext));
        label.setLayoutParams(labelParams);
        label.setText(dialogContext.getString(R.string.Password));
        label.setTextSize(15);
        label.setTextColor(androidx.core.content.ContextCompat.getColor(dialogContext, R.color.textColorSecondary));

        textAreaContainer.addView(label);
        textAreaContainer.addView(passwordContainer);

        // The outer block with the label is stored, so whatever places it in the dialog gets the
        // label and the field together.
        this.passwordContainer = textAreaContainer;
    }

    /**
     * Scales dp by densityDpi / 160. At 480 dpi the factor is 3, so 14 dp becomes 42 px. The
     * result is a float, and the callers here cast it to int, which drops any fraction.
     */
    public static float dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return density * dp;
    }

    private void initListeners(SecuritySettingsActivity context) {
        changeButton.setOnClickListener(new ClickDispatcher(9, this));
        // One listener instance is shared by the five radios below.
        CompoundButton.OnCheckedChangeListener radioListener = new CompoundButtonListener(8, this);
        openRadio.setOnCheckedChangeListener(radioListener);
        oweRadio.setOnCheckedChangeListener(radioListener);
        wpa2Radio.setOnCheckedChangeListener(radioListener);
        wpa3Radio.setOnCheckedChangeListener(radioListener);
        mixedRadio.setOnCheckedChangeListener(radioListener);

        wpa2Icon.setOnClickListener(new DispatchingClickListener(5, this));
        wpa3Icon.setOnClickListener(new ClickActionDispatcher(10, this));
        mixedIcon.setOnClickListener(new PopupClickListener(this, 1));
    }

    /**
     * Any type not listed leaves every radio unchecked, and a null type throws at the switch.
     */
    private void setupRadioSelection(String securityType) {
        switch (securityType) {
            case "OWE":
                oweRadio.setChecked(true);
                break;
            case "Open":
                openRadio.setChecked(true);
                break;
            case "WPA2 Enterprise":
                wpa2EnterpriseRadio.setChecked(true);
                break;
            case "WPA3 Enterprise":
                wpa3EnterpriseRadio.setChecked(true);
                break;
            case "WPA3-PSK(SAE) - WPA3 only":
                wpa3Radio.setChecked(true);
                break;
            case "WPA3/WPA2-PSK mixed":
                mixedRadio.setChecked(true);
                break;
            case "WPA2-PSK":
                wpa2Radio.setChecked(true);
                break;
        }

        // OWE ends up selected as Open
        if (securityType.equals("OWE")) {
            // Overrides the starting value of selectedSecurityType from the constructor;
            // securityType itself still reads "OWE".
            selectedSecurityType = "Open";
            openRadio.setChecked(true);
        }
    }

    /**
     * Uses the same enable-and-colour rule that PasswordInputWatcher applies to its own dialog's
     * button.
     */
    public final void updateChangeButton(boolean isEnable) {
        changeButton.setEnabled(isEnable);
        if (isEnable) {
            changeButton.setTextColor(androidx.core.content.ContextCompat.getColor(dialog.getContext(), R.color.textColorAction));
        } else {
            changeButton.setTextColor(androidx.core.content.ContextCompat.getColor(dialog.getContext(), R.color.textColorAction_disable));
        }
    }
}
