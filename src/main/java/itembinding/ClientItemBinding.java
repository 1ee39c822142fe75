/*
 * Holds ten views of one client row, passed in by whoever inflated the layout. The class only
 * stores them and hands back the root, so callers reach each view through a field without looking
 * it up.
 */
package itembinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Views of the item_fdb_client layout that its screen uses, found once when the layout is inflated.
 */
public final class ClientItemBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clInfo;

  public final ConstraintLayout clMac;

  public final ConstraintLayout clPort;

  public final View divider;

  public final Guideline guideline;

  public final ImageView ivP;

  public final TextView tvMac;

  public final TextView tvPort;

  public final TextView tvVlan;

  /**
   * Stores each argument as given, with no lookup or check; only root carries a non-null
   * annotation.
   */
  public ClientItemBinding(@NonNull ConstraintLayout root, ConstraintLayout clInfo, ConstraintLayout clMac, ConstraintLayout clPort, View divider, Guideline guideline, ImageView ivP, TextView tvMac, TextView tvPort, TextView tvVlan) {
    this.root = root;
    this.clInfo = clInfo;
    this.clMac = clMac;
    this.clPort = clPort;
    this.divider = divider;
    this.guideline = guideline;
    this.ivP = ivP;
    this.tvMac = tvMac;
    this.tvPort = tvPort;
    this.tvVlan = tvVlan;
  }

  /**
   * Returns the row's outermost layout, the same object passed as root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
