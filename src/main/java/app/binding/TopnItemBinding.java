package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the item_dashboard_topn layout that its screen uses, found once when the layout is inflated.
 */
public final class TopnItemBinding {
  @NonNull
  public final LinearLayout root;

  public final ConstraintLayout noDataLayout;

  public final RecyclerView recyclerList;

  public final TextView tvDownTotal;

  public final TextView tvStatus;

  public final TextView tvUpTotal;

  // Read by some callers under this name.
  public final RecyclerView recyclerView;

  // Read by some callers under this name.
  public final TextView downTotalView;

  // Looked up by id: no constructor argument carries it.
  public final TextView titleView;

  // Read by some callers under this name.
  public final TextView upTotalView;

  public TopnItemBinding(@NonNull LinearLayout root, ConstraintLayout noDataLayout, RecyclerView recyclerList, TextView tvDownTotal, TextView tvStatus, TextView tvUpTotal) {
    this.root = root;
    this.noDataLayout = noDataLayout;
    this.recyclerList = recyclerList;
    this.tvDownTotal = tvDownTotal;
    this.tvStatus = tvStatus;
    this.tvUpTotal = tvUpTotal;
    this.recyclerView = this.recyclerList;
    this.downTotalView = this.tvDownTotal;
    this.titleView = root.findViewById(R.id.title_view);
    this.upTotalView = this.tvUpTotal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
