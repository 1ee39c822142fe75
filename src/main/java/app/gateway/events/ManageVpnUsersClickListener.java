/*
 * One click handler class serving several buttons, chosen by kind. Kind 0 collects the add-user
 * sheet's fields into a new esg_vpn user and starts the add request; kind 1 starts deleting a user
 * by id; other kinds pass the three stored objects and the view on to a further handler. Each
 * branch casts the untyped fields to the types it expects, so constructor arguments must match the
 * kind or the click throws ClassCastException. Both request branches set a view model state flag,
 * launch an IO coroutine and dismiss the sheet without waiting for the result.
 */
package app.gateway.events;

import android.view.View;
import android.widget.ImageView;

import app.binding.DialogManageVpnUserBinding;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.dialogs.RegularDialog;
import app.dialogs.RoundBottomSheetDialog;
import androidx.lifecycle.ViewModelKt;
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment;
import com.lorsara.util.ezmcloud.model.EsgUserConfig;
import io.intercom.android.sdk.blocks.VideoFile;

/**
 * kind 0 adds a VPN user from the dialog input, kind 1 deletes a VPN user,
 * any other kind forwards the click to {@link VideoFile}.
 */
public final class ManageVpnUsersClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Meaning depends on kind: for 0 these are binding, fragment and sheet; for 1 user id,
     * fragment and sheet; otherwise a VideoFile, an ImageView and a String.
     */
    public final Object payload;
    public final Object fragment;
    public final Object dialog;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final DialogManageVpnUserBinding binding = (DialogManageVpnUserBinding) payload;
                final ManageVpnUsersFragment hostFragment = (ManageVpnUsersFragment) fragment;
                final RoundBottomSheetDialog bottomDialog = (RoundBottomSheetDialog) dialog;
                final int btnView = ManageVpnUsersFragment.DEFAULT_INDEX;

                final EsgUserConfig data = new EsgUserConfig();
                CharSequence text = binding.etName.getText();
                // Each field is trimmed, then passed through String.valueOf, e.g. "  bob " becomes
                // "bob"; a null text becomes the string "null".
                text = text != null ? StringsKt.trim(text) : null;
                data.setUsername(String.valueOf(text));
                text = binding.etPassword.getText();
                text = text != null ? StringsKt.trim(text) : null;
                data.setPassword(String.valueOf(text));
                text = binding.etDescription.getText();
                text = text != null ? StringsKt.trim(text) : null;
                data.setDescription(String.valueOf(text));
                // Matches the esg_vpn type used when the user list is fetched.
                data.setUserType("esg_vpn");
                final VpnFormValidator viewModel = hostFragment.getViewModel();
                // setValue runs on the click's main thread, so the flag is set before the IO
                // coroutine starts; the coroutine lives in the view model scope and is cancelled
                // when the view model is cleared, not when the sheet closes.
                viewModel.savingState.setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddVpnUserContinuation(data, viewModel, null));
                bottomDialog.dismiss();
                break;
            }
            case 1: {
                final ManageVpnUsersFragment hostFragment = (ManageVpnUsersFragment) fragment;
                final String userId = (String) payload;
                final RoundBottomSheetDialog bottomDialog = (RoundBottomSheetDialog) dialog;
                final int btnView = ManageVpnUsersFragment.DEFAULT_INDEX;
                final VpnFormValidator viewModel = hostFragment.getViewModel();
                viewModel.deletingState.setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteVpnUserContinuation(userId, viewModel, null));
                // mDeleteDialog is read from the fragment at click time and must be set by then;
                // both it and the bottom sheet are dismissed.
                final RegularDialog deleteDialog = hostFragment.mDeleteDialog;
                deleteDialog.dismiss();
                bottomDialog.dismiss();
                break;
            }
            default: {
                VideoFile.a((VideoFile) payload, (ImageView) fragment, (String) dialog, view);
                break;
            }
        }
    }

    public ManageVpnUsersClickListener(int kind, Object payload, Object fragment, Object dialog) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Delete-case constructor: fixes kind to 1 and stores the user id as payload, matching the
     * casts in that branch.
     */
    public ManageVpnUsersClickListener(ManageVpnUsersFragment manageVpnUsersFragment, String userId, RoundBottomSheetDialog roundBottomSheetDialog) {
        super();
        kind = 1;
        this.fragment = manageVpnUsersFragment;
        this.payload = userId;
        this.dialog = roundBottomSheetDialog;
    }
}
