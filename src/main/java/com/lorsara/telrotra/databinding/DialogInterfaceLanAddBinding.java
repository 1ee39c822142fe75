/*
 * Wraps an inflated dialog_interface_lan_add view. The constructor looks up the loading, cancel,
 * positive and title views by id and binds the included layout through VlanItemBinding, so callers
 * reach them all as fields.
 */
package com.lorsara.telrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the dialog_network_backup_created layout that its screen uses, found once when the layout is inflated.
 */
public final class DialogInterfaceLanAddBinding {
  @NonNull
  public final View root;

  public final app.binding.VlanItemBinding layout;

  public final View clLoading;

  public final View tvCancel;

  public final View tvPositive;

  public final View tvTitle;

  /**
   * Each looked-up field is null when the layout has no view with that id, since findViewById
   * returns null in that case.
   */
  public DialogInterfaceLanAddBinding(@NonNull View root) {
    this.root = root;
    this.layout = app.binding.VlanItemBinding.bind(root.findViewById(R.id.layout));
    this.clLoading = root.findViewById(R.id.cl_loading);
    this.tvCancel = root.findViewById(R.id.tv_cancel);
    this.tvPositive = root.findViewById(R.id.tv_positive);
    this.tvTitle = root.findViewById(R.id.tv_title);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogInterfaceLanAddBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterward, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_interface_lan_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterfaceLanAddBinding bind(@NonNull View root) {
    return new DialogInterfaceLanAddBinding(root);
  }
}
