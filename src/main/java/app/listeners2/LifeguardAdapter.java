/*
 * Supplies the views for a tableview-library table. It inflates a corner view, row headers, column
 * headers and cells from their layouts and binds data into them. Row headers show an Integer as
 * text, column headers show a String, and cells receive no data. Binding a cell or a column header
 * sets its container to wrap its content width. Each bind method casts the holder it gets to the
 * class that the matching create method builds, so each create and bind pair must stay in step.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.lorsara.telrotra.R;

public final class LifeguardAdapter extends AbstractTableAdapter {

    /**
     * Keeps the row header's text view, the only view that onBindRowHeaderViewHolder writes to.
     */
    public final class RowHeaderHolder extends AbstractViewHolder {

        public final TextView rowText;

        public RowHeaderHolder(View view) {
            super(view);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_row_header);
            this.rowText = (TextView) view.findViewById(R.id.tv_row);
        }
    }

    /**
     * Keeps the outer cell container, the one view that onBindCellViewHolder changes.
     */
    public final class LifeguardViewHolder extends AbstractViewHolder {

        public final RelativeLayout lifeguardLayout;

        public LifeguardViewHolder(View view) {
            super(view);
            this.lifeguardLayout = (RelativeLayout) view.findViewById(R.id.rl_pd_lifeguard);
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_port);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_port);
            ImageView ivBlocked = (ImageView) view.findViewById(R.id.iv_blocked);
            ImageView ivUpLink = (ImageView) view.findViewById(R.id.iv_up_link);
            ImageView ivPoE = (ImageView) view.findViewById(R.id.iv_PoE);
            ImageView ivCombination = (ImageView) view.findViewById(R.id.iv_combination);
        }
    }

    /**
     * Keeps the column header's container, which is resized on bind, and its label, which receives
     * the header text.
     */
    public final class ColumnHeaderHolder extends AbstractViewHolder {

        public final LinearLayout columnHeaderLayout;

        public final TextView columnText;

        public ColumnHeaderHolder(View view) {
            super(view);
            this.columnHeaderLayout = (LinearLayout) view.findViewById(R.id.ll_column_header);
            this.columnText = (TextView) view.findViewById(R.id.tv_column);
        }
    }

    /**
     * Passing the parent with attachToRoot false gives the view layout params from the parent and
     * leaves attaching it to the table.
     */
    public View onCreateCornerView(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pd_lifeguard_corner, viewGroup, false);
    }

    /**
     * Ignores the cell value and both position arguments. The only change it makes is to the
     * container's width.
     */
    public void onBindCellViewHolder(AbstractViewHolder holder, Object obj, int i, int i2) {
        // The cast only holds for holders created by onCreateCellViewHolder; any other holder type throws
        // ClassCastException.
        LifeguardViewHolder lifeguardViewHolder = (LifeguardViewHolder) holder;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lifeguardViewHolder.lifeguardLayout.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each cell takes the width of its own
        // content. The cast assumes the container is the item's root view, laid out directly by
        // the table's RecyclerView.
        layoutParams.width = -2;
        lifeguardViewHolder.lifeguardLayout.setLayoutParams(layoutParams);
        lifeguardViewHolder.lifeguardLayout.requestLayout();
    }

    /**
     * The value must be an Integer, or the cast throws ClassCastException. A null Integer goes to
     * String.valueOf(Object) and shows as the text "null".
     */
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object obj, int i) {
        ((RowHeaderHolder) holder).rowText.setText(String.valueOf((Integer) obj));
    }

    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup viewGroup) {
        return new RowHeaderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pd_lifeguard_row_header, viewGroup, false));
    }

    /**
     * Each create method inflates its own layout into the parent without attaching it and wraps it
     * in the holder that the matching bind method casts to.
     */
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup viewGroup) {
        return new LifeguardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pd_lifeguard, viewGroup, false));
    }

    /**
     * The value must be a String, or the cast throws ClassCastException.
     */
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object obj, int i) {
        ColumnHeaderHolder columnHeaderHolder = (ColumnHeaderHolder) holder;
        columnHeaderHolder.columnText.setText((String) obj);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) columnHeaderHolder.columnHeaderLayout.getLayoutParams();
        // As with cells, -2 (WRAP_CONTENT) makes the header width follow its label text.
        layoutParams.width = -2;
        columnHeaderHolder.columnHeaderLayout.setLayoutParams(layoutParams);
        columnHeaderHolder.columnHeaderLayout.requestLayout();
    }

    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup viewGroup) {
        return new ColumnHeaderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pd_lifeguard_column_header, viewGroup, false));
    }
}
