package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the item_local_network_vpn layout that its screen uses, found once when the layout is inflated.
 */
public final class LocalNetworkVpnBinding {
  @NonNull
  public final ConstraintLayout root;

  public final View divider;

  public final SwitchCompat swVpn;

  public final TextView tvName;

  public final TextView tvSubnet;

  // Looked up by id: no constructor argument carries it.
  public final View rootView;

  public LocalNetworkVpnBinding(@NonNull ConstraintLayout root, View divider, SwitchCompat swVpn, TextView tvName, TextView tvSubnet) {
    this.root = root;
    this.divider = divider;
    this.swVpn = swVpn;
    this.tvName = tvName;
    this.tvSubnet = tvSubnet;
    this.rootView = root;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
