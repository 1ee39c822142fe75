package rowheader;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of the item_traceroute_row_header layout that its screen uses, found once when the layout is inflated.
 */
public final class RowHeaderBinding {
  // Which of the layouts sharing this class the instance holds.
  public final int layoutType;

  @NonNull
  public final LinearLayout root;

  public final TextView tvRow;

  public RowHeaderBinding(int layoutType, @NonNull LinearLayout root, TextView tvRow) {
    this.layoutType = layoutType;
    this.root = root;
    this.tvRow = tvRow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
