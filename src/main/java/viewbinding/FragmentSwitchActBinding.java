package viewbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the fragment_switch_act layout that its screen uses; SwitchActFragment finds them and
 * builds the binding once all are present.
 */
public final class FragmentSwitchActBinding {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clLoading;

  public final View dividerTab;

  public final TabLayout tab;

  public final ViewPager2 viewPager;

  public FragmentSwitchActBinding(@NonNull ConstraintLayout root, ConstraintLayout clLoading, View dividerTab,
      TabLayout tab, ViewPager2 viewPager) {
    this.root = root;
    this.clLoading = clLoading;
    this.dividerTab = dividerTab;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
