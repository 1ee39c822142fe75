package layouts;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the ViewBindingHolder layout that its screen uses, found once when the layout is inflated.
 */
public final class ViewBindingHolder {
  @NonNull
  public final View root;

  public final TabLayout tabLayout;

  public final LinearLayout upgradeButtonLayout;

  public ViewBindingHolder(@NonNull View root) {
    this.root = root;
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.upgradeButtonLayout = root.findViewById(R.id.upgrade_button_layout);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewBindingHolder bind(@NonNull View root) {
    return new ViewBindingHolder(root);
  }
}
