/*
 * Holder for one admin user row. The constructor stores the ten given views unchanged and does no
 * lookup, so a null argument stays null, and getRoot returns root as passed.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the item_admin_user layout that its screen uses, found once when the layout is inflated.
 */
public final class ChartBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ImageView nextIcon;

  public final ImageView permissionIcon;

  public final ConstraintLayout rippleLayout;

  public final LinearLayout iconLayout;

  public final ConstraintLayout permissionLayout;

  public final TextView iconText;

  public final TextView mailText;

  public final TextView nameText;

  public final TextView permissionText;

  /**
   * Arguments are positional. Four are TextViews and three are ConstraintLayouts, counting root,
   * so swapping same-typed ones compiles and only shows up as the wrong view being filled.
   */
  public ChartBinding(@NonNull ConstraintLayout root, ImageView nextIcon, ImageView permissionIcon, ConstraintLayout rippleLayout, LinearLayout iconLayout, ConstraintLayout permissionLayout, TextView iconText, TextView mailText, TextView nameText, TextView permissionText) {
    this.root = root;
    this.nextIcon = nextIcon;
    this.permissionIcon = permissionIcon;
    this.rippleLayout = rippleLayout;
    this.iconLayout = iconLayout;
    this.permissionLayout = permissionLayout;
    this.iconText = iconText;
    this.mailText = mailText;
    this.nameText = nameText;
    this.permissionText = permissionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
