/*
 * Builds and shows a bottom sheet for editing one VPN user when a row is clicked. Apply hands the
 * binding, fragment, clicked user and sheet to a kind-0 VpnUserActionClickListener, Cancel gets a
 * ViewClickListener and Delete a MultiDialogClickListener, so closing the sheet is left to those
 * handlers. One shared text watcher observes the password, confirm and description fields. The
 * username is filled in but disabled, and Apply reads only password and description.
 */
package app.gateway.events;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.DialogManageVpnUserBinding;
import app.dashboard.ViewClickListener;
import app.dialogs.RoundBottomSheetDialog;
import app.telrotra.ui.MultiDialogClickListener;
import text.StringFormatter;
import app.ui.adapter.VpnUserAdapter;
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.EsgUserConfig;
import my.util.EzmUtils;
import my.view.CustomEditText;

/**
 * Opens the dialog for editing a VPN user that was clicked in the list.
 */
public final class ManageVpnUserEditorCallback implements VpnUserAdapter.OnVpnUserClickListener {

    public final ManageVpnUsersFragment fragment;

    @Override
    public final void onUserClick(final EsgUserConfig data) {
        final int btnView = ManageVpnUsersFragment.DEFAULT_INDEX;
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        final Context context = fragment.requireContext();
        final RoundBottomSheetDialog roundedDialog = new RoundBottomSheetDialog(context);
        final DialogManageVpnUserBinding _binding = DialogManageVpnUserBinding.inflate(roundedDialog.getLayoutInflater());
        roundedDialog.setContentView(_binding.root);
        roundedDialog.matchParentHeight();
        roundedDialog.setSkipCollapsed();
        roundedDialog.expand();

        // kind 0 selects the apply-edit branch; the same listener class serves other buttons with
        // other kinds.
        _binding.tvPositive.setOnClickListener(new VpnUserActionClickListener(_binding, fragment, data, roundedDialog, 0));
        _binding.tvCancel.setOnClickListener(new ViewClickListener(16, roundedDialog));
        _binding.btnDelete.setOnClickListener(new MultiDialogClickListener(2, fragment, data, roundedDialog));
        // One watcher instance is added to three fields, so a change in any of them runs the same
        // watcher logic with the fragment.
        final VpnEditFormTextWatcher vpnEditFormTextWatcher = new VpnEditFormTextWatcher(_binding, fragment);
        _binding.etPassword.addTextChangedListener(vpnEditFormTextWatcher);
        _binding.etConfirmPw.addTextChangedListener(vpnEditFormTextWatcher);
        _binding.etDescription.addTextChangedListener(vpnEditFormTextWatcher);
        _binding.tvPositive.setText((CharSequence) fragment.getString(R.string.Apply));
        _binding.tvTitle.setText((CharSequence) fragment.getString(R.string.Edit_VPN_User));
        _binding.password.setText((CharSequence) fragment.getString(R.string.New_Password));
        // The localized Enter text is passed as the format to each hint call below, with the
        // field's own label as the only argument in the array.
        final String enter = fragment.getString(R.string.Enter);

        final CustomEditText etName = _binding.etName;
        StringFormatter.setFormattedHint(new Object[]{fragment.getString(R.string.Username)}, 1, enter,
                "format(format, *args)", etName);

        final CustomEditText etPassword = _binding.etPassword;
        StringFormatter.setFormattedHint(new Object[]{fragment.getString(R.string.New_Password)}, 1, enter,
                "format(format, *args)", etPassword);

        final CustomEditText etConfirmPw = _binding.etConfirmPw;
        StringFormatter.setFormattedHint(new Object[]{fragment.getString(R.string.Confirm_Password)}, 1, enter,
                "format(format, *args)", etConfirmPw);

        final CustomEditText etDescription = _binding.etDescription;
        StringFormatter.setFormattedHint(new Object[]{fragment.getString(R.string.Description)}, 1, enter,
                "format(format, *args)", etDescription);

        // Only username and description are prefilled; both password fields start empty.
        _binding.etName.setText((CharSequence) data.getUsername());
        _binding.etDescription.setText((CharSequence) data.getDescription());
        _binding.etName.setEnabled(false);
        // Added-by text is the localized label, one space, then the creator value.
        _binding.tvAddedBy.setText((CharSequence) (fragment.getString(R.string.Added_by) + " "
                + data.getCreatedBy()));

        final TextView tvAddedDate2 = _binding.tvAddedDate;
        String addedDateStr;
        // A null creation time shows "--" in place of a formatted date.
        if (data.getCreatedTime() == null) {
            addedDateStr = "--";
        } else {
            addedDateStr = EzmUtils.getAddedDateToString(Long.valueOf(data.getCreatedTime()));
        }
        tvAddedDate2.setText((CharSequence) (fragment.getString(R.string.Added_Date) + " " + addedDateStr));
        // Delete is made visible for this edit sheet before it is shown.
        _binding.btnDelete.setVisibility(View.VISIBLE);
        // Focus and keyboard go to the new password field, since the username above is disabled.
        EzmUtils.openKeyboard(fragment.requireContext(), _binding.etPassword);
        roundedDialog.show();
    }

    public ManageVpnUserEditorCallback(ManageVpnUsersFragment manageVpnUsersFragment) {
        super();
        this.fragment = manageVpnUsersFragment;
    }
}
