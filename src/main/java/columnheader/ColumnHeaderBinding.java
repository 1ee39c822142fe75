package columnheader;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of the item_traceroute_column_header layout that its screen uses, found once when the layout is inflated.
 */
public final class ColumnHeaderBinding {
  // Which of the layouts sharing this class the instance holds.
  public final int layoutType;

  @NonNull
  public final LinearLayout root;

  public final TextView tvColumn;

  public ColumnHeaderBinding(int layoutType, @NonNull LinearLayout root, TextView tvColumn) {
    this.layoutType = layoutType;
    this.root = root;
    this.tvColumn = tvColumn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
