/*
 * Carries the views of one wired VLAN row, passed in ready-made and stored unchanged; getRoot
 * returns the row's layout for the list to attach.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one row of the wired VLAN list (item_wired_vlan), as WiredVlanAdapter looks them up.
 */
public final class WiredVlanItemBinding {
  public final ConstraintLayout root;

  public final View divider;

  public final TextView idView;

  public final TextView nameView;

  public final TextView ssidView;

  public final TextView voiceView;

  /**
   * No parameter carries a non-null annotation, so even root is stored as given, without a check.
   */
  public WiredVlanItemBinding(ConstraintLayout root, View divider, TextView idView,
      TextView nameView, TextView ssidView, TextView voiceView) {
    this.root = root;
    this.divider = divider;
    this.idView = idView;
    this.nameView = nameView;
    this.ssidView = ssidView;
    this.voiceView = voiceView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
