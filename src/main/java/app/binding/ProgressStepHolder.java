/*
 * Holds the views of a progress step row under common field names for two layouts, with variant
 * set to 1 or 2 by whichever constructor is used. The two constructors take the same roles in a
 * different order and with different types. The typed getters fit the first constructor: with the
 * second, iconView is an ImageView and getItemPort's cast throws ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ProgressStepHolder {
  public final int variant;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final View guidelineStart;

  public final View guidelineEnd;

  public final View iconView;

  public final View progressBar;

  public final TextView statusText;

  public final View progressBarSecondary;

  public ProgressStepHolder(ConstraintLayout rootView,
      ConstraintLayout contentLayout, Guideline guidelineStart,
      Guideline guidelineEnd, ConstraintLayout iconView,
      ProgressBar progressBar, ProgressBar progressBarSecondary,
      TextView statusText) {
    this.variant = 1;
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.statusText = statusText;
  }

  /**
   * This constructor takes the end guideline before the start guideline, so swapping the two
   * arguments swaps the fields without any error.
   */
  public ProgressStepHolder(ConstraintLayout rootView, View guidelineEnd,
      View guidelineStart, View progressBar, View progressBarSecondary,
      ConstraintLayout contentLayout, ImageView iconView, TextView statusText) {
    this.variant = 2;
    this.rootLayout = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.statusText = statusText;
  }

  public final ConstraintLayout getRoot() {
    // Every branch returns rootLayout, so variant has no effect on the result, and neither
    // constructor sets variant 0.
    switch (variant) {
      case 0:
        return rootLayout;
      case 1:
        return rootLayout;
      default:
        return rootLayout;
    }
  }
  // The names PortAdapter2 reads for the views of item_act_port (first constructor's order).
  public final ConstraintLayout getClParent() { return contentLayout; }

  /**
   * These casts are checked only when called. Views from the first constructor were declared as
   * ConstraintLayout and ProgressBar, so the casts hold for them.
   */
  public final ConstraintLayout getItemPort() { return (ConstraintLayout) iconView; }

  public final ProgressBar getPbBottom() { return (ProgressBar) progressBar; }

  public final ProgressBar getPbTop() { return (ProgressBar) progressBarSecondary; }

  public final TextView getTvIndex() { return statusText; }
}
