/*
 * Holds the VPN client list screen's views as handed to the constructor, plus two derived fields:
 * emptyView, found by id inside root, and loadingView, which is the same object as layoutLoading.
 */
package app.binding;

import com.lorsara.telrotra.R;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the activity_gateway_detail_vpn_client layout that its screen uses, found once when the layout is inflated.
 */
public final class ActivityZenvaRiaVpnClientBinding {
  @NonNull
  public final ConstraintLayout root;

  public final Button btnSettings;

  public final RelativeLayout layoutBack;

  public final RelativeLayout layoutLoading;

  public final View paddingTopview;

  public final RecyclerView recyclerview;

  public final TextView tvNoData;
  // Read by the list/progress observers under these names.
  public final View emptyView;
  public final RelativeLayout loadingView;

  public ActivityZenvaRiaVpnClientBinding(@NonNull ConstraintLayout root, Button btnSettings, RelativeLayout layoutBack, RelativeLayout layoutLoading, View paddingTopview, RecyclerView recyclerview, TextView tvNoData) {
    this.root = root;
    this.btnSettings = btnSettings;
    this.layoutBack = layoutBack;
    this.layoutLoading = layoutLoading;
    this.paddingTopview = paddingTopview;
    this.recyclerview = recyclerview;
    this.tvNoData = tvNoData;
    // Looked up in root's subtree at construction. If the layout has no cl_no_data view this stays
    // null, and tvNoData is unaffected.
    this.emptyView = root.findViewById(R.id.cl_no_data);
    // Same reference as layoutLoading, so showing or hiding through either name changes one view.
    this.loadingView = layoutLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
