package app.databinding;

import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment_tab_network_time_zone layout that its screen uses, found once when the layout is inflated.
 */
public final class DashboardBinding {
  // Which of the layouts sharing this class the instance holds.
  public final int layoutType;

  @NonNull
  public final ConstraintLayout root;

  public final EditText editText;

  public final RecyclerView recyclerView;

  public DashboardBinding(int layoutType, @NonNull ConstraintLayout root, EditText editText, RecyclerView recyclerView) {
    this.layoutType = layoutType;
    this.root = root;
    this.editText = editText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
