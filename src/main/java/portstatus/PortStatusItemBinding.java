package portstatus;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of the item_traceroute cell layout; layoutType tells which of the table's cell layouts
 * the instance holds.
 */
public final class PortStatusItemBinding {
  public final int layoutType;

  @NonNull
  public final LinearLayout root;

  public final TextView tvData;

  public PortStatusItemBinding(int layoutType, @NonNull LinearLayout root, TextView tvData) {
    this.layoutType = layoutType;
    this.root = root;
    this.tvData = tvData;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
