package bindings;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import my.view.ScrollableListView;

/**
 * Views of the activity_dashboard_ssid layout that its screen uses, found once when the layout is inflated.
 */
public final class DashboardBinding {
  // Which of the layouts sharing this class the instance holds.
  public final int layoutType;

  @NonNull
  public final LinearLayout root;

  public final ScrollableListView listView;

  public final SwipeRefreshLayout swipeLayout;

  // Read by some callers under this name.
  public final ScrollableListView list;

  // Read by some callers under this name.
  public final SwipeRefreshLayout swipeRefresh;

  public DashboardBinding(int layoutType, @NonNull LinearLayout root, ScrollableListView listView, SwipeRefreshLayout swipeLayout) {
    this.layoutType = layoutType;
    this.root = root;
    this.listView = listView;
    this.swipeLayout = swipeLayout;
    this.list = this.listView;
    this.swipeRefresh = this.swipeLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
