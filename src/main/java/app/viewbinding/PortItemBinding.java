package app.viewbinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the item_cable_port layout that its screen uses, found once when the layout is inflated.
 */
public final class PortItemBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout portLayout;

  public final TextView indexText;

  public PortItemBinding(@NonNull ConstraintLayout root, ConstraintLayout portLayout, TextView indexText) {
    this.root = root;
    this.portLayout = portLayout;
    this.indexText = indexText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
