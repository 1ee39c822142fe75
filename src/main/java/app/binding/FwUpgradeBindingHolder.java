/*
 * Wraps an already inflated view and looks up its tab bar, pager and loading container by id once,
 * in the constructor, so callers read fields instead of repeating lookups; bind is only a factory
 * that calls the same constructor.
 */
package app.binding;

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

  public final TabLayout tabLayout;

  public final View viewPager;

  public final LinearLayout loadingLayout;

  public FwUpgradeBindingHolder(@NonNull View root) {
    this.root = root;
    // findViewById returns null when no view under root has the id, so these three fields may be
    // null; only root is guaranteed non-null.
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.viewPager = root.findViewById(R.id.view_pager);
    this.loadingLayout = root.findViewById(R.id.loading_layout);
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
