// Stand-in for tableview's ITableViewListener: the row-header events of a TableView (each does nothing unless overridden).
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ITableViewListener {
    default void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row) {
    }

    default void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row) {
    }

    default void onRowHeaderDoubleClicked(RecyclerView.ViewHolder rowHeaderView, int row) {
    }
}
