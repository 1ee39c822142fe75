package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the ZenvaRiaVpnClientBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class ZenvaRiaVpnClientBinding {
  @NonNull
  public final View root;

  public final View emptyView;

  public final View loadingView;

  public ZenvaRiaVpnClientBinding(@NonNull View root) {
    this.root = root;
    this.emptyView = root.findViewById(R.id.empty_view);
    this.loadingView = root.findViewById(R.id.loading_view);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ZenvaRiaVpnClientBinding bind(@NonNull View root) {
    return new ZenvaRiaVpnClientBinding(root);
  }
}
