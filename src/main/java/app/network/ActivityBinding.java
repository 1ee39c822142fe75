package app.network;

import android.view.View;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the ActivityBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class ActivityBinding {
  @NonNull
  public final View root;

  public ActivityBinding(@NonNull View root) {
    this.root = root;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View root) {
    return new ActivityBinding(root);
  }
}
