package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_portal_template layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentPortalTemplateBinding {
  @NonNull
  public final View root;

  public final CompoundButton radioButton;

  public FragmentPortalTemplateBinding(@NonNull View root) {
    this.root = root;
    this.radioButton = root.findViewById(R.id.radio_button);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPortalTemplateBinding bind(@NonNull View root) {
    return new FragmentPortalTemplateBinding(root);
  }
}
