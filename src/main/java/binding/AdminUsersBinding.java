package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_admin_users layout that its screen uses, found once when the layout is inflated.
 */
public final class AdminUsersBinding {
  @NonNull
  public final View root;

  public final View btnAdd;

  public final TextView etEmail;

  public AdminUsersBinding(@NonNull View root) {
    this.root = root;
    this.btnAdd = root.findViewById(R.id.btn_add);
    this.etEmail = root.findViewById(R.id.et_email);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AdminUsersBinding bind(@NonNull View root) {
    return new AdminUsersBinding(root);
  }
}
