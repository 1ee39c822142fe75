/*
 * Re-checks the invite email field after every edit. It enables the positive button only for an
 * address that passes Patterns.EMAIL_ADDRESS and matches no email in the view model's member list.
 * The entered text is trimmed before both checks.
 */
package app.telrotra.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.binding.AdminUsersBinding2;
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.util.ezmcloud.model.MembershipInfo;

import java.util.List;

public final class EmailTextWatcher implements TextWatcher {

    public final AdminUsersBinding2 binding;
    public final AdminUsersActivity activity;

    public EmailTextWatcher(AdminUsersBinding2 binding, AdminUsersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        final String email = kotlin.text.StringsKt.trim(binding.etEmail.getText()).toString();
        // An empty or whitespace-only entry is rejected before the pattern is tried.
        boolean isValidEmail = email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        boolean isExist = false;
        if (isValidEmail) {
            // A null member list counts as no members, so any valid address is accepted.
            List<MembershipInfo> items = activity.getViewModel().members.getValue();
            MembershipInfo foundLocal = null;
            if (items != null) {
                for (MembershipInfo data : items) {
                    // The match is exact and case sensitive, after the same kotlin.text.StringsKt.trim call on both
                    // sides.
                    if (kotlin.text.StringsKt.trim(data.getEmail()).toString().equals(email)) {
                        foundLocal = data;
                        break;
                    }
                }
            }
            isExist = foundLocal != null;
        }
        boolean enableButton = isValidEmail && !isExist;
        binding.tvPositive.setEnabled(enableButton);
        binding.tvPositive.setAlpha(enableButton ? 1.0f : 0.5f);
    }
}
