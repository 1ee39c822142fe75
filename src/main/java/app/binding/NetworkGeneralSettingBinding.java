package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the activity_network_general_setting layout that its screen uses, found once when the layout is inflated.
 */
public final class NetworkGeneralSettingBinding {
  @NonNull
  public final View root;

  public final View contentLayout;

  public NetworkGeneralSettingBinding(@NonNull View root) {
    this.root = root;
    this.contentLayout = root.findViewById(R.id.content_layout);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NetworkGeneralSettingBinding bind(@NonNull View root) {
    return new NetworkGeneralSettingBinding(root);
  }
}
