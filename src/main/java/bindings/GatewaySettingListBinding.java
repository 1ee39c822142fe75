/*
 * Stores root, four ConstraintLayout rows and one TextView passed in by the caller, and returns
 * root from getRoot. It does no lookups of its own.
 */
package bindings;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the fragment_gateway_setting_list layout that its screen uses, found once when the layout is inflated.
 */
public final class GatewaySettingListBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clFirewall;

  public final ConstraintLayout clInterface;

  public final ConstraintLayout clSiteToSiteVpn;

  public final ConstraintLayout clVirtualServer;

  /**
   * Unlike the four cl fields, which are ConstraintLayouts, this one is a TextView.
   */
  public final TextView clientVpn;

  /**
   * Four arguments share the ConstraintLayout type, so only their position decides which row each
   * field holds.
   */
  public GatewaySettingListBinding(@NonNull ConstraintLayout root, ConstraintLayout clFirewall, ConstraintLayout clInterface, ConstraintLayout clSiteToSiteVpn, ConstraintLayout clVirtualServer, TextView clientVpn) {
    this.root = root;
    this.clFirewall = clFirewall;
    this.clInterface = clInterface;
    this.clSiteToSiteVpn = clSiteToSiteVpn;
    this.clVirtualServer = clVirtualServer;
    this.clientVpn = clientVpn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
