/*
 * Binding for radio_setting. inflate loads the layout and passes the root to bind, which wraps it
 * in a new binding; the constructor looks up the tab layout, pager, apply row, loading cover, back
 * layout and toolbar by id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the radio_setting layout that its screen uses, found once when the layout is inflated.
 */
public final class RadioSettingBinding {
  @NonNull
  public final View root;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public final View llApply;

  public final View clLoading;

  public final View backLayout;

  public final View toolbar;

  public RadioSettingBinding(@NonNull View root) {
    this.root = root;
    // findViewById returns null for an id that is absent from the layout, and none of these fields
    // is checked, so each may be null.
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.viewPager = root.findViewById(R.id.view_pager);
    this.llApply = root.findViewById(R.id.ll_apply);
    this.clLoading = root.findViewById(R.id.cl_loading);
    this.backLayout = root.findViewById(R.id.back_layout);
    this.toolbar = root.findViewById(R.id.toolbar);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RadioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent;
    // attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.radio_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSettingBinding bind(@NonNull View root) {
    return new RadioSettingBinding(root);
  }
}
