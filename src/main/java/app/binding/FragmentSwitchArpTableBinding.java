/*
 * Holds six views of an ARP table screen that the caller has already resolved; the constructor
 * stores them in argument order, and getRoot hands back the top-level layout.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment_switch_arp_table layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentSwitchArpTableBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clLoading;

  public final LinearLayout llRun;

  public final RecyclerView rvClient;

  public final TextView tvFilter;

  public final TextView tvLastUpdate;

  /**
   * Parameters are positional; tvFilter and tvLastUpdate share a type, so swapping them compiles
   * but binds each field to the other view.
   */
  public FragmentSwitchArpTableBinding(@NonNull ConstraintLayout root, ConstraintLayout clLoading, LinearLayout llRun, RecyclerView rvClient, TextView tvFilter, TextView tvLastUpdate) {
    this.root = root;
    this.clLoading = clLoading;
    this.llRun = llRun;
    this.rvClient = rvClient;
    this.tvFilter = tvFilter;
    this.tvLastUpdate = tvLastUpdate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
