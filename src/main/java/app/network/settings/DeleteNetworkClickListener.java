/*
 * Handles clicks in the network settings delete flow, based on action. Action 0 shows a delete
 * confirmation dialog, action 1 navigates to the country screen, and any other value dismisses
 * that dialog. Action 0 stores the dialog in fragment.mDeleteDialog and wires its cancel button to
 * a new listener with action 2, so the dismiss path depends on action 0 having run first.
 */
package app.network.settings;

import android.content.Context;
import android.view.View;

import app.binding.FragmentBinding;
import app.dialogs.RegularDialog;
import text.StringFormatter;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.telrotra.R;

// Delete network dialog click listener
    public final class DeleteNetworkClickListener implements View.OnClickListener {

        public final TabNetworkSettingsFragment fragment;

        public final int action;

        @Override
        public final void onClick(View view) {
            switch ((action)) {
                case 0: {
                    TabNetworkSettingsFragment fragment = this.fragment;
                    String title = fragment.getString(R.string.DeleteNetworkAlertTitle);
                    String string = fragment.getString(R.string.DeleteNetworkAlertMessage);
                    Object[] objects = new Object[1];
                    FragmentBinding fragmentBinding = fragment.binding;
                    // The message uses the network name currently typed in the name field.
                    objects[0] = fragmentBinding.nameInput.getEditableText().toString();
                    String message = StringFormatter.format(objects, 1, string, "format(format, *args)");
                    Context context = fragment.requireContext();
                    String deleteText = fragment.getString(R.string.Delete);
                    String cancelText = fragment.getString(R.string.Cancel);
                    // The delete button gets NetworkActionClickListener with action 1. The cancel
                    // button gets this class with action 2, which dismisses the dialog.
                    RegularDialog regularDialog = new RegularDialog(context, title, message, deleteText, new NetworkActionClickListener(fragment, 1), cancelText, new DeleteNetworkClickListener(fragment, 2));
                    fragment.mDeleteDialog = regularDialog;
                    // The dialog is stored on the fragment before it is coloured and shown, so the
                    // cancel listener can find it.
                    regularDialog.setPositiveColor(R.color.redPrimary);
                    RegularDialog dialog = fragment.mDeleteDialog;
                    dialog.show();
                    break;
                }
                case 1:
                    fragment.navigateToCountry();
                    break;
                default: {
                    TabNetworkSettingsFragment fragment = this.fragment;
                    RegularDialog dialog = fragment.mDeleteDialog;
                    // mDeleteDialog is set only by action 0 above, so dismissing needs that dialog
                    // to have been created.
                    dialog.dismiss();
                    break;
                }
            }
        }

        public DeleteNetworkClickListener(TabNetworkSettingsFragment fragment, int action) {
            this.action = action;
            this.fragment = fragment;
        }
    }
