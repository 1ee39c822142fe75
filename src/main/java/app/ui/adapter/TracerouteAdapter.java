/*
 * Feeds a TableView with traceroute data: a corner view, column headers, row headers and data
 * cells, each inflated from its own layout. Sizes come from the shared columnWidths and rowHeights
 * lists, indexed by column and row, so headers and cells in one column or row get the same size
 * and the grid lines up. A position past the end of a list, or one holding null, falls back to -2,
 * the WRAP_CONTENT value of ViewGroup.LayoutParams. The first two columns are aligned to the start
 * and the rest to the end, in both headers and cells.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorsara.telrotra.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import columnheader.ColumnHeaderBinding;
import portstatus.PortStatusItemBinding;
import rowheader.RowHeaderBinding;
import util.ViewFinder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

/**
 * Table adapter showing traceroute hops with row and column headers.
 */
public final class TracerouteAdapter extends AbstractTableAdapter {
    /**
     * Holds an Integer width per column index. Binding only reads it, so callers fill it before
     * cells are bound.
     */
    public ArrayList columnWidths = new ArrayList();

    /**
     * Holds an Integer height per row index, shared by data cells and row headers.
     */
    public ArrayList rowHeights = new ArrayList();

    @Override
    public void onBindCellViewHolder(@NonNull AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TracerouteAdapter.RowViewHolder rowViewHolder = (TracerouteAdapter.RowViewHolder)holder;
        Object cellItemModel_ = cellItemModel;
        Integer size = (Integer) CollectionsKt.getOrNull(this.columnWidths,columnPosition);
        // With columnWidths [200, 150], column 1 gets 150, while column 2 finds nothing and gets
        // -2, so that cell wraps its content.
        int cellWidth = size != null ? size : -2;
        size = (Integer)CollectionsKt.getOrNull(this.rowHeights,rowPosition);
        int cellHeight = size != null ? size : -2;
        // String.valueOf shows a null cell model as the text "null".
        rowViewHolder.binding.tvData.setText(String.valueOf(cellItemModel_));
        int gravity;
        // Columns 0 and 1 start-align and every later column end-aligns. The column headers use
        // the same rule, so header text sits over its data.
        if (columnPosition != 0 && columnPosition != 1) {
            gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        rowViewHolder.binding.tvData.setGravity(gravity);
        // The existing layout params are changed in place, which is why requestLayout is called
        // afterwards. A view with no params yet is left at its layout size.
        ViewGroup.LayoutParams layoutParams = rowViewHolder.binding.root.getLayoutParams();
        if(layoutParams!=null)
            layoutParams.width = cellWidth;

        layoutParams = rowViewHolder.binding.root.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = cellHeight;
        }

        rowViewHolder.binding.root.requestLayout();
    }


    @Override
    public void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, Object rowHeaderModel, int rowPosition) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TracerouteAdapter.HeaderViewHolder headerViewHolder = (TracerouteAdapter.HeaderViewHolder)holder;
        Object rowHeaderModel_ = rowHeaderModel;
        // A row header model must be an Integer, and a null model shows 0. Only height is applied,
        // so row headers track the data rows' heights.
        int value = rowHeaderModel_ != null ? (Integer) rowHeaderModel_ : 0;
        Integer size = (Integer) CollectionsKt.getOrNull(this.rowHeights,rowPosition);
        int height = size != null ? size : -2;
        headerViewHolder.binding.tvRow.setText(String.valueOf(value));
        ViewGroup.LayoutParams layoutParams = headerViewHolder.binding.root.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
        }

        headerViewHolder.binding.root.requestLayout();
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_traceroute_row_header, parent, false);
        int viewId = R.id.tv_row;
        TextView textView = (TextView) ViewFinder.find(viewId, view);
        RowHeaderBinding binding;
        // The layout's root must be a LinearLayout containing tv_row, or creation fails with an
        // exception naming tv_row.
        if (textView != null) {
            binding = new RowHeaderBinding(10, (LinearLayout) view, textView);
            return new HeaderViewHolder(binding);
        } else {
            Resources resources = view.getResources();
            throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(viewId)));
        }
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_traceroute, parent, false);
        int viewId = R.id.tv_data;
        TextView textView = (TextView) ViewFinder.find(viewId, view);
        PortStatusItemBinding binding;
        if (textView != null) {
            binding = new PortStatusItemBinding(7, (LinearLayout) view, textView);
            return new RowViewHolder(binding);
        } else {
            Resources resources = view.getResources();
            throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(viewId)));
        }
    }

    @Override
    public void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, Object columnHeaderModel, int columnPosition) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TracerouteAdapter.ColumnHeaderViewHolder columnHeaderViewHolder = (TracerouteAdapter.ColumnHeaderViewHolder)holder;
        // A column header model must be a String, and a null model shows as empty text. Only width
        // is set here, so the header matches its column's cells.
        String value = columnHeaderModel != null ? (String) columnHeaderModel : "";
        Integer size = (Integer) CollectionsKt.getOrNull(this.columnWidths,columnPosition);
        int width = size != null ? size : -2;
        columnHeaderViewHolder.binding.tvColumn.setText(value);
        int gravity;
        if (columnPosition != 0 && columnPosition != 1) {
            gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        columnHeaderViewHolder.binding.tvColumn.setGravity(gravity);
        ViewGroup.LayoutParams layoutParams = columnHeaderViewHolder.binding.root.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
        }

        columnHeaderViewHolder.binding.root.requestLayout();
    }


    @NonNull
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_traceroute_column_header, parent, false);
        int viewId = R.id.tv_column;
        TextView textView =(TextView) (ViewFinder.find(viewId, view));
        ColumnHeaderBinding binding;
        if (textView != null) {
            binding = new ColumnHeaderBinding(7, (LinearLayout) view, textView);
            return new TracerouteAdapter.ColumnHeaderViewHolder(binding);
        } else {
            Resources resources = view.getResources();
            throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(viewId)));
        }
    }

    @NonNull
    @Override
    public View onCreateCornerView(@NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_traceroute_corner, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…te_corner, parent, false)");
        return view;
    }


    /**
     * Each holder type keeps its binding so that binding code reaches the text view and root
     * directly.
     */
    public static final class ColumnHeaderViewHolder extends AbstractViewHolder {
        public final ColumnHeaderBinding binding;

        public ColumnHeaderViewHolder(@NonNull ColumnHeaderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class RowViewHolder extends AbstractViewHolder {
        public final PortStatusItemBinding binding;

        public RowViewHolder(@NonNull PortStatusItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class HeaderViewHolder extends AbstractViewHolder {
        public final RowHeaderBinding binding;

        public HeaderViewHolder(@NonNull RowHeaderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

}
