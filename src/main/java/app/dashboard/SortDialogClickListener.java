/*
 * One click handler whose behaviour is chosen by kind: 0 acts on the clients pager, 1 on the
 * device pager, and any other value toggles an entry in a firmware upgrade week adapter. target
 * must be the adapter type that matches kind. For the wireless clients tab and for every device
 * tab it builds a full-screen Dialog, wires its rows, arrows and labels to the sort dialog object
 * as click listener, restores the current sort state and shows it. Other client tabs skip the
 * dialog and just flip the sort direction in place.
 */
package app.dashboard;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialogs.ClientSortDialog;
import app.dialogs.SortDialog;
import app.ui.adapter.FirmwareUpgradeWeekAdapter;
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.telrotra.R;


public final
class SortDialogClickListener implements View.OnClickListener {

    /**
     * Cast in onClick to the adapter type that matches kind; a mismatch throws ClassCastException
     * there.
     */
    public final Object             target;
    /**
     * Tab index for kinds 0 and 1, otherwise an index into the adapter's enabledFlags.
     */
    public final int                position;
    public final int kind;

    public
    SortDialogClickListener ( int position, int kind , Object target) {
        this.kind     = kind;
        this.target   = target;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {

        switch (kind) {

            case 0:

                final var adapter0  = (DashboardClientsFragment.ClientsPagerAdapter) this . target;
                final var position1 = this. position;
                // The connection type for this tab; it is passed to the dialog and also decides
                // whether the name and OS rows are visible.
                final var type = DashboardClientsFragment.tabOf(position1);

                // The tab index is compared with the wireless ordinal, so this relies on tabs
                // being numbered in ConnectionType order; when that holds, type is wireless inside
                // this branch.
                if (position1 == ClientSortDialog.ConnectionType.wireless.ordinal()) {
                    final var context = adapter0.fragment.getContext();
                    // The dialog gets the fragment's saved sort type and direction for this tab,
                    // so it opens showing the current sort.
                    final var dialog = new ClientSortDialog(context, adapter0, type, adapter0.fragment.sortTypes[position1], adapter0.fragment.sortDescending[position1]);
                    // The dialog's window is created and filled here, so every id looked up below
                    // must exist in dialog_client_sort.
                    dialog.baseDialog = new Dialog(context);
                    dialog.baseDialog.setContentView(R.layout.dialog_client_sort);
                    dialog.baseDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.baseDialog.setCancelable(true);
                    dialog.baseDialog.setCanceledOnTouchOutside(true);
                    // The dialog object itself handles cancel, both buttons and taps on
                    // root_layout.
                    dialog.baseDialog.setOnCancelListener(dialog);
                    ((Button) dialog.baseDialog.findViewById(R.id.btn_cancel)).setOnClickListener(dialog);
                    ((Button) dialog.baseDialog.findViewById(R.id.btn_ok)).setOnClickListener(dialog);
                    ((RelativeLayout) dialog.baseDialog.findViewById(R.id.root_layout)).setOnClickListener(dialog);
                    // Name and OS rows are only shown for wireless clients
                    dialog.baseDialog.findViewById(R.id.rl_name).setVisibility(type == ClientSortDialog.ConnectionType.wireless ? View.VISIBLE : View.GONE);
                    dialog.baseDialog.findViewById(R.id.rl_os).setVisibility(type != ClientSortDialog.ConnectionType.wireless ? View.GONE : View.VISIBLE);
                    // Arrow and icon views are kept on the dialog so updateSortArrows can change
                    // them later; the text labels are only wired as click targets and not stored.
                    dialog.nameArrow = (ImageView) dialog.baseDialog.findViewById(R.id.down_name);
                    dialog.macArrow  = (ImageView) dialog.baseDialog.findViewById(R.id.down_mac);
                    dialog.osArrow   = (ImageView) dialog.baseDialog.findViewById(R.id.down_os);
                    dialog.nameText  = (ImageView) dialog.baseDialog.findViewById(R.id.iv_name);
                    dialog.macText   = (ImageView) dialog.baseDialog.findViewById(R.id.iv_mac);
                    dialog.osText    = (ImageView) dialog.baseDialog.findViewById(R.id.iv_os);
                    dialog.nameArrow.setOnClickListener(dialog);
                    dialog.macArrow.setOnClickListener(dialog);
                    dialog.osArrow.setOnClickListener(dialog);
                    final TextView nameText = (TextView) dialog.baseDialog.findViewById(R.id.tv_name);
                    final TextView macText  = (TextView) dialog.baseDialog.findViewById(R.id.tv_mac);
                    final TextView osText   = (TextView) dialog.baseDialog.findViewById(R.id.tv_os);
                    nameText.setOnClickListener(dialog);
                    macText.setOnClickListener(dialog);
                    osText.setOnClickListener(dialog);
                    dialog.nameText.setOnClickListener(dialog);
                    dialog.macText.setOnClickListener(dialog);
                    dialog.osText.setOnClickListener(dialog);
                    // The working sort state is reset from the initial values before
                    // updateSortArrows draws the arrows from it.
                    dialog.sortType   = dialog.defaultSortType;
                    dialog.descending = dialog.initialDescending;
                    dialog.updateSortArrows();
                    dialog.baseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.baseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    adapter0.notifyActivity();
                    dialog.baseDialog.show();
                }
                else {
                    // XOR with true flips the saved direction, e.g. descending true becomes false,
                    // and the list is resorted by the same sort type without opening a dialog.
                    adapter0.sortClients(type,
                                         adapter0.fragment.sortTypes[position1],
                                         adapter0.fragment.sortDescending[position1] ^ true);
                }
                break;
            case 1:

                final var adapter3 = (DeviceListFragment.DevicePagerAdapter) this.target;
                final var position3 = this.position;

                final var context3 = adapter3.fragment.getContext();
                // Category is taken at position plus one, so tab 0 maps to
                // DeviceCategory.values()[1] and the first constant is never chosen here.
                final var dialog3 = new SortDialog (context3,
                                                   SortDialog.DeviceCategory.values()[position3 + 1],
                                                   adapter3,
                                                   adapter3.fragment.sortTypes[position3],
                                                   adapter3.fragment.sortReversed[position3]);

                // Same manual Dialog setup as the clients branch, using dialog_device_sort.
                dialog3.baseDialog = new Dialog(context3);
                dialog3.baseDialog.setContentView(R.layout.dialog_device_sort);
                dialog3.baseDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog3.baseDialog.setCancelable(true);
                dialog3.baseDialog.setCanceledOnTouchOutside(true);
                // After the cancel, button and root_layout wiring, layout_controller gets a null
                // listener. In Android this still marks it clickable, so taps on the controls area
                // are consumed there and do not reach root_layout.
                dialog3.baseDialog.setOnCancelListener(dialog3);
                ((Button) dialog3.baseDialog.findViewById(R.id.btn_cancel)).setOnClickListener(dialog3);
                ((Button) dialog3.baseDialog.findViewById(R.id.btn_ok)).setOnClickListener(dialog3);
                ((RelativeLayout) dialog3.baseDialog.findViewById(R.id.root_layout)).setOnClickListener(dialog3);
                ((RelativeLayout) dialog3.baseDialog.findViewById(R.id.layout_controller)).setOnClickListener(null);
                // Five arrow and icon pairs are stored on the dialog for refreshSortArrows; the
                // tv_ labels are only wired.
                dialog3.nameArrow   = (ImageView) dialog3.baseDialog.findViewById(R.id.down_name);
                dialog3.macArrow    = (ImageView) dialog3.baseDialog.findViewById(R.id.down_mac);
                dialog3.modelArrow  = (ImageView) dialog3.baseDialog.findViewById(R.id.down_model);
                dialog3.statusArrow = (ImageView) dialog3.baseDialog.findViewById(R.id.down_status);
                dialog3.uptimeArrow = (ImageView) dialog3.baseDialog.findViewById(R.id.down_uptime);
                dialog3.nameLabel   = (ImageView) dialog3.baseDialog.findViewById(R.id.iv_name);
                dialog3.macLabel    = (ImageView) dialog3.baseDialog.findViewById(R.id.iv_mac);
                dialog3.modelLabel  = (ImageView) dialog3.baseDialog.findViewById(R.id.iv_model);
                dialog3.statusLabel = (ImageView) dialog3.baseDialog.findViewById(R.id.iv_status);
                dialog3.uptimeLabel = (ImageView) dialog3.baseDialog.findViewById(R.id.iv_uptime);
                dialog3.nameArrow.setOnClickListener(dialog3);
                dialog3.macArrow.setOnClickListener(dialog3);
                dialog3.modelArrow.setOnClickListener(dialog3);
                dialog3.statusArrow.setOnClickListener(dialog3);
                dialog3.uptimeArrow.setOnClickListener(dialog3);
                final TextView nameLabel   = (TextView) dialog3.baseDialog.findViewById(R.id.tv_name);
                final TextView macLabel    = (TextView) dialog3.baseDialog.findViewById(R.id.tv_mac);
                final TextView modelLabel  = (TextView) dialog3.baseDialog.findViewById(R.id.tv_model);
                final TextView statusLabel = (TextView) dialog3.baseDialog.findViewById(R.id.tv_status);
                final TextView uptimeLabel = (TextView) dialog3.baseDialog.findViewById(R.id.tv_uptime);
                nameLabel.setOnClickListener(dialog3);
                macLabel.setOnClickListener(dialog3);
                modelLabel.setOnClickListener(dialog3);
                statusLabel.setOnClickListener(dialog3);
                uptimeLabel.setOnClickListener(dialog3);
                dialog3.nameLabel.setOnClickListener(dialog3);
                dialog3.macLabel.setOnClickListener(dialog3);
                dialog3.modelLabel.setOnClickListener(dialog3);
                dialog3.statusLabel.setOnClickListener(dialog3);
                dialog3.uptimeLabel.setOnClickListener(dialog3);
                // Reset the working sort state from the initial values before refreshSortArrows
                // draws it.
                dialog3.sortType = dialog3.initialSortType;
                dialog3.sortDescending = dialog3.initialDescending;
                dialog3.refreshSortArrows();
                dialog3.baseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog3.baseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                adapter3.checkActivity();
                dialog3.baseDialog.show();
                break;

            default:

                // Here target is a FirmwareUpgradeWeekAdapter, and position indexes its
                // enabledFlags.
                final var adapter = (FirmwareUpgradeWeekAdapter) this . target;
                final var index = this.position;

                // Flips one flag, e.g. false to true. The adapter's listener is told, then the
                // list is redrawn.
                adapter.enabledFlags[index] = !adapter.enabledFlags[index];
                adapter.listener.onRefresh();
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
