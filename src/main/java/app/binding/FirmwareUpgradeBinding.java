/*
 * Wraps an already-inflated view and resolves three of its child views by id, once, at
 * construction; later reads go through the final fields, not new lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the FirmwareUpgradeBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class FirmwareUpgradeBinding {
  @NonNull
  public final View root;

  public final View container;

  public final TextView endTimeView;

  public final TextView startTimeView;

  public FirmwareUpgradeBinding(@NonNull View root) {
    this.root = root;
    // Each lookup searches the subtree under root; an id not present there leaves its field null.
    this.container = root.findViewById(R.id.container);
    this.endTimeView = root.findViewById(R.id.end_time_view);
    this.startTimeView = root.findViewById(R.id.start_time_view);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Same as calling the constructor directly; it adds no checks or caching.
   */
  @NonNull
  public static FirmwareUpgradeBinding bind(@NonNull View root) {
    return new FirmwareUpgradeBinding(root);
  }
}
