package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_registration layout that its screen uses, found once when the layout is inflated.
 */
public final class DeviceInfoBinding {
  @NonNull
  public final View root;

  public final TextView macText;

  public final TextView modelNumberText;

  public final TextView modelText;

  public final TextView serialNumberText;

  public final TextView typeText;

  // Read by the registration result screen: device icon, result title and the details block.
  public final View image;
  public final View titleText;
  public final View infoLayout;

  public DeviceInfoBinding(@NonNull View root) {
    this.root = root;
    this.image = root.findViewById(R.id.iv_icon);
    this.titleText = root.findViewById(R.id.tv_title);
    this.infoLayout = root.findViewById(R.id.ll_info);
    this.macText = root.findViewById(R.id.mac_text);
    this.modelNumberText = root.findViewById(R.id.model_number_text);
    this.modelText = root.findViewById(R.id.model_text);
    this.serialNumberText = root.findViewById(R.id.serial_number_text);
    this.typeText = root.findViewById(R.id.type_text);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DeviceInfoBinding bind(@NonNull View root) {
    return new DeviceInfoBinding(root);
  }
}
