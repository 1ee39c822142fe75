/*
 * Inflates the smart-cast edit dialog layout and exposes its name fields, MAC label, loading panel
 * and action buttons. inflate builds the tree, optionally attaches it, then passes it to bind,
 * which runs the constructor's id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the dialog_smart_cast_edit layout that its screen uses, found once when the layout is inflated.
 */
public final class DialogSmartCastEditBinding {
  @NonNull
  public final View root;

  public final EditText etName;

  public final View clLoading;

  public final View tvPositive;

  public final View btnDelete;

  public final TextView nameEdit;

  public final View tvCancel;

  public final TextView tvMac;

  public DialogSmartCastEditBinding(@NonNull View root) {
    this.root = root;
    this.etName = root.findViewById(R.id.et_name);
    this.clLoading = root.findViewById(R.id.cl_loading);
    this.tvPositive = root.findViewById(R.id.tv_positive);
    this.btnDelete = root.findViewById(R.id.btn_delete);
    this.nameEdit = root.findViewById(R.id.name_edit);
    this.tvCancel = root.findViewById(R.id.tv_cancel);
    this.tvMac = root.findViewById(R.id.tv_mac);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogSmartCastEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs. With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_smart_cast_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartCastEditBinding bind(@NonNull View root) {
    return new DialogSmartCastEditBinding(root);
  }
}
