package app.layout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.VlanItemBinding;
import com.lorsara.telrotra.R;

/**
 * Views of the LanSettingBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class LanSettingBinding {
  @NonNull
  public final View root;

  public final VlanItemBinding vlanItem;

  public final ConstraintLayout sectionLayout;

  // The gateway LAN page names the VLAN item `layout` and the loading overlay `loadingLayout`.
  public final VlanItemBinding layout;
  public final ConstraintLayout loadingLayout;

  public LanSettingBinding(@NonNull View root, ConstraintLayout loading, VlanItemBinding layout) {
    this.root = root;
    this.vlanItem = this.layout = layout;
    this.sectionLayout = this.loadingLayout = loading;
  }

  public LanSettingBinding(@NonNull View root) {
    this.root = root;
    this.vlanItem = VlanItemBinding.bind(root.findViewById(R.id.vlan_item));
    this.sectionLayout = root.findViewById(R.id.section_layout);
    this.layout = vlanItem;
    this.loadingLayout = sectionLayout;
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
