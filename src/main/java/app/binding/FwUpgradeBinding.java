/*
 * Holds the views of a network firmware upgrade screen, each handed in already resolved; the
 * constructor only copies its 21 arguments into fields, and getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment_network_fw_upgrade layout that its screen uses, found once when the layout is inflated.
 */
public final class FwUpgradeBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clLoading;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View dividerVersion;

  /**
   * endTime and tvEndTime are two distinct views, as are startTime and tvStartTime, and version
   * and tvVersion; each one gets its own argument.
   */
  public final TextView endTime;

  public final ImageView ivVersion;

  /**
   * root2 is a separate layout from root; getRoot returns root, never this one.
   */
  public final ConstraintLayout root2;

  public final TextView message1;

  public final TextView message2;

  public final TextView preferredDay;

  /**
   * No adapter or layout manager is attached here; the list shows nothing until a caller sets
   * them.
   */
  public final RecyclerView rv;

  public final TextView startTime;

  public final TextView timeSlot;

  public final TextView tvDetail;

  public final TextView tvEndTime;

  public final TextView tvStartTime;

  public final TextView tvUpgradeNow;

  public final TextView tvVersion;

  public final TextView version;

  /**
   * Twenty-one positional arguments, twelve of them TextView: the order must match the caller's,
   * since a swapped pair of same-typed views compiles and binds without error.
   */
  public FwUpgradeBinding(@NonNull ConstraintLayout root, ConstraintLayout clLoading, View divider1, View divider2, View divider3, View dividerVersion, TextView endTime, ImageView ivVersion, ConstraintLayout root2, TextView message1, TextView message2, TextView preferredDay, RecyclerView rv, TextView startTime, TextView timeSlot, TextView tvDetail, TextView tvEndTime, TextView tvStartTime, TextView tvUpgradeNow, TextView tvVersion, TextView version) {
    this.root = root;
    this.clLoading = clLoading;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerVersion = dividerVersion;
    this.endTime = endTime;
    this.ivVersion = ivVersion;
    this.root2 = root2;
    this.message1 = message1;
    this.message2 = message2;
    this.preferredDay = preferredDay;
    this.rv = rv;
    this.startTime = startTime;
    this.timeSlot = timeSlot;
    this.tvDetail = tvDetail;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvUpgradeNow = tvUpgradeNow;
    this.tvVersion = tvVersion;
    this.version = version;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
