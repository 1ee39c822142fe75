package databinding;

import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the layouts fragment_dashboard_activity_wired, fragment_tab_network_counrty; the screens that share this class each fill the fields
 * of their own constructor, the others stay null.
 */
public final class DashboardBinding {
  @NonNull
  public final ConstraintLayout root;

  public final EditText editText;

  public final RecyclerView recyclerView;

  public final RecyclerView rv;

  public final SwipeRefreshLayout swipeRefreshLayout;

  // Read by some callers under this name.
  public final SwipeRefreshLayout refreshLayout;

  // Looked up by id: no constructor argument carries it.
  public final RecyclerView listView;

  public DashboardBinding(@NonNull ConstraintLayout root, EditText editText, RecyclerView recyclerView) {
    this.root = root;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.rv = null;
    this.swipeRefreshLayout = null;
    this.refreshLayout = this.swipeRefreshLayout;
    this.listView = root.findViewById(R.id.list_view);
  }

  public DashboardBinding(@NonNull ConstraintLayout root, RecyclerView rv, SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.editText = null;
    this.recyclerView = null;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.refreshLayout = this.swipeRefreshLayout;
    this.listView = rv; // the wired tab's one list
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
