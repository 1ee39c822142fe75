package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import app.binding.VlanItemBinding;
import com.lorsara.telrotra.R;

/**
 * Views of the LanSettingBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class LanSettingBinding {
  @NonNull
  public final View root;

  public final VlanItemBinding layout;

  public LanSettingBinding(@NonNull View root) {
    this.root = root;
    this.layout = VlanItemBinding.bind(root.findViewById(R.id.layout));
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LanSettingBinding bind(@NonNull View root) {
    return new LanSettingBinding(root);
  }
}
