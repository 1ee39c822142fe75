package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the SsidDetailBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class SsidDetailBinding {
  @NonNull
  public final View root;

  public final TextView tvSecurityType;

  public SsidDetailBinding(@NonNull View root) {
    this.root = root;
    this.tvSecurityType = root.findViewById(R.id.tv_security_type);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SsidDetailBinding bind(@NonNull View root) {
    return new SsidDetailBinding(root);
  }
}
