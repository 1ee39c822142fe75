/*
 * Inflates the manage-VPN-user dialog layout and holds its input fields, labels and buttons.
 * inflate checks seventeen child ids in a fixed order and throws on the first one that is absent.
 * It keeps eleven of the views it finds, plus the ConstraintLayout root. The other six are only
 * checked for presence, so a layout without any of them still fails. The constructor only stores
 * what it is given and does no lookup of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorsara.telrotra.R;

import my.view.CustomEditText;

public final class DialogManageVpnUserBinding {
  public final ConstraintLayout root;

  public final Button btnDelete;

  public final CustomEditText etConfirmPw;

  public final CustomEditText etDescription;

  public final CustomEditText etName;

  public final CustomEditText etPassword;

  public final TextView password;

  public final TextView tvAddedBy;

  public final TextView tvAddedDate;

  public final TextView tvCancel;

  public final TextView tvPositive;

  public final TextView tvTitle;

  /**
   * Nothing here checks for null. inflate is the path that makes sure every view exists before
   * calling this constructor.
   */
  public DialogManageVpnUserBinding(ConstraintLayout root, Button btnDelete,
      CustomEditText etConfirmPw, CustomEditText etDescription,
      CustomEditText etName, CustomEditText etPassword, TextView password,
      TextView tvAddedBy, TextView tvAddedDate, TextView tvCancel,
      TextView tvPositive, TextView tvTitle) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.etConfirmPw = etConfirmPw;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etPassword = etPassword;
    this.password = password;
    this.tvAddedBy = tvAddedBy;
    this.tvAddedDate = tvAddedDate;
    this.tvCancel = tvCancel;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  public static DialogManageVpnUserBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no parent params. With attach set to
    // false the root is not added anywhere, so the dialog code must place it.
    View rootView = inflater.inflate(R.layout.dialog_manage_vpn_user, null, false);
    // On the first missing child view, id holds that view's resource id.
    int id;
    // When a lookup fails, the break skips the return and reaches the throw with id still set. For
    // example, if btn_delete and cl_loading are present but confirm_pw is absent, the message
    // gives confirm_pw's name.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // cl_loading, confirm_pw, cv_description, description, main_layout and name are looked up
      // only to require them; none of them is passed to the constructor.
      id = R.id.cl_loading;
      ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.confirm_pw;
      TextView confirmPw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmPw == null) {
        break missingId;
      }

      id = R.id.cv_description;
      CardView cvDescription = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvDescription == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.et_confirm_pw;
      CustomEditText etConfirmPw = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPw == null) {
        break missingId;
      }

      id = R.id.et_description;
      CustomEditText etDescription = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_name;
      CustomEditText etName = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      CustomEditText etPassword = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Unlike the name and description labels, this password label is kept in a field, separate
      // from the etPassword input.
      id = R.id.password;
      TextView password = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_added_by;
      TextView tvAddedBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddedBy == null) {
        break missingId;
      }

      id = R.id.tv_added_date;
      TextView tvAddedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddedDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every child check has passed.
      return new DialogManageVpnUserBinding((ConstraintLayout) rootView, btnDelete,
          etConfirmPw, etDescription, etName, etPassword, password, tvAddedBy,
          tvAddedDate, tvCancel, tvPositive, tvTitle);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
