// Stand-in for tableview's TableView (library not served): a corner view, a column-header list, a row-header list and rows of cells, all
// RecyclerViews fed by an AbstractTableAdapter; row headers scroll with the rows, report clicks and long presses, and one row can be selected.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.handler.SelectionHandler;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;

public class TableView extends FrameLayout {
    /**
     * These colours are fixed in this stub, whereas the library's TableView takes them from its
     * selected and unselected colour attributes or from setSelectedColor and setUnSelectedColor.
     */
    private static final int SELECTED_COLOR = 0xFFE7E7E7;
    private static final int UNSELECTED_COLOR = 0xFFFFFFFF;

    public final SelectionHandler selectionHandler = new SelectionHandler(this);

    private final FrameLayout cornerContainer;
    private final RecyclerView columnHeaderRecyclerView;
    private final RecyclerView rowHeaderRecyclerView;
    private final RecyclerView cellRecyclerView;
    private final LinearLayoutManager rowHeaderLayoutManager;
    private AbstractTableAdapter adapter;
    private ITableViewListener listener;
    private boolean following;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        cornerContainer = new FrameLayout(context);
        columnHeaderRecyclerView = new RecyclerView(context);
        columnHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        top.addView(cornerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        top.addView(columnHeaderRecyclerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        rowHeaderRecyclerView = new RecyclerView(context);
        rowHeaderLayoutManager = new LinearLayoutManager(context);
        rowHeaderRecyclerView.setLayoutManager(rowHeaderLayoutManager);
        cellRecyclerView = new RecyclerView(context);
        cellRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // the row headers and the rows scroll together (their rows are as tall as each other)
        RecyclerView.OnScrollListener together = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (following || dy == 0) return;
                following = true;
                (view == cellRecyclerView ? rowHeaderRecyclerView : cellRecyclerView).scrollBy(0, dy);
                following = false;
            }
        };
        // Only vertical scrolling is linked here: each cell row is its own horizontal list that
        // scrolls sideways alone, and the column header does not follow it, unlike the library,
        // which keeps the column header and every cell row at the same horizontal offset.
        rowHeaderRecyclerView.addOnScrollListener(together);
        cellRecyclerView.addOnScrollListener(together);
        body.addView(rowHeaderRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        body.addView(cellRecyclerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        cornerContainer.removeAllViews();
        cornerContainer.addView(adapter.onCreateCornerView(cornerContainer));
        columnHeaderRecyclerView.setAdapter(new ColumnHeaderAdapter());
        rowHeaderRecyclerView.setAdapter(new RowHeaderAdapter());
        cellRecyclerView.setAdapter(new CellRowsAdapter());
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    public void setTableViewListener(ITableViewListener listener) {
        this.listener = listener;
    }

    public LinearLayoutManager getRowHeaderLayoutManager() {
        return rowHeaderLayoutManager;
    }

    public void setSelectedRow(int row) {
        selectionHandler.setSelectedRowPosition(row);
    }

    public void scrollToRowPosition(int row) {
        rowHeaderRecyclerView.scrollToPosition(row);
        cellRecyclerView.scrollToPosition(row);
    }

    /** Called by the adapter when its items change. */
    public void onDataChanged() {
        notifyAll(columnHeaderRecyclerView, rowHeaderRecyclerView, cellRecyclerView);
    }

    /** Called by the selection handler when the selected row changes. */
    public void refreshSelection() {
        notifyAll(rowHeaderRecyclerView, cellRecyclerView);
    }

    private static void notifyAll(RecyclerView... views) {
        for (RecyclerView view : views) {
            if (view.getAdapter() != null) {
                view.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void showSelection(AbstractViewHolder holder, int row) {
        boolean selected = row == selectionHandler.getSelectedRowPosition();
        holder.setSelected(selected ? AbstractViewHolder.SelectionState.SELECTED : AbstractViewHolder.SelectionState.UNSELECTED);
        holder.setBackgroundColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }

    private final class ColumnHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Column headers, like the cells, get no click or long-press listener in this stub,
            // unlike the library, which also reports presses on them to the table listener.
            return adapter.onCreateColumnHeaderViewHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
            adapter.onBindColumnHeaderViewHolder(holder, adapter.getColumnHeaderItems().get(position), position);
        }

        @Override
        public int getItemCount() {
            return adapter.getColumnHeaderItems().size();
        }
    }

    private final class RowHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AbstractViewHolder holder = adapter.onCreateRowHeaderViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int row = holder.getBindingAdapterPosition();
                if (listener != null && row != RecyclerView.NO_POSITION) {
                    listener.onRowHeaderClicked(holder, row);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int row = holder.getBindingAdapterPosition();
                if (listener != null && row != RecyclerView.NO_POSITION) {
                    listener.onRowHeaderLongPressed(holder, row);
                }
                return true;
            });
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
            adapter.onBindRowHeaderViewHolder(holder, adapter.getRowHeaderItems().get(position), position);
            showSelection(holder, position);
        }

        @Override
        public int getItemCount() {
            return adapter.getRowHeaderItems().size();
        }
    }

    private final class CellRowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView row = new RecyclerView(parent.getContext());
            row.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((RecyclerView) holder.itemView).setAdapter(new CellAdapter(position));
        }

        @Override
        public int getItemCount() {
            return adapter.getCellItems().size();
        }
    }

    private final class CellAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        private final int row;

        CellAdapter(int row) {
            this.row = row;
        }

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return adapter.onCreateCellViewHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(AbstractViewHolder holder, int column) {
            List<Object> cells = (List<Object>) adapter.getCellItems().get(row);
            adapter.onBindCellViewHolder(holder, cells.get(column), column, row);
            showSelection(holder, row);
        }

        @Override
        public int getItemCount() {
            List<?> cells = (List<?>) adapter.getCellItems().get(row);
            return cells == null ? 0 : cells.size();
        }
    }
}
