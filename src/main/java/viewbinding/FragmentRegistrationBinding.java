package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;
import databinding.DeviceInfoBinding;
import my.view.CustomEditText;

/**
 * Views of the fragment_registration layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentRegistrationBinding {
  @NonNull
  public final ConstraintLayout root;

  public final Button btnOk;

  public final ConstraintLayout clDeviceName;

  public final DeviceInfoBinding deviceInfo;

  public final CustomEditText etDeviceName;

  public final ProgressBar pbLoading;

  public final TextView tvTitleName;

  public final int layoutType;

  // Looked up by id: no constructor argument carries it.
  public final Button confirmButton;

  // Read by some callers under this name.
  public final CustomEditText deviceNameInput;

  // Looked up by id: no constructor argument carries it.
  public final CustomEditText serialNumberInput;

  public FragmentRegistrationBinding(@NonNull ConstraintLayout root, Button btnOk, ConstraintLayout clDeviceName, DeviceInfoBinding deviceInfo, CustomEditText etDeviceName, ProgressBar pbLoading, TextView tvTitleName, int layoutType) {
    this.root = root;
    this.btnOk = btnOk;
    this.clDeviceName = clDeviceName;
    this.deviceInfo = deviceInfo;
    this.etDeviceName = etDeviceName;
    this.pbLoading = pbLoading;
    this.tvTitleName = tvTitleName;
    this.layoutType = layoutType;
    this.confirmButton = btnOk;
    this.deviceNameInput = this.etDeviceName;
    this.serialNumberInput = etDeviceName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
