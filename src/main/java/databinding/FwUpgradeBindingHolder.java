package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import my.view.NonSwipeableViewPager;

/**
 * Views of the activity_network_fw_upgrade_advance layout that its screen uses, found once when the layout is inflated.
 */
public final class FwUpgradeBindingHolder {
  @NonNull
  public final ConstraintLayout root;

  public final ConstraintLayout clBack;

  public final ConstraintLayout clLoading;

  public final View dividerTab;

  public final ImageView ivBack;

  public final LinearLayout llApply;

  public final TabLayout tab;

  public final ConstraintLayout toolbar;

  public final NonSwipeableViewPager viewPager;

  // Read by some callers under this name: the Apply bar, which saves.
  public final LinearLayout llSave;

  public FwUpgradeBindingHolder(@NonNull ConstraintLayout root, ConstraintLayout clBack, ConstraintLayout clLoading, View dividerTab, ImageView ivBack, LinearLayout llApply, TabLayout tab, ConstraintLayout toolbar, NonSwipeableViewPager viewPager) {
    this.root = root;
    this.clBack = clBack;
    this.clLoading = clLoading;
    this.dividerTab = dividerTab;
    this.ivBack = ivBack;
    this.llApply = llApply;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.llSave = this.llApply;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
