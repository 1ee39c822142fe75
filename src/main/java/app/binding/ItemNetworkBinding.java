package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the item_network_list layout that its screen uses, found once when the layout is inflated.
 */
public final class ItemNetworkBinding {
  @NonNull
  public final RelativeLayout root;

  public final CardView cvAll;

  public final ImageView imGateway;

  public final ImageView imPermission;

  public final ImageView ivNotificationDot;

  public final ConstraintLayout layoutRipple;

  public final LinearLayout layoutSwitchExt;

  public final TextView tvApsCount;

  public final TextView tvClientsCount;

  public final TextView tvNetworkName;

  public final TextView tvSwitchExtCount;

  public final TextView tvSwitchesCount;

  public final TextView tvHeader;

  // Read by some callers under this name.
  public final TextView textviewApsCount;

  // Read by some callers under this name.
  public final TextView textviewClientsCount;

  // Read by some callers under this name.
  public final TextView textviewNetworkName;

  // Looked up by id: no constructor argument carries it.
  public final TextView textviewSwitchExtCount;

  // Read by some callers under this name.
  public final TextView textviewSwitchesCount;

  public ItemNetworkBinding(@NonNull RelativeLayout root, CardView cvAll, ImageView imGateway, ImageView imPermission, ImageView ivNotificationDot, ConstraintLayout layoutRipple, LinearLayout layoutSwitchExt, TextView tvApsCount, TextView tvClientsCount, TextView tvNetworkName, TextView tvSwitchExtCount, TextView tvSwitchesCount, TextView tvHeader) {
    this.root = root;
    this.cvAll = cvAll;
    this.imGateway = imGateway;
    this.imPermission = imPermission;
    this.ivNotificationDot = ivNotificationDot;
    this.layoutRipple = layoutRipple;
    this.layoutSwitchExt = layoutSwitchExt;
    this.tvApsCount = tvApsCount;
    this.tvClientsCount = tvClientsCount;
    this.tvNetworkName = tvNetworkName;
    this.tvSwitchExtCount = tvSwitchExtCount;
    this.tvSwitchesCount = tvSwitchesCount;
    this.tvHeader = tvHeader;
    this.textviewApsCount = this.tvApsCount;
    this.textviewClientsCount = this.tvClientsCount;
    this.textviewNetworkName = this.tvNetworkName;
    this.textviewSwitchExtCount = root.findViewById(R.id.textview_switch_ext_count);
    this.textviewSwitchesCount = this.tvSwitchesCount;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
