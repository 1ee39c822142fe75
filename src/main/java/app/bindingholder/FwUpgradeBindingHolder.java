/*
 * Wraps an already inflated root and finds its button bar, tab layout and pager once by id; bind
 * is a shorthand for the constructor.
 */
package app.bindingholder;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the FwUpgradeBindingHolder layout that its screen uses, found once when the layout is inflated.
 */
public final class FwUpgradeBindingHolder {
  @NonNull
  public final View root;

  public final LinearLayout buttonBar;

  public final TabLayout tabLayout;

  public final View viewPager;

  public FwUpgradeBindingHolder(@NonNull View root) {
    this.root = root;
    this.buttonBar = root.findViewById(R.id.button_bar);
    this.tabLayout = root.findViewById(R.id.tab_layout);
    // Typed as a plain View, so a caller that needs pager methods must cast it; a missing id
    // leaves the field null.
    this.viewPager = root.findViewById(R.id.view_pager);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FwUpgradeBindingHolder bind(@NonNull View root) {
    return new FwUpgradeBindingHolder(root);
  }
}
