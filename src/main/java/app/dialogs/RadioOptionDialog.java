/*
 * Shows a list in a rounded bottom sheet through a RadioBadgeAdapter that tracks checked
 * positions, with a title, a confirm button and an optional cancel button. The confirm listener is
 * built with the caller's RadioOptionCallback and this dialog. updateAndShow restores a set of
 * checked positions before showing the sheet.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.CallbackClickListener;
import app.network.ClickHandler;
import app.ui.adapter.RadioBadgeAdapter;

import com.lorsara.telrotra.R;

import java.util.ArrayList;

public final class RadioOptionDialog {
    public final RadioBadgeAdapter adapter;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public interface RadioOptionCallback {
        void onOptionsSelected(ArrayList arrayList);
    }

    public RadioOptionDialog(Context context, RadioOptionCallback radioOptionCallback, ArrayList arrayList, String title, String positiveText) {
        this.dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context, R.style.BottomSheetRoundDialog);
        this.adapter = new RadioBadgeAdapter();
        this.dialog.setContentView(R.layout.dialog_radio_option);
        View titleView = this.dialog.findViewById(R.id.tv_title);
        kotlin.jvm.internal.Intrinsics.checkNotNull(titleView);
        ((TextView) titleView).setText(title);
        View positiveView = this.dialog.findViewById(R.id.tv_positive);
        // The title and confirm views are required and fail with a NullPointerException when
        // missing; the list and cancel views are optional.
        kotlin.jvm.internal.Intrinsics.checkNotNull(positiveView);
        TextView textView = (TextView) positiveView;
        if (positiveText != null) {
            textView.setText(positiveText);
        }
        RecyclerView recyclerView = (RecyclerView) this.dialog.findViewById(R.id.rv);
        if (recyclerView != null) {
            // Orientation 1 is vertical, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
            recyclerView.setAdapter(this.adapter);
        }
        this.adapter.submitList(arrayList);
        textView.setOnClickListener(new CallbackClickListener(7, radioOptionCallback, this));
        TextView textView2 = (TextView) this.dialog.findViewById(R.id.tv_cancel);
        if (textView2 != null) {
            textView2.setOnClickListener(new ClickHandler(22, this));
        }
    }

    public final void updateAndShow(ArrayList arrayList) {
        // An empty list leaves the adapter's current checked positions as they were rather than
        // clearing them.
        if (!arrayList.isEmpty()) {
            RadioBadgeAdapter radioBadgeAdapter = this.adapter;
            radioBadgeAdapter.checkedPositions.clear();
            // The given positions replace the old set, and all rows are refreshed so rows that
            // lost their check redraw.
            radioBadgeAdapter.checkedPositions.addAll(arrayList);
            radioBadgeAdapter.notifyItemRangeChanged(0, radioBadgeAdapter.getItemCount());
        }
        // The sheet is shown in both cases.
        this.dialog.show();
    }
}
