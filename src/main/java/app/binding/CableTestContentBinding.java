package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ContentBinding2 variant 1 (fragment_switch_cable_test) under the names and types the cable test
 * screen reads: the run button (ll_test) with its icon, spinner and label, the port list, the
 * result list and row, the waiting overlay and the last-update text.
 */
public final class CableTestContentBinding extends ContentBinding2 {
    public final LinearLayout scrollContainer;
    public final ImageView tertiaryIcon;
    public final ProgressBar card;
    public final TextView toggle;
    public final RecyclerView listView;
    public final RecyclerView inputView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout secondRow;
    public final TextView fieldOne;

    public CableTestContentBinding(ConstraintLayout root, ConstraintLayout clLoading, ConstraintLayout clStatus,
            ImageView ivDisabled, ImageView ivDisconnected, ImageView ivTest, LinearLayout llContent,
            LinearLayout llResult, LinearLayout llTest, ProgressBar pbTest, RecyclerView recyclerView,
            RecyclerView rvResult, TextView tvDisconnected, TextView tvLastUpdate, TextView tvPairA, TextView tvPairB,
            TextView tvPairC, TextView tvPairD, TextView tvTest) {
        super(root, clLoading, clStatus, ivDisabled, ivDisconnected, ivTest, llContent, llResult, llTest, pbTest,
                recyclerView, rvResult, tvDisconnected, tvLastUpdate, tvPairA, tvPairB, tvPairC, tvPairD, tvTest);
        this.scrollContainer = llTest;
        this.tertiaryIcon = ivTest;
        this.card = pbTest;
        this.toggle = tvTest;
        this.listView = recyclerView;
        this.inputView = rvResult;
        this.contentLayout = clLoading;
        this.secondRow = llResult;
        this.fieldOne = tvLastUpdate;
    }
}
