/*
 * Keeps the eight views supplied by its caller in final fields and hands root back from getRoot.
 * No lookup or inflation happens here, so each field holds only what the constructor received.
 */
package bindings;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment_site_to_site_local_network layout that its screen uses, found once when the layout is inflated.
 */
public final class ActivityBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout listTitle;

  public final ConstraintLayout loading;

  public final CardView gatewayPeer;

  public final RecyclerView recyclerview;

  public final TextView gatewayName;

  public final TextView network;

  public final TextView noData;

  /**
   * Three arguments are ConstraintLayouts and three are TextViews. Only their position ties each
   * field to its view, so an order mistake compiles without complaint.
   */
  public ActivityBinding(@NonNull ConstraintLayout root, ConstraintLayout listTitle, ConstraintLayout loading, CardView gatewayPeer, RecyclerView recyclerview, TextView gatewayName, TextView network, TextView noData) {
    this.root = root;
    this.listTitle = listTitle;
    this.loading = loading;
    this.gatewayPeer = gatewayPeer;
    this.recyclerview = recyclerview;
    this.gatewayName = gatewayName;
    this.network = network;
    this.noData = noData;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
