/*
 * Holds the views of one VPN client row. Nine of them come from the constructor, and marginStart
 * is found under root by its id.
 */
package itembinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the item_gateway_vpn_client layout that its screen uses, found once when the layout is inflated.
 */
public final class ItemGatewayVpnBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clInfo;

  public final View divider;

  public final ImageView ivDot;

  public final TextView remoteIp;

  public final TextView tvName;

  public final TextView tvRemoteIp;

  public final TextView tvVpnIp;

  public final TextView vpnIp;

  // Looked up by id: no constructor argument carries it.
  public final View marginStart;

  /**
   * root must not be null, because the constructor calls findViewById on it.
   */
  public ItemGatewayVpnBinding(@NonNull ConstraintLayout root, ConstraintLayout clInfo, View divider, ImageView ivDot, TextView remoteIp, TextView tvName, TextView tvRemoteIp, TextView tvVpnIp, TextView vpnIp) {
    this.root = root;
    this.clInfo = clInfo;
    this.divider = divider;
    this.ivDot = ivDot;
    this.remoteIp = remoteIp;
    this.tvName = tvName;
    this.tvRemoteIp = tvRemoteIp;
    this.tvVpnIp = tvVpnIp;
    this.vpnIp = vpnIp;
    // findViewById searches root and its descendants; if none has R.id.margin_start, marginStart
    // stays null.
    this.marginStart = root.findViewById(R.id.margin_start);
  }

  /**
   * Returns the row's outermost layout, stored at construction.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
