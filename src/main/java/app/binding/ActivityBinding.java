/*
 * Holds four views of an inflated layout, each looked up by id once in the constructor; bind wraps
 * the constructor and getRoot returns the given root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the ActivityBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class ActivityBinding {
  @NonNull
  public final View root;

  public final LinearLayout actionLayout;

  public final View loadingView;

  public final TabLayout tabLayout;

  public final View viewPager;

  /**
   * An id missing from root's subtree leaves its field null; a match of the wrong class, for
   * example for tabLayout, throws ClassCastException here.
   */
  public ActivityBinding(@NonNull View root) {
    this.root = root;
    this.actionLayout = root.findViewById(R.id.action_layout);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.viewPager = root.findViewById(R.id.view_pager);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View root) {
    return new ActivityBinding(root);
  }
}
