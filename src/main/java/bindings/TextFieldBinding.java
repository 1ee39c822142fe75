package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the TextFieldBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class TextFieldBinding {
  @NonNull
  public final View root;

  public TextFieldBinding(@NonNull View root) {
    this.root = root;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextFieldBinding bind(@NonNull View root) {
    return new TextFieldBinding(root);
  }
}
