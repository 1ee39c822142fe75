// Stand-in for tableview's SelectionHandler: which row of a TableView is selected.
package com.evrencoskun.tableview.handler;

import com.evrencoskun.tableview.TableView;

public class SelectionHandler {
    public static final int UNSELECTED_POSITION = -1;

    private final TableView tableView;
    private int selectedRowPosition = UNSELECTED_POSITION;
    private boolean shadowEnabled = true;

    public SelectionHandler(TableView tableView) {
        this.tableView = tableView;
    }

    public int getSelectedRowPosition() {
        return selectedRowPosition;
    }

    public void setSelectedRowPosition(int row) {
        selectedRowPosition = row;
        tableView.refreshSelection();
    }

    /**
     * The flag is only stored; this stub never reads it, unlike the library, which shades a
     * selected row's cells by it.
     */
    public void setShadowEnabled(boolean enabled) {
        shadowEnabled = enabled;
    }

    public void clearSelection() {
        selectedRowPosition = UNSELECTED_POSITION;
        tableView.refreshSelection();
    }
}
