/*
 * Finds five switch views of a radio settings layout by id under a given root and keeps them as
 * final fields. bind is the factory and only runs the constructor.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the RadioSettingBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class RadioSettingBinding {
  @NonNull
  public final View root;

  /**
   * All five fields are typed View, so no lookup can fail on type. An id that is absent from the
   * layout leaves its field null.
   */
  public final View excludeDfsSwitch;

  public final View radio24Switch;

  public final View radio5Switch;

  public final View radio6Switch;

  public final View zeroWaitDfsSwitch;

  public RadioSettingBinding(@NonNull View root) {
    this.root = root;
    this.excludeDfsSwitch = root.findViewById(R.id.exclude_dfs_switch);
    this.radio24Switch = root.findViewById(R.id.radio24_switch);
    this.radio5Switch = root.findViewById(R.id.radio5_switch);
    this.radio6Switch = root.findViewById(R.id.radio6_switch);
    this.zeroWaitDfsSwitch = root.findViewById(R.id.zero_wait_dfs_switch);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RadioSettingBinding bind(@NonNull View root) {
    return new RadioSettingBinding(root);
  }
}
