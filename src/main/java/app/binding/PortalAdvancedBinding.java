/*
 * Wraps an inflated view and finds its session-timeout, idle-timeout and walled-garden text fields
 * by id once, so screens read fields instead of repeating lookups. bind only calls the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the PortalAdvancedBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class PortalAdvancedBinding {
  @NonNull
  public final View root;

  public final EditText etSessionTimeout;

  public final EditText etIdleTimeout;

  public final EditText etWalledGarden;

  public PortalAdvancedBinding(@NonNull View root) {
    this.root = root;
    // Each lookup yields null if root holds no view with that id, so callers cannot assume these
    // fields are set.
    this.etSessionTimeout = root.findViewById(R.id.et_session_timeout);
    this.etIdleTimeout = root.findViewById(R.id.et_idle_timeout);
    this.etWalledGarden = root.findViewById(R.id.et_walled_garden);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PortalAdvancedBinding bind(@NonNull View root) {
    return new PortalAdvancedBinding(root);
  }
}
