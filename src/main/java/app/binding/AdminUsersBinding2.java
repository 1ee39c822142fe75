package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the dialog_user_info_add layout that its screen uses, found once when the layout is inflated.
 */
public final class AdminUsersBinding2 {
  @NonNull
  public final LinearLayout root;

  public final ConstraintLayout clAdmin;

  public final ConstraintLayout clViewer;

  public final CardView cvCoOwner;

  public final EditText etEmail;

  public final ImageView ivAdmin;

  public final ImageView ivViewer;

  public final CardView llInfo;

  public final SwitchCompat swCoOwner;

  public final TextView tvCancel;

  public final TextView tvPositive;

  // Read by some callers under this name: the admin row's check mark.
  public final View adminCheckMark;

  // Read by some callers under this name.
  public final SwitchCompat coOwnerSwitch;

  // Looked up by id: no constructor argument carries it.
  public final View contentView;

  // Read by some callers under this name.
  public final EditText emailEdit;

  // Looked up by id: no constructor argument carries it.
  public final View rowView;

  // Looked up by id: no constructor argument carries it.
  public final View toggleView;

  public AdminUsersBinding2(@NonNull LinearLayout root, ConstraintLayout clAdmin, ConstraintLayout clViewer, CardView cvCoOwner, EditText etEmail, ImageView ivAdmin, ImageView ivViewer, CardView llInfo, SwitchCompat swCoOwner, TextView tvCancel, TextView tvPositive) {
    this.root = root;
    this.clAdmin = clAdmin;
    this.clViewer = clViewer;
    this.cvCoOwner = cvCoOwner;
    this.etEmail = etEmail;
    this.ivAdmin = ivAdmin;
    this.ivViewer = ivViewer;
    this.llInfo = llInfo;
    this.swCoOwner = swCoOwner;
    this.tvCancel = tvCancel;
    this.tvPositive = tvPositive;
    this.adminCheckMark = this.ivAdmin;
    this.coOwnerSwitch = this.swCoOwner;
    this.contentView = root.findViewById(R.id.content_view);
    this.emailEdit = this.etEmail;
    this.rowView = root.findViewById(R.id.row_view);
    this.toggleView = root.findViewById(R.id.toggle_view);
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
