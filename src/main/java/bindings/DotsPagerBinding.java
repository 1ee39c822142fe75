/*
 * Holds the four views and the layoutType given to its constructor in final fields; getRoot
 * returns root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the fragment_register_power_on layout that its screen uses, found once when the layout is inflated.
 */
public final class DotsPagerBinding {
  @NonNull
  public final ConstraintLayout root;

  public final View divider;

  public final LinearLayout llDots;

  public final ProgressBar pbLoading;

  public final ViewPager2 viewPager;

  /**
   * Stored exactly as given, with no range check; nothing in this class reads it.
   */
  public final int layoutType;

  /**
   * layoutType comes after the views, so callers pass the views first and the int last.
   */
  public DotsPagerBinding(@NonNull ConstraintLayout root, View divider, LinearLayout llDots, ProgressBar pbLoading, ViewPager2 viewPager, int layoutType) {
    this.root = root;
    this.divider = divider;
    this.llDots = llDots;
    this.pbLoading = pbLoading;
    this.viewPager = viewPager;
    this.layoutType = layoutType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
