/*
 * Gathers the views of one VLAN item under a given root view into a single holder, so callers can
 * reach its delete button, text fields, switches and three port sub-bindings without repeating
 * lookups. The static bind method resolves the children through ViewFinder in a fixed order and
 * builds an ItemPortBinding for each port container. It then passes the kept views to the
 * constructor. It either returns a fully populated holder or throws, and the holder's fields never
 * change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import util.ViewFinder;

public final class VlanItemBinding {
  public final Button deleteButton;

  public final ConstraintLayout vlanLayout;

  public final TextView enableText;

  public final EditText cidrEdit;

  public final EditText ipEdit;

  public final EditText nameEdit;

  public final SwitchCompat enableSwitch;

  public final SwitchCompat vpnSwitch;

  public final TextView vlanText;

  public final ItemPortBinding port1Binding;

  public final ItemPortBinding port2Binding;

  public final ItemPortBinding port3Binding;

  /**
   * Each reference is stored exactly as passed, with no null checks; only bind guarantees that
   * every argument is a view that was actually found.
   */
  public VlanItemBinding(Button deleteButton, ConstraintLayout vlanLayout,
      TextView enableText, EditText cidrEdit, EditText ipEdit,
      EditText nameEdit, SwitchCompat enableSwitch, SwitchCompat vpnSwitch,
      TextView vlanText, ItemPortBinding port1Binding,
      ItemPortBinding port2Binding, ItemPortBinding port3Binding) {
    this.deleteButton = deleteButton;
    this.vlanLayout = vlanLayout;
    this.enableText = enableText;
    this.cidrEdit = cidrEdit;
    this.ipEdit = ipEdit;
    this.nameEdit = nameEdit;
    this.enableSwitch = enableSwitch;
    this.vpnSwitch = vpnSwitch;
    this.vlanText = vlanText;
    this.port1Binding = port1Binding;
    this.port2Binding = port2Binding;
    this.port3Binding = port3Binding;
  }

  /**
   * Requires every listed child under rootView and fails on the first missing one, in lookup
   * order. A child of an unexpected type throws ClassCastException at its cast instead.
   */
  // The gateway LAN page reads the port bindings as viewPort1..3.
  public ItemPortBinding getViewPort1() { return port1Binding; }
  public ItemPortBinding getViewPort2() { return port2Binding; }
  public ItemPortBinding getViewPort3() { return port3Binding; }

  /**
   * All 22 lookups are required, including ids whose views are never passed to the constructor.
   * Resolution stops at the first absent id, so later children are never looked up.
   */
  public static VlanItemBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The only exits from this block are the return and the breaks. Each break skips the return
    // and falls through to the throw below, with id still holding the lookup that failed. For
    // example, if et_ip is absent, id is R.id.et_ip and et_name onward are never tried.
    missingId:
    {
      id = R.id.btn_delete;
      Button deleteButton = (Button) ViewFinder.findChildView(id, rootView);
      if (deleteButton == null) {
        break missingId;
      }

      // The holder has no field for this layout, yet an item layout without cl_ip still fails to
      // bind.
      id = R.id.cl_ip;
      ConstraintLayout clIp = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (clIp == null) {
        break missingId;
      }

      id = R.id.cl_vlan;
      ConstraintLayout vlanLayout = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (vlanLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.enable;
      TextView enableText = (TextView) ViewFinder.findChildView(id, rootView);
      if (enableText == null) {
        break missingId;
      }

      id = R.id.et_cidr;
      EditText cidrEdit = (EditText) ViewFinder.findChildView(id, rootView);
      if (cidrEdit == null) {
        break missingId;
      }

      id = R.id.et_ip;
      EditText ipEdit = (EditText) ViewFinder.findChildView(id, rootView);
      if (ipEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = (EditText) ViewFinder.findChildView(id, rootView);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = (TextView) ViewFinder.findChildView(id, rootView);
      if (ip == null) {
        break missingId;
      }

      id = R.id.iv_vlan;
      ImageView ivVlan = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivVlan == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewFinder.findChildView(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.port;
      TextView port = (TextView) ViewFinder.findChildView(id, rootView);
      if (port == null) {
        break missingId;
      }

      id = R.id.port_message;
      TextView portMessage = (TextView) ViewFinder.findChildView(id, rootView);
      if (portMessage == null) {
        break missingId;
      }

      id = R.id.sw_enable;
      SwitchCompat enableSwitch = (SwitchCompat) ViewFinder.findChildView(id, rootView);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.sw_vpn;
      SwitchCompat vpnSwitch = (SwitchCompat) ViewFinder.findChildView(id, rootView);
      if (vpnSwitch == null) {
        break missingId;
      }

      id = R.id.tv_separate;
      TextView tvSeparate = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvSeparate == null) {
        break missingId;
      }

      id = R.id.tv_vlan;
      TextView vlanText = (TextView) ViewFinder.findChildView(id, rootView);
      if (vlanText == null) {
        break missingId;
      }

      // Only the container is checked here. The port's own children are resolved inside
      // ItemPortBinding.bind, and anything that call throws propagates before view_port2 and the
      // later ids are tried.
      id = R.id.view_port1;
      View viewPort1 = ViewFinder.findChildView(id, rootView);
      if (viewPort1 == null) {
        break missingId;
      }
      ItemPortBinding port1Binding = ItemPortBinding.bind(viewPort1);

      id = R.id.view_port2;
      View viewPort2 = ViewFinder.findChildView(id, rootView);
      if (viewPort2 == null) {
        break missingId;
      }
      ItemPortBinding port2Binding = ItemPortBinding.bind(viewPort2);

      id = R.id.view_port3;
      View viewPort3 = ViewFinder.findChildView(id, rootView);
      if (viewPort3 == null) {
        break missingId;
      }
      ItemPortBinding port3Binding = ItemPortBinding.bind(viewPort3);

      id = R.id.vlan;
      TextView vlan = (TextView) ViewFinder.findChildView(id, rootView);
      if (vlan == null) {
        break missingId;
      }

      id = R.id.vpn;
      TextView vpn = (TextView) ViewFinder.findChildView(id, rootView);
      if (vpn == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Otherwise this cast throws ClassCastException,
      // even though every child lookup has already succeeded.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new VlanItemBinding(deleteButton, vlanLayout, enableText, cidrEdit, ipEdit,
          nameEdit, enableSwitch, vpnSwitch, vlanText, port1Binding, port2Binding,
          port3Binding);
    }
    // This local String may share its name with the label because Java keeps labels in a separate
    // namespace. getResourceName returns the full package:type/entry form, so the message carries
    // more than the bare id name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces to callers as NullPointerException, so callers that want to handle
    // this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
