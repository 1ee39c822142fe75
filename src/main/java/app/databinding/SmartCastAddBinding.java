/*
 * Holds the views of the smart_cast_add layout. inflate builds the layout, optionally adds it to
 * the parent, then hands it to bind, and the constructor looks up each of seven child views by id
 * exactly once. The lookups use findViewById, so a view absent from the layout leaves its field
 * null instead of throwing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the smart_cast_add layout that its screen uses, found once when the layout is inflated.
 */
public final class SmartCastAddBinding {
  @NonNull
  public final View root;

  public final TabLayout tab;

  public final ViewPager2 viewPager;

  public final TextView tvPositive;

  public final View clLoading;

  public final View lifecycle;

  public final View loadingLayout;

  public final View tvCancel;

  public SmartCastAddBinding(@NonNull View root) {
    this.root = root;
    this.tab = root.findViewById(R.id.tab);
    this.viewPager = root.findViewById(R.id.view_pager);
    this.tvPositive = root.findViewById(R.id.tv_positive);
    this.clLoading = root.findViewById(R.id.cl_loading);
    this.lifecycle = root.findViewById(R.id.lifecycle);
    this.loadingLayout = root.findViewById(R.id.loading_layout);
    this.tvCancel = root.findViewById(R.id.tv_cancel);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SmartCastAddBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; attaching is then done separately below.
    View root = inflater.inflate(R.layout.smart_cast_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartCastAddBinding bind(@NonNull View root) {
    return new SmartCastAddBinding(root);
  }
}
