/*
 * Handles two controls of the backup sort sheet by mode. Mode 0 is the name row, which picks or
 * reverses name sorting. Any other mode is the OK button, which applies the pending choice to the
 * backup list screen and closes the sheet.
 */
package app.dialogs;

import android.view.View;

import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity.BackupSortField;

public final class SortClickListener implements View.OnClickListener {
    public final int mode;
    public final SortFilterSheet owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SortFilterSheet sortFilterSheet = this.owner;
                // If name is already chosen, tapping the name row flips the direction, so
                // ascending becomes descending. From any other field, it switches to name in
                // ascending order.
                if (sortFilterSheet.sortType == BackupSortField.NAME) {
                    sortFilterSheet.ascending = !sortFilterSheet.ascending;
                } else {
                    sortFilterSheet.sortType = BackupSortField.NAME;
                    sortFilterSheet.ascending = true;
                }
                sortFilterSheet.updateSortIcons();
                return;
            default:
                SortFilterSheet sheet = this.owner;
                SortFilterSheet.SortFilterListener sortFilterListener = sheet.listener;
                BackupSortField backupSortField = sheet.sortType;
                boolean ascending = sheet.ascending;
                // The sheet's listener must be the backup activity itself, or this cast throws a
                // ClassCastException.
                OrgTabNetworkBackupActivity orgTabNetworkBackupActivity = (OrgTabNetworkBackupActivity) sortFilterListener;
                // The label is updated and the backups reloaded only when the field or direction
                // differs from the activity's current values. The sheet is dismissed in every
                // case.
                if (backupSortField != orgTabNetworkBackupActivity.sortField || ascending != orgTabNetworkBackupActivity.ascending) {
                    orgTabNetworkBackupActivity.sortField = backupSortField;
                    orgTabNetworkBackupActivity.ascending = ascending;
                    orgTabNetworkBackupActivity.updateSortLabel();
                    orgTabNetworkBackupActivity.loadBackups();
                }
                sheet.dialog.dismiss();
                return;
        }
    }

    public SortClickListener(SortFilterSheet sortFilterSheet, int mode) {
        this.mode = mode;
        this.owner = sortFilterSheet;
    }
}
