/*
 * Holds references to the views of a screen for entering a serial number by hand as final fields.
 * The constructor stores twelve given views and gives the serial-number field a second name.
 * getRoot returns the top RelativeLayout. The caller must pass each view, because the class has no
 * bind or inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.lorsara.telrotra.R;

/**
 * Views of the fragment_register_manual layout that its screen uses, found once when the layout is inflated.
 */
public final class RegisterManualBinding {
  @NonNull
  public final RelativeLayout root;

  public final Button btn;

  public final Button cancel;

  public final ConstraintLayout clTutorial;

  public final ImageButton clearSeerialno;

  public final TextView descriptionText;

  public final EditText etSerialno;

  public final ImageView ivArrow;

  public final RelativeLayout layoutWhereExpandTitle;

  public final LinearLayout llDots;

  public final TextView tvGoScan;

  public final ViewPager2 viewPager;

  // Looked up by id: no constructor argument carries it.
  public final TextView serialInput;

  /**
   * Arguments are stored without checks, so a null argument leaves its field null.
   */
  public RegisterManualBinding(@NonNull RelativeLayout root, Button btn, Button cancel, ConstraintLayout clTutorial, ImageButton clearSeerialno, TextView descriptionText, EditText etSerialno, ImageView ivArrow, RelativeLayout layoutWhereExpandTitle, LinearLayout llDots, TextView tvGoScan, ViewPager2 viewPager) {
    this.root = root;
    this.btn = btn;
    this.cancel = cancel;
    this.clTutorial = clTutorial;
    this.clearSeerialno = clearSeerialno;
    this.descriptionText = descriptionText;
    this.etSerialno = etSerialno;
    this.ivArrow = ivArrow;
    this.layoutWhereExpandTitle = layoutWhereExpandTitle;
    this.llDots = llDots;
    this.tvGoScan = tvGoScan;
    this.viewPager = viewPager;
    // serialInput points to the same EditText object as etSerialno. Text set or read through
    // either field affects the same input. It is typed TextView, which any EditText is.
    this.serialInput = etSerialno;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
