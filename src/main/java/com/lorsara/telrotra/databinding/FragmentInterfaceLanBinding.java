/*
 * Holds the RecyclerView and SwipeRefreshLayout of an inflated fragment_interface_lan layout,
 * found once in the constructor. Both inflate and bind end in that constructor.
 */
package com.lorsara.telrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_interface_lan layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentInterfaceLanBinding {
  @NonNull
  public final View root;

  public final RecyclerView rv;

  public final SwipeRefreshLayout swp;

  public FragmentInterfaceLanBinding(@NonNull View root) {
    this.root = root;
    // findViewById returns null for a missing id, so rv or swp can be null if the layout lacks it.
    this.rv = root.findViewById(R.id.rv);
    this.swp = root.findViewById(R.id.swp);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentInterfaceLanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_interface_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterfaceLanBinding bind(@NonNull View root) {
    return new FragmentInterfaceLanBinding(root);
  }
}
