/*
 * Holds the views of an add-another step layout so callers reach them without repeated lookups.
 * bind looks up each required child by id, stops at the first one that is absent and throws;
 * otherwise it builds the ConstraintLayout form with variant 3. The LinearLayout constructor fixes
 * variant 0. getRoot's cast depends on variant, so a holder needs the root type its variant
 * expects.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorsara.telrotra.R;

public final class AddAnotherStepBinding {
  /**
   * Set to 0 by the LinearLayout constructor and to whatever the caller passes otherwise; bind
   * passes 3.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View btnAddAnother;

  public final View btnDone;

  public final ImageView ivM1;

  public final ImageView ivM2;

  public final ImageView ivTitle;

  public final TextView next;

  public final TextView tvM1;

  public final TextView tvM2;

  public final TextView tvTitle;

  public AddAnotherStepBinding(LinearLayout rootView, ImageView ivM1, ImageView ivM2,
      ImageView ivTitle, LinearLayout btnAddAnother, LinearLayout btnDone, TextView next,
      TextView tvM1, TextView tvM2, TextView tvTitle) {
    this.variant = 0;
    this.rootView = rootView;
    this.ivM1 = ivM1;
    this.ivM2 = ivM2;
    this.ivTitle = ivTitle;
    this.btnAddAnother = btnAddAnother;
    this.btnDone = btnDone;
    this.next = next;
    this.tvM1 = tvM1;
    this.tvM2 = tvM2;
    this.tvTitle = tvTitle;
  }

  /**
   * Variants 1 and 2 cast rootView to ConstraintLayout; the default branch returns it as it is, a
   * LinearLayout for variant 0.
   */
  public final View rootView() {
    return rootView;
  }

  /**
   * A caller that passes variant 1 or 2 with a root that is not a ConstraintLayout gets
   * ClassCastException here. The variant 3 that bind uses takes the default branch.
   */
  public final ViewGroup getRoot() {
    switch (variant) {
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return rootView;
    }
  }

  public AddAnotherStepBinding(ConstraintLayout rootView,
      Button btnAddAnother, View btnDone, ImageView ivM1,
      ImageView ivM2, ImageView ivTitle, TextView next,
      TextView tvM1, TextView tvM2, TextView tvTitle, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.btnAddAnother = btnAddAnother;
    this.btnDone = btnDone;
    this.ivM1 = ivM1;
    this.ivM2 = ivM2;
    this.ivTitle = ivTitle;
    this.next = next;
    this.tvM1 = tvM1;
    this.tvM2 = tvM2;
    this.tvTitle = tvTitle;
  }

  /**
   * Each lookup sets id before searching, so when a view is absent the labeled block exits with id
   * naming it. For example, if btn_add_another and btn_done exist but divider does not, the
   * message names divider.
   */
  public static AddAnotherStepBinding bind(View rootView) {
    // On the first missing child view, id holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btn_add_another;
      Button btnAddAnother = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddAnother == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // divider is only checked for presence and no field keeps it, yet its absence still makes
      // the bind throw.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_m1;
      ImageView ivM1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivM1 == null) {
        break missingId;
      }

      id = R.id.iv_m2;
      ImageView ivM2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivM2 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_m1;
      TextView tvM1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvM1 == null) {
        break missingId;
      }

      id = R.id.tv_m2;
      TextView tvM2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvM2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound layout's root is a
      // ConstraintLayout.
      return new AddAnotherStepBinding((ConstraintLayout) rootView, btnAddAnother, btnDone, ivM1,
          ivM2, ivTitle, next, tvM1, tvM2, tvTitle, 3);
    }
    // getResourceName returns the full package:type/entry name, which points the message at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
