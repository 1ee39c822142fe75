package viewbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_switch_act layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentSwitchActBinding {
  @NonNull
  public final View root;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public FragmentSwitchActBinding(@NonNull View root) {
    this.root = root;
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.viewPager = root.findViewById(R.id.view_pager);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSwitchActBinding bind(@NonNull View root) {
    return new FragmentSwitchActBinding(root);
  }
}
