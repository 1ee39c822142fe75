package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_switch_fdb_client layout that its screen uses, found once when the layout is inflated.
 */
public final class FdbClientBinding {
  @NonNull
  public final ConstraintLayout root;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout clLoading;

  public final CardView cvDetail;

  public final ImageView ivSearch;

  public final RecyclerView rvClient;

  public final MaterialToolbar toolbar;

  public final TextView tvFilter;

  public final TextView tvLastUpdate;

  public final TextView tvNoData;

  public final TextView tvRefresh;

  // Read by some callers under this name.
  public final TextView updateText;

  // Looked up by id: no constructor argument carries it.
  public final View container;

  // Looked up by id: no constructor argument carries it.
  public final TextView countText;

  // Looked up by id: no constructor argument carries it.
  public final View emptyText;

  // Read by some callers under this name.
  public final ConstraintLayout loadingView;

  public FdbClientBinding(@NonNull ConstraintLayout root, AppBarLayout appBarLayout, ConstraintLayout clLoading, CardView cvDetail, ImageView ivSearch, RecyclerView rvClient, MaterialToolbar toolbar, TextView tvFilter, TextView tvLastUpdate, TextView tvNoData, TextView tvRefresh) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.clLoading = clLoading;
    this.cvDetail = cvDetail;
    this.ivSearch = ivSearch;
    this.rvClient = rvClient;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
    this.tvLastUpdate = tvLastUpdate;
    this.tvNoData = tvNoData;
    this.tvRefresh = tvRefresh;
    this.updateText = this.tvLastUpdate;
    this.container = root.findViewById(R.id.container);
    this.countText = root.findViewById(R.id.count_text);
    this.emptyText = root.findViewById(R.id.empty_text);
    this.loadingView = this.clLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
