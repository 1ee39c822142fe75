/*
 * Drives a profile and settings screen through a view binding. The constructor attaches listeners
 * to two switches and three text fields, fills in the language and dark-mode state, and starts in
 * view mode. setEditMode switches between viewing and editing: it enables the three name and
 * company fields and disables, dims and recolours the other settings. Text watchers keep
 * givenName, familyName and company matched to the fields, and bindProfile fills both from a
 * UserProfile. setLoading, setBiometricEnabled and setDarkModeState update the screen as outcomes
 * arrive. Both the context and the host must be UserProfileActivity instances, because the code
 * casts them.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.biometric.BiometricManager;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.UserProfile;

import my.data.Language;
import my.util.EzmUtils;

import app.binding.WanSettingsBinding;
import app.client.SettingToggleListener;
import app.signup.ActionClickListener;
import app.base.BasePresenter;
import app.widget.ImageViewTint;

public final class UserProfileEditor extends BasePresenter {
    public final WanSettingsBinding binding;
    public final Context context;
    public final ProfileHost host;
    /**
     * True while the name and company fields are open for editing; only setEditMode writes it.
     */
    public boolean editing;
    /**
     * The profile most recently passed to bindProfile; null until then.
     */
    public UserProfile profile;
    /**
     * These three strings hold whatever is in the fields as the user types. bindProfile also sets
     * them, and its setText calls then fire the watchers again with the same values.
     */
    public String company;
    public String givenName;
    public String familyName;

    public interface ProfileHost {
    }

    public UserProfileEditor(Context context, WanSettingsBinding binding, ProfileHost host) {
        super();
        editing = false;
        this.context = context;
        this.host = host;
        this.binding = binding;

        WanSettingsBinding b = this.binding;
        // vlanSwitch reports to the host through SettingToggleListener with code 10.
        b.vlanSwitch.setOnCheckedChangeListener(new SettingToggleListener(10, host));
        b.secondEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                UserProfileEditor.this.givenName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        b.thirdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                UserProfileEditor.this.familyName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        b.firstEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                UserProfileEditor.this.company = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This listener is attached before setChecked below. That call reaches it whenever the
        // stored dark-mode value differs from the switch's current state.
        b.vpnSwitch.setOnCheckedChangeListener(new DarkModeSwitchListener(context, host));

        String languageDisplay = EzmUtils.getLanguage(context).getDisplay();
        // A stored Auto language is shown with the localised Auto string instead of its own
        // display text.
        if (languageDisplay.equals(Language.Auto.INSTANCE.getDisplay())) {
            languageDisplay = context.getString(R.string.Auto);
        }
        b.label10.setText(languageDisplay);
        b.vpnSwitch.setChecked(EzmUtils.getDarkMode(context));

        // The host is cast to UserProfileActivity to set up the toolbar, so any other ProfileHost
        // fails here.
        View headerView = b.separatorView;
        ((UserProfileActivity) host).setupToolbar(headerView, false);
        // This runs before the biometric check below. setEditMode(false) enables enableSwitch
        // only on devices that can authenticate.
        this.setEditMode(false);
        b.primaryLayout.setVisibility(View.VISIBLE);

        // Biometric login can only be switched on when the device supports it
        BiometricManager biometricManager = BiometricManager.from(context);
        b.enableSwitch.setEnabled(biometricManager.canAuthenticate() == 0);
        // The checked state comes from the stored preference, even when the switch has been
        // disabled above.
        b.enableSwitch.setChecked(EzmUtils.getBiometricEnable(context));
        // This is the app.signup ActionClickListener imported above, not the class of the same
        // name in this package. Its arguments are mode 3 first, then the binding, host and
        // context.
        b.enableSwitch.setOnClickListener(new ActionClickListener(3, binding, host, context));
    }

    /**
     * The given-name, family-name and company fields follow edit, and nearly every other setting
     * control follows its inverse, so editing and the other settings exclude each other.
     */
    public final void setEditMode(boolean edit) {
        this.editing = edit;
        this.binding.firstIcon.setVisibility(edit ? View.GONE : View.VISIBLE);
        this.binding.label6.setVisibility(edit ? View.GONE : View.VISIBLE);
        this.binding.label15.setVisibility(!edit ? View.GONE : View.VISIBLE);
        this.binding.label2.setVisibility(!edit ? View.GONE : View.VISIBLE);

        this.binding.secondEdit.setEnabled(edit);
        this.binding.thirdEdit.setEnabled(edit);
        this.binding.firstEdit.setEnabled(edit);
        this.binding.thirdDetailLayout.setEnabled(!edit);
        this.binding.vpnSwitch.setEnabled(!edit);
        this.binding.firstDetailLayout.setEnabled(!edit);
        this.binding.fifthDetailLayout.setEnabled(!edit);
        this.binding.fourthDetailLayout.setEnabled(!edit);
        this.binding.submitButton.setEnabled(!edit);
        this.binding.secondDetailLayout.setEnabled(!edit);
        this.binding.quaternaryLayout.setEnabled(!edit);
        this.binding.secondDetailLayout.setEnabled(!edit);
        this.binding.quinaryLayout.setEnabled(!edit);
        this.binding.primaryLayout.setEnabled(!edit);
        this.binding.vlanSwitch.setEnabled(!edit);
        // This must be both out of edit mode and on a device that can authenticate (0 is
        // BIOMETRIC_SUCCESS). Leaving edit mode therefore never enables the switch on devices
        // without biometrics.
        this.binding.enableSwitch.setEnabled(!edit && BiometricManager.from(this.context).canAuthenticate() == 0);

        // In edit mode the name fields use colorPrimary and most labels and icons use textEdit. In
        // view mode they return to the primary, secondary and accent text colours.
        int nameColor = this.context.getColor(edit ? R.color.colorPrimary : R.color.textColorPrimary);
        int textColor = this.context.getColor(edit ? R.color.textEdit : R.color.textColorPrimary);
        int secondaryTextColor = this.context.getColor(edit ? R.color.textEdit : R.color.textColorSecondary);
        int accentColor = this.context.getColor(edit ? R.color.textEdit : R.color.colorPrimary);

        this.binding.secondEdit.setTextColor(nameColor);
        this.binding.thirdEdit.setTextColor(nameColor);
        this.binding.firstEdit.setTextColor(nameColor);
        this.binding.label8.setTextColor(secondaryTextColor);
        this.binding.label14.setTextColor(secondaryTextColor);
        this.binding.label7.setTextColor(textColor);
        this.binding.label13.setTextColor(textColor);
        this.binding.label12.setTextColor(textColor);
        this.binding.label9.setTextColor(textColor);
        this.binding.label4.setTextColor(textColor);
        this.binding.label16.setTextColor(textColor);
        this.binding.label3.setTextColor(accentColor);
        this.binding.label17.setTextColor(accentColor);
        this.binding.label5.setTextColor(accentColor);
        this.binding.label10.setTextColor(textColor);

        ImageViewTint.setTintList(this.binding.ninthIcon, ColorStateList.valueOf(textColor));
        ImageViewTint.setTintList(this.binding.seventhIcon, ColorStateList.valueOf(textColor));
        ImageViewTint.setTintList(this.binding.fifthIcon, ColorStateList.valueOf(textColor));
        ImageViewTint.setTintList(this.binding.thirdIcon, ColorStateList.valueOf(textColor));
        ImageViewTint.setTintList(this.binding.secondIcon, ColorStateList.valueOf(accentColor));
        ImageViewTint.setTintList(this.binding.tenthIcon, ColorStateList.valueOf(accentColor));
        ImageViewTint.setTintList(this.binding.fourthIcon, ColorStateList.valueOf(accentColor));

        // Settings that cannot be changed while editing are dimmed
        float alpha;
        if (edit) {
            alpha = 0.5F;
        } else {
            alpha = 1.0F;
        }
        this.binding.vpnSwitch.setAlpha(alpha);
        this.binding.eighthIcon.setAlpha(alpha);
        this.binding.sixthIcon.setAlpha(alpha);
        this.binding.fourthDetailLayout.setAlpha(alpha);
        this.binding.submitButton.setAlpha(alpha);
        // These two layouts are hidden in both modes.
        this.binding.secondaryLayout.setVisibility(View.GONE);
        this.binding.dividerLayout.setVisibility(View.GONE);

        if (edit) {
            EditText givenNameEdit = this.binding.secondEdit;
            try {
                givenNameEdit.requestFocus();
                // The cursor is placed at the end of the given-name text, and the keyboard is
                // requested with flag 1, SHOW_IMPLICIT; "input_method" is the input method service
                // name.
                givenNameEdit.setSelection(givenNameEdit.getText().length());
                ((InputMethodManager) this.context.getSystemService("input_method")).showSoftInput(givenNameEdit, 1);
            } catch (Exception e) {
                // Focusing the field and showing the keyboard is best effort
            }
        }
    }

    /**
     * When true, the preference is stored. When false, nothing is stored and the switch is flipped
     * with toggle instead.
     */
    public final void setBiometricEnabled(boolean enabled) {
        if (enabled) {
            EzmUtils.setBiometricEnable(this.context, true);
        } else {
            this.binding.enableSwitch.toggle();
        }
    }

    /**
     * Context must be a UserProfileActivity, because the window is reached through that cast.
     */
    public final void setLoading(boolean isLoading) {
        // Touches on the window are blocked while loading
        if (isLoading) {
            this.binding.tertiaryLayout.setVisibility(View.VISIBLE);
            ((UserProfileActivity) this.context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the loading layout takes up.
            this.binding.tertiaryLayout.setVisibility(View.INVISIBLE);
            ((UserProfileActivity) this.context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * null disables the switch and leaves it unchecked, true enables and checks it, and false
     * enables it unchecked.
     */
    public final void setDarkModeState(Boolean mode) {
        this.binding.vlanSwitch.setEnabled(mode != null);
        this.binding.vlanSwitch.setChecked(Boolean.TRUE.equals(mode));
    }

    public final void bindProfile(UserProfile profile) {
        // A null profile leaves the screen and all stored values as they were.
        if (profile == null) {
            return;
        }

        this.profile = profile;
        this.givenName = profile.getGivenName();
        // Only the family name falls back to an empty string. getGivenName must return non-null,
        // because isEmpty is called on it below.
        this.familyName = profile.getFamilyName() == null ? "" : profile.getFamilyName();
        this.company = profile.getCompany();
        this.binding.secondEdit.setText(this.givenName);
        this.binding.thirdEdit.setText(this.familyName);
        this.binding.firstEdit.setText(this.company);
        this.binding.label1.setText(EzmUtils.getIconUserName(this.givenName, this.familyName));
        // With given name "Ana" and family name "Lee" the result is "Ana Lee"; with an empty given
        // name it is just "Lee".
        this.binding.label18.setText(this.givenName.isEmpty() ? this.familyName : this.givenName + " " + this.familyName);
        String email = profile.getEmail();
        this.binding.label11.setText(email);
        // The email is shown in two labels.
        this.binding.label7.setText(email);
        this.binding.label13.setText(profile.getCountry());
    }
}
