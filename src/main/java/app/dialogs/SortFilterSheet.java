/*
 * Presents a bottom sheet for choosing how network backups are sorted, with one row per field,
 * each having a direction arrow and a selection mark. The pending field and direction live in
 * sortType and ascending; row click handlers change them and redraw the icons through
 * updateSortIcons. Nothing reaches the listener until the OK handler copies these values to it.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity.BackupSortField;
import com.lorsara.telrotra.R;

import app.listeners2.ActionClickListener;
import app.listeners2.ClickDispatcher2;
import app.listeners2.ClickRouter;
import app.network.ClickHandler;

public final class SortFilterSheet {
    public final BottomSheetDialog dialog;
    /**
     * Kept for the OK handler, which casts it to the backup activity; the interface itself
     * declares nothing.
     */
    public final SortFilterListener listener;
    public final ImageView nameSelectIcon;
    public final ImageView nameSortIcon;
    public final ImageView networkSelectIcon;
    public final ImageView networkSortIcon;
    public final ImageView timeIcon;
    public final ImageView timeSortIcon;
    public final ImageView creatorSelectIcon;
    public final ImageView creatorSortIcon;
    /**
     * The pending choice starts at name, ascending, whatever the list currently uses, because the
     * constructor never reads the listener's state.
     */
    public BackupSortField sortType = BackupSortField.NAME;
    public boolean ascending = true;

    public interface SortFilterListener {
    }

    /**
     * All eight icons are first hidden with INVISIBLE, which keeps their space so the rows do not
     * shift. Then only the pair for the current field is shown.
     */
    public final void updateSortIcons() {
        this.nameSortIcon.setVisibility(View.INVISIBLE);
        this.nameSelectIcon.setVisibility(View.INVISIBLE);
        this.networkSortIcon.setVisibility(View.INVISIBLE);
        this.networkSelectIcon.setVisibility(View.INVISIBLE);
        this.timeSortIcon.setVisibility(View.INVISIBLE);
        this.timeIcon.setVisibility(View.INVISIBLE);
        this.creatorSortIcon.setVisibility(View.INVISIBLE);
        this.creatorSelectIcon.setVisibility(View.INVISIBLE);
        if (this.sortType == BackupSortField.NAME) {
            this.nameSortIcon.setVisibility(View.VISIBLE);
            // The arrow is rotated 0 degrees for ascending and 180 for descending. For example,
            // TIME descending shows timeSortIcon upside down plus timeIcon, with every other icon
            // hidden.
            if (this.ascending) {
                this.nameSortIcon.setRotation(0.0f);
            } else {
                this.nameSortIcon.setRotation(180.0f);
            }
            this.nameSelectIcon.setVisibility(View.VISIBLE);
        }
        if (this.sortType == BackupSortField.NETWORK) {
            this.networkSortIcon.setVisibility(View.VISIBLE);
            if (this.ascending) {
                this.networkSortIcon.setRotation(0.0f);
            } else {
                this.networkSortIcon.setRotation(180.0f);
            }
            this.networkSelectIcon.setVisibility(View.VISIBLE);
        }
        if (this.sortType == BackupSortField.TIME) {
            this.timeSortIcon.setVisibility(View.VISIBLE);
            if (this.ascending) {
                this.timeSortIcon.setRotation(0.0f);
            } else {
                this.timeSortIcon.setRotation(180.0f);
            }
            this.timeIcon.setVisibility(View.VISIBLE);
        }
        // A sortType that matches none of the four fields leaves all icons hidden.
        if (this.sortType == BackupSortField.CREATOR) {
            this.creatorSortIcon.setVisibility(View.VISIBLE);
            if (this.ascending) {
                this.creatorSortIcon.setRotation(0.0f);
            } else {
                this.creatorSortIcon.setRotation(180.0f);
            }
            this.creatorSelectIcon.setVisibility(View.VISIBLE);
        }
    }

    public SortFilterSheet(Context context, SortFilterListener sortFilterListener) {
        this.listener = sortFilterListener;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        this.dialog = bottomSheetDialog;
        bottomSheetDialog.setContentView(R.layout.dialog_network_backup_filter);
        // The views are looked up on the dialog after setContentView, because the content must be
        // set before findViewById can find them.
        TextView okText = (TextView) bottomSheetDialog.findViewById(R.id.tv_ok);
        TextView cancelText = (TextView) bottomSheetDialog.findViewById(R.id.tv_cancel);
        LinearLayout nameRow = (LinearLayout) bottomSheetDialog.findViewById(R.id.ll_name);
        this.nameSortIcon = (ImageView) bottomSheetDialog.findViewById(R.id.iv_sort_name);
        this.nameSelectIcon = (ImageView) bottomSheetDialog.findViewById(R.id.iv_select_name);
        LinearLayout networkRow = (LinearLayout) bottomSheetDialog.findViewById(R.id.ll_network);
        this.networkSortIcon = (ImageView) bottomSheetDialog.findViewById(R.id.iv_sort_network);
        this.networkSelectIcon = (ImageView) bottomSheetDialog.findViewById(R.id.iv_select_network);
        LinearLayout timeRow = (LinearLayout) bottomSheetDialog.findViewById(R.id.ll_time);
        this.timeSortIcon = (ImageView) bottomSheetDialog.findViewById(R.id.iv_sort_time);
        this.timeIcon = (ImageView) bottomSheetDialog.findViewById(R.id.iv_time);
        LinearLayout creatorRow = (LinearLayout) bottomSheetDialog.findViewById(R.id.ll_creator);
        this.creatorSortIcon = (ImageView) bottomSheetDialog.findViewById(R.id.iv_sort_creator);
        this.creatorSelectIcon = (ImageView) bottomSheetDialog.findViewById(R.id.iv_select_creator);
        // The name row and OK both use SortClickListener, with modes 0 and 1. The network, time,
        // creator and cancel views use other listener classes, and each is given this sheet.
        nameRow.setOnClickListener(new SortClickListener(this, 0));
        networkRow.setOnClickListener(new ClickRouter(25, this));
        int i = 19;
        timeRow.setOnClickListener(new ClickHandler(i, this));
        creatorRow.setOnClickListener(new ActionClickListener(28, this));
        cancelText.setOnClickListener(new ClickDispatcher2(24, this));
        // The constructor does not call updateSortIcons, so the icons start out as the layout
        // defines them.
        okText.setOnClickListener(new SortClickListener(this, 1));
    }
}
