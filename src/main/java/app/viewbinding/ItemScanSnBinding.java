package app.viewbinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the item_scan_sn layout that its screen uses, found once when the layout is inflated.
 */
public final class ItemScanSnBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ImageView ivWhereSn;

  public ItemScanSnBinding(@NonNull ConstraintLayout root, ImageView ivWhereSn) {
    this.root = root;
    this.ivWhereSn = ivWhereSn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
