// Stand-in for tableview's AbstractViewHolder (library not served): a RecyclerView holder of a table cell or header, with a selection state.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public enum SelectionState {
        SELECTED, UNSELECTED, SHADOWED
    }

    private SelectionState selectionState = SelectionState.UNSELECTED;

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    public void setSelected(SelectionState state) {
        selectionState = state;
        itemView.setSelected(state == SelectionState.SELECTED);
    }

    public void setBackgroundColor(int color) {
        itemView.setBackgroundColor(color);
    }
}
