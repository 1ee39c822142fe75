package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_gateway_detail_en_genius_peer layout that its screen uses, found once when the layout is inflated.
 */
public final class ZenvaRiaPeerBinding {
  @NonNull
  public final ConstraintLayout root;

  public final Button btnSettings;

  public final RelativeLayout layoutBack;

  public final RelativeLayout layoutLoading;

  public final View paddingTopview;

  public final RecyclerView peerRecyclerView;

  public final TextView tvNoData;

  // Looked up by id: no constructor argument carries it.
  public final View emptyView;

  // Read by some callers under this name.
  public final RelativeLayout loadingView;

  // Read by some callers under this name.
  public final RecyclerView recyclerView;

  public ZenvaRiaPeerBinding(@NonNull ConstraintLayout root, Button btnSettings, RelativeLayout layoutBack, RelativeLayout layoutLoading, View paddingTopview, RecyclerView peerRecyclerView, TextView tvNoData) {
    this.root = root;
    this.btnSettings = btnSettings;
    this.layoutBack = layoutBack;
    this.layoutLoading = layoutLoading;
    this.paddingTopview = paddingTopview;
    this.peerRecyclerView = peerRecyclerView;
    this.tvNoData = tvNoData;
    this.emptyView = root.findViewById(R.id.empty_view);
    this.loadingView = this.layoutLoading;
    this.recyclerView = this.peerRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
