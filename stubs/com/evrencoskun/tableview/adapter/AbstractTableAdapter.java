// Stand-in for tableview's AbstractTableAdapter: column headers, row headers and cells of a TableView, each made and bound by the subclass.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    private TableView tableView;
    protected List<CH> columnHeaderItems = new ArrayList<>();
    protected List<RH> rowHeaderItems = new ArrayList<>();
    protected List<List<C>> cellItems = new ArrayList<>();

    public abstract View onCreateCornerView(ViewGroup parent);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    /**
     * Null lists become empty lists and the table is only told to refresh through onDataChanged,
     * whereas the library ignores a null list and hands each list to its header and cell adapters.
     */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems == null ? new ArrayList<>() : columnHeaderItems;
        this.rowHeaderItems = rowHeaderItems == null ? new ArrayList<>() : rowHeaderItems;
        this.cellItems = cellItems == null ? new ArrayList<>() : cellItems;
        if (tableView != null) {
            tableView.onDataChanged();
        }
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }
}
