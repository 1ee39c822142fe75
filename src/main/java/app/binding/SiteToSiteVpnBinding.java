/*
 * Finds the views of the item_site_to_site_vpn layout by id and keeps them as final fields.
 * inflate creates the layout from the resource, optionally attaches it, and passes the root to
 * bind, which runs the constructor. enableSwitch gets no lookup of its own; it repeats swAutoVpn.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsara.telrotra.R;

/**
 * Views of the item_site_to_site_vpn layout that its screen uses, found once when the layout is inflated.
 */
public final class SiteToSiteVpnBinding {
  @NonNull
  public final View root;

  public final RecyclerView recyclerview;

  public final View clAutoVpnDetail;

  public final View clLocalNetworks;

  public final View container;

  public final View cvGatewayPeer;

  public final View emptyView;

  /**
   * enableSwitch is never looked up by id; the constructor sets it from swAutoVpn.
   */
  public final CompoundButton enableSwitch;

  public final View ivGatewayTooltip;

  public final View ivLocalNetworksTooltip;

  public final TextView lanCountText;

  public final View loadingView;

  public final CompoundButton swAutoVpn;

  public SiteToSiteVpnBinding(@NonNull View root) {
    this.root = root;
    this.recyclerview = root.findViewById(R.id.recyclerview);
    this.clAutoVpnDetail = root.findViewById(R.id.cl_auto_vpn_detail);
    this.clLocalNetworks = root.findViewById(R.id.cl_local_networks);
    this.container = root.findViewById(R.id.container);
    this.cvGatewayPeer = root.findViewById(R.id.cv_gateway_peer);
    this.emptyView = root.findViewById(R.id.empty_view);
    this.ivGatewayTooltip = root.findViewById(R.id.iv_gateway_tooltip);
    this.ivLocalNetworksTooltip = root.findViewById(R.id.iv_local_networks_tooltip);
    this.lanCountText = root.findViewById(R.id.lan_count_text);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.swAutoVpn = root.findViewById(R.id.sw_auto_vpn);
    // Java requires swAutoVpn to be assigned before it can be read, so this line must stay below
    // the lookup that sets it.
    this.enableSwitch = this.swAutoVpn; // the same switch: the saved state shows on the one the user taps
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SiteToSiteVpnBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attached gives the view layout params from the parent; it
    // is added below only on request.
    View root = inflater.inflate(R.layout.item_site_to_site_vpn, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteToSiteVpnBinding bind(@NonNull View root) {
    return new SiteToSiteVpnBinding(root);
  }
}
