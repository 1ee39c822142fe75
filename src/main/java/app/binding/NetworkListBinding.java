package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_network_list layout that its screen uses, found once when the layout is inflated.
 */
public final class NetworkListBinding {
  @NonNull
  public final ConstraintLayout root;

  public final Button btnSetup;

  public final CardView cvNoNetwork;

  public final ImageView ivCancel;

  public final ImageView ivNew;

  public final LinearLayout layoutTitle;

  public final RecyclerView recyclerview;

  public final SwipeRefreshLayout swipeRefreshLayout;

  // Looked up by id: no constructor argument carries it.
  public final ImageView addNetworkView;

  // Looked up by id: no constructor argument carries it.
  public final View emptyView;

  // Looked up by id: no constructor argument carries it.
  public final View networkList;

  // Read by some callers under this name.
  public final SwipeRefreshLayout swipeRefresh;

  // Looked up by id: no constructor argument carries it.
  public final SwipeRefreshLayout swiperefreshlayout;

  public NetworkListBinding(@NonNull ConstraintLayout root, Button btnSetup, CardView cvNoNetwork, ImageView ivCancel, ImageView ivNew, LinearLayout layoutTitle, RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.btnSetup = btnSetup;
    this.cvNoNetwork = cvNoNetwork;
    this.ivCancel = ivCancel;
    this.ivNew = ivNew;
    this.layoutTitle = layoutTitle;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.addNetworkView = this.ivNew;
    this.emptyView = this.cvNoNetwork;
    this.networkList = this.recyclerview;
    this.swipeRefresh = this.swipeRefreshLayout;
    this.swiperefreshlayout = root.findViewById(R.id.swiperefreshlayout);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
