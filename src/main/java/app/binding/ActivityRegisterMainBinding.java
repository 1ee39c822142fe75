package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the layouts activity_register_main, item_arp_table; the screens that share this class each fill the fields
 * of their own constructor, the others stay null.
 */
public final class ActivityRegisterMainBinding {
  @NonNull
  public final ConstraintLayout root;

  public final TextView indexView;

  public final TextView ipView;

  public final TextView macView;

  public final TextView vlanView;

  public final LinearLayout cancelLayout;

  public final FragmentContainerView navHostContainer;

  public final MaterialToolbar toolbar;

  public final TextView cancelText;

  // Read by some callers under this name.
  public final TextView index;

  // Read by some callers under this name.
  public final TextView ip;

  // Read by some callers under this name.
  public final TextView mac;

  // Read by some callers under this name.
  public final TextView vlan;

  public ActivityRegisterMainBinding(@NonNull ConstraintLayout root, TextView indexView, TextView ipView, TextView macView, TextView vlanView) {
    this.root = root;
    this.indexView = indexView;
    this.ipView = ipView;
    this.macView = macView;
    this.vlanView = vlanView;
    this.cancelLayout = null;
    this.navHostContainer = null;
    this.toolbar = null;
    this.cancelText = null;
    this.index = this.indexView;
    this.ip = this.ipView;
    this.mac = this.macView;
    this.vlan = this.vlanView;
  }

  public ActivityRegisterMainBinding(@NonNull ConstraintLayout root, LinearLayout cancelLayout, FragmentContainerView navHostContainer, MaterialToolbar toolbar, TextView cancelText) {
    this.root = root;
    this.indexView = null;
    this.ipView = null;
    this.macView = null;
    this.vlanView = null;
    this.cancelLayout = cancelLayout;
    this.navHostContainer = navHostContainer;
    this.toolbar = toolbar;
    this.cancelText = cancelText;
    this.index = this.indexView;
    this.ip = this.ipView;
    this.mac = this.macView;
    this.vlan = this.vlanView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
