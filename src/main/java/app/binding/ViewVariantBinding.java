package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of one of three layout shapes behind shared fields. Each constructor records a
 * variant number (0, 1 or 2) and stores a different set of concrete view types in the View-typed
 * fields. Callers must check layoutVariant before casting leftView, rightView, middleView,
 * bottomView, topView or extraView.
 */
public final class ViewVariantBinding {
  /**
   * Set only by the constructor used: 0, 1 or 2.
   */
  public final int layoutVariant;

  public final ConstraintLayout rootView;

  /** Variant-dependent view (ConstraintLayout, Guideline, or View). */
  public final View leftView;

  /** Variant-dependent view (CardView, RadioButton, or TextView). */
  public final View rightView;

  /** Variant-dependent view (ImageView or RadioButton). */
  public final View middleView;

  /** Variant-dependent view (ImageView or RadioGroup). */
  public final View bottomView;

  /** Variant-dependent view (RecyclerView or TextView). */
  public final View topView;

  /** Variant-dependent view (SwipeRefreshLayout or TextView). */
  public final View extraView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Variant 0: left is a ConstraintLayout, right a CardView, middle and bottom are ImageViews, top
   * a RecyclerView and extra a SwipeRefreshLayout.
   */
  public ViewVariantBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView rightView,
      @NonNull ImageView middleView,
      @NonNull ImageView bottomView,
      @NonNull RecyclerView topView,
      @NonNull SwipeRefreshLayout extraView,
      @NonNull ConstraintLayout leftView,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.rightView = rightView;
    this.middleView = middleView;
    this.bottomView = bottomView;
    this.topView = topView;
    this.extraView = extraView;
    this.leftView = leftView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Variant 1: left is a Guideline, right and middle are RadioButtons, bottom a RadioGroup, and
   * top and extra are TextViews.
   */
  public ViewVariantBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Guideline leftView,
      @NonNull RadioButton rightView,
      @NonNull RadioButton middleView,
      @NonNull RadioGroup bottomView,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull TextView topView,
      @NonNull TextView extraView) {
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.middleView = middleView;
    this.bottomView = bottomView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.topView = topView;
    this.extraView = extraView;
  }

  /**
   * Variant 2: left is a plain View, middle and bottom are ImageViews, and right, top and extra
   * are TextViews.
   */
  public ViewVariantBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View leftView,
      @NonNull ImageView middleView,
      @NonNull ImageView bottomView,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull TextView rightView,
      @NonNull TextView topView,
      @NonNull TextView extraView) {
    this.layoutVariant = 2;
    this.rootView = rootView;
    this.leftView = leftView;
    this.middleView = middleView;
    this.bottomView = bottomView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.rightView = rightView;
    this.topView = topView;
    this.extraView = extraView;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    // Every branch returns rootView, so the result does not depend on the variant.
    switch (this.layoutVariant) {
      case 0: {
        return rootView;
      }
      case 1: {
        return rootView;
      }
      default: {
        return rootView;
      }
    }
  }

}
