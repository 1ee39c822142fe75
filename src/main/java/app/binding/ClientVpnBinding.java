/*
 * Stores the client VPN form's views exactly as passed to the constructor, with no lookup by id.
 * loadingView is the one extra field and refers to the same object as clLoading; getRoot returns
 * the given root.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the fragment_client_vpn layout that its screen uses, found once when the layout is inflated.
 */
public final class ClientVpnBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clLoading;

  public final ConstraintLayout clManageVpnUser;

  public final EditText etClientVpnSubnet;

  public final EditText etPassword;

  public final ImageView ivClientVpnSubnetTooltip;

  public final ImageView ivHostnameTooltip;

  public final ImageView ivPassword;

  public final SwitchCompat swClientVpn;

  public final TextView tvHostname;

  public final TextView tvManageVpnUser;

  // Read by some callers under this name.
  public final ConstraintLayout loadingView;

  /**
   * Arguments are positional. etClientVpnSubnet and etPassword are both EditText and three
   * ImageViews follow, so mixing up their order compiles and misroutes reads of the password or
   * subnet text.
   */
  public ClientVpnBinding(@NonNull ConstraintLayout root, ConstraintLayout clLoading, ConstraintLayout clManageVpnUser, EditText etClientVpnSubnet, EditText etPassword, ImageView ivClientVpnSubnetTooltip, ImageView ivHostnameTooltip, ImageView ivPassword, SwitchCompat swClientVpn, TextView tvHostname, TextView tvManageVpnUser) {
    this.root = root;
    this.clLoading = clLoading;
    this.clManageVpnUser = clManageVpnUser;
    this.etClientVpnSubnet = etClientVpnSubnet;
    this.etPassword = etPassword;
    this.ivClientVpnSubnetTooltip = ivClientVpnSubnetTooltip;
    this.ivHostnameTooltip = ivHostnameTooltip;
    this.ivPassword = ivPassword;
    this.swClientVpn = swClientVpn;
    this.tvHostname = tvHostname;
    this.tvManageVpnUser = tvManageVpnUser;
    // An alias, not a copy of the view: toggling visibility through loadingView or clLoading
    // affects the same layout.
    this.loadingView = this.clLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
