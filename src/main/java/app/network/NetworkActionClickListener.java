/*
 * Serves two unrelated clicks through untyped fields whose meaning depends on the action code.
 * Code 0 starts backup creation from the bottom sheet, using the selected hierarchy item and the
 * typed name. Any other code opens a remove-network confirmation for a device list row. Callers
 * must pass objects of the types each branch casts to, or the click throws ClassCastException.
 */
package app.network;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkHierarchy;

import app.actions.IndexedClickListener;

import app.dashboard.DeviceActionClickListener;

import app.ui.adapter.DeviceListAdapter;
import app.ui.adapter.NetworkHierarchyAdapter;

import app.dialogs.RegularDialog;

public final class NetworkActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object hierarchyProvider;
    public final Object nameInput;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                OrgTabNetworkBackupActivity activity = (OrgTabNetworkBackupActivity)owner;
                NetworkHierarchyAdapter tree = (NetworkHierarchyAdapter)hierarchyProvider;
                EditText nameText = (EditText)nameInput;
                BottomSheetDialog dialog = (BottomSheetDialog)this.dialog;
                int i = OrgTabNetworkBackupActivity.INITIAL_INDEX;
                activity.getClass();
                NetworkHierarchy item = tree.getSelectedItem();
                // Both ids come from the selected item: its hv id becomes the hierarchy view id
                // and its id becomes the network id.
                String hierarchyViewIdHint = item.getHvId();
                String networkIdHint = item.getId();
                String backupName = nameText.getEditableText().toString().trim();
                // Same steps as the retry path in BackupCreateListener, so both build the listener
                // and task alike while holding the activity's lock.
                synchronized (activity) {
                    BackupCreateListener listener = new BackupCreateListener(activity, hierarchyViewIdHint, networkIdHint, backupName);
                    activity.setRefreshing(true);
                    new BackupCreateTask(activity, activity.handler, listener, backupName, hierarchyViewIdHint, networkIdHint);
                }

                // The sheet closes right after the request is set up, without waiting for the
                // result.
                dialog.dismiss();
                break;
            }
            default: {
                // Here the four fields carry a view holder, the network name, the hierarchy view
                // id and the network id, in that order.
                DeviceListAdapter.DeviceViewHolder ctx = (DeviceListAdapter.DeviceViewHolder)owner;
                String networkName = (String)hierarchyProvider;
                String hvId = (String)nameInput;
                String networkId = (String)dialog;
                DeviceListAdapter adapter = ctx.adapter;
                // The name is wrapped in parentheses before formatting; for example, Office
                // becomes (Office).
                String label = "(" + networkName + ")";
                // The adapter's listener must be a DeviceListCallback; its fragment holds the
                // dialog in dialogHelper.
                DeviceListFragment fragment = ((com.lorsara.telrotra.NwDashboard.DeviceListCallback) adapter.listener).fragment;
                String title = fragment.getString(R.string.RemoveNetworkAlertTitle);
                String message = String.format(fragment.getString(R.string.RemoveNetworkAlertMessage), label);
                fragment.dialogHelper = new RegularDialog(fragment.requireContext(), title, message, fragment.getString(R.string.Remove), new DeviceActionClickListener(fragment, adapter.deviceType, hvId, networkId, 1), fragment.getString(R.string.Cancel), new IndexedClickListener(15, fragment));
                fragment.dialogHelper.setPositiveColor(R.color.redPrimary);
                fragment.dialogHelper.setCancelable(true);
                fragment.dialogHelper.show();
            }

        }
    }

    public NetworkActionClickListener(Object owner, Object hierarchyProvider, Object nameInput, Object dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.hierarchyProvider = hierarchyProvider;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }
}
