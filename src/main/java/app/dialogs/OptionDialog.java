/*
 * Shows a list of string options in a rounded bottom sheet with a title, a confirm button and an
 * optional cancel button. The options go into an OptionAdapter that also holds the selected
 * positions, and the confirm listener is built with both the caller's OptionListener and this
 * dialog. showWithSelection can preselect one row before the sheet appears.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ClickDispatcher2;
import app.ui.adapter.OptionAdapter;
import app.ui.listeners.DispatchClickListener;

import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.List;

public final class OptionDialog {
    public final OptionAdapter adapter;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public interface IndexOptionListener extends OptionListener {
        void onIndexSelected(int index);
    }

    public interface ListOptionListener extends OptionListener {
        void onListSelected(ArrayList arrayList);
    }

    /**
     * Declares no methods; IndexOptionListener and ListOptionListener extend it with the actual
     * callbacks.
     */
    public interface OptionListener {
    }

    public OptionDialog(Context context, OptionListener optionListener, boolean flag, boolean multiSelect, List<String> optionList, String title, String positiveText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionList, "optionList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context, R.style.BottomSheetRoundDialog);
        // flag and multiSelect go straight to the adapter; this class does not read them again.
        this.adapter = new OptionAdapter(flag, multiSelect);
        this.dialog.setContentView(R.layout.dialog_option);
        View titleView = this.dialog.findViewById(R.id.tv_title);
        kotlin.jvm.internal.Intrinsics.checkNotNull(titleView);
        ((TextView) titleView).setText(title);
        View positiveView = this.dialog.findViewById(R.id.tv_positive);
        // A missing title or confirm view fails at once with a NullPointerException, while a
        // missing list or cancel view is skipped.
        kotlin.jvm.internal.Intrinsics.checkNotNull(positiveView);
        TextView textView = (TextView) positiveView;
        if (positiveText != null) {
            textView.setText(positiveText);
        }
        RecyclerView recyclerView = (RecyclerView) this.dialog.findViewById(R.id.rv);
        if (recyclerView != null) {
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
            recyclerView.setAdapter(this.adapter);
        }
        this.adapter.submitList(optionList);
        textView.setOnClickListener(new DispatchClickListener(8, optionListener, this));
        TextView textView2 = (TextView) this.dialog.findViewById(R.id.tv_cancel);
        if (textView2 != null) {
            textView2.setOnClickListener(new ClickDispatcher2(26, this));
        }
    }

    /**
     * Single-index form: multi-select off and the layout's own confirm label.
     */
    public OptionDialog(Context context, IndexOptionListener indexOptionListener, boolean flag, List list, String title) {
        this(context, (OptionListener) indexOptionListener, flag, false, list, title, (String) null);
    }

    public final void showWithSelection(int position) {
        // -1 means no preselection, and any other index outside 0 to itemCount - 1 is ignored too.
        // Example: with 3 options, position 2 selects the last row and position 3 changes nothing.
        if (position != -1) {
            OptionAdapter optionAdapter = this.adapter;
            Integer index = position;
            if (index.intValue() >= 0 && index.intValue() < optionAdapter.getItemCount()) {
                // Clearing first leaves exactly one selected position, even when the adapter was
                // built for multi-select.
                optionAdapter.selectedPositions.clear();
                optionAdapter.selectedPositions.add(index);
                // Every row is refreshed so a previously selected row redraws unselected.
                optionAdapter.notifyItemRangeChanged(0, optionAdapter.getItemCount());
            }
        }
        // The sheet is shown whether or not a selection was applied.
        this.dialog.show();
    }
}
