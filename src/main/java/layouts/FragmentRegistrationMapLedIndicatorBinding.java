package layouts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_registration_map_led_indicator layout that its screen uses, found once when the layout is inflated.
 */
public final class FragmentRegistrationMapLedIndicatorBinding {
  @NonNull
  public final ConstraintLayout root;

  public final Button btnDone;

  public final View divider;

  public final ImageView ivDeviceLed;

  public final TextView tvDontSeeIt;

  public final TextView tvMessage;

  public final TextView tvTitle;

  public final int layoutType;

  // Looked up by id: no constructor argument carries it.
  public final TextView addPingButton;

  // Read by some callers under this name.
  public final TextView messageText;

  // Looked up by id: no constructor argument carries it.
  public final TextView secondaryText;

  public FragmentRegistrationMapLedIndicatorBinding(@NonNull ConstraintLayout root, Button btnDone, View divider, ImageView ivDeviceLed, TextView tvDontSeeIt, TextView tvMessage, TextView tvTitle, int layoutType) {
    this.root = root;
    this.btnDone = btnDone;
    this.divider = divider;
    this.ivDeviceLed = ivDeviceLed;
    this.tvDontSeeIt = tvDontSeeIt;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.layoutType = layoutType;
    this.addPingButton = root.findViewById(R.id.add_ping_button);
    this.messageText = this.tvMessage;
    this.secondaryText = this.tvDontSeeIt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
