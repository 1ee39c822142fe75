package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_admin_users layout that its screen uses, found once when the layout is inflated.
 */
public final class AdminUsersBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clReachLimit;

  public final CardView cvAdd;

  public final ImageView ivBack;

  public final RecyclerView rv;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final ConstraintLayout toolbar;

  public final TextView tvInviteCount;

  // Looked up by id: no constructor argument carries it.
  public final View banner;

  // Looked up by id: no constructor argument carries it.
  public final View emptyState;

  // Looked up by id: no constructor argument carries it.
  public final TextView messageText;

  // Read by some callers under this name.
  public final SwipeRefreshLayout refreshLayout;

  // Looked up by id: no constructor argument carries it.
  public final SwipeRefreshLayout swp;

  public AdminUsersBinding(@NonNull ConstraintLayout root, ConstraintLayout clReachLimit, CardView cvAdd, ImageView ivBack, RecyclerView rv, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout toolbar, TextView tvInviteCount) {
    this.root = root;
    this.clReachLimit = clReachLimit;
    this.cvAdd = cvAdd;
    this.ivBack = ivBack;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvInviteCount = tvInviteCount;
    this.banner = root.findViewById(R.id.banner);
    this.emptyState = root.findViewById(R.id.empty_state);
    this.messageText = root.findViewById(R.id.message_text);
    this.refreshLayout = this.swipeRefreshLayout;
    this.swp = root.findViewById(R.id.swp);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
